/*
 * Callback that receives a ParcelHeader; parameters are non-null by default under the annotation.
 */
package app.ads;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface ResultCallback4 {
    void onResult(ParcelHeader parcelHeader);
}
