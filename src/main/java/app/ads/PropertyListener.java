/*
 * Receives a changed key and value, both non-null by default.
 */
package app.ads;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface PropertyListener {

  void onPropertyChanged(String key, String value);
}
