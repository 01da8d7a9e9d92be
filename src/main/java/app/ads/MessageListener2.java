/*
 * Receives a named action with a bundle of arguments. Parameters are non-null by default.
 */
package app.ads;

import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface MessageListener2 {
  void onMessage(String action, Bundle args);
}
