/*
 * Binder interface that reports an ad id, a tracking-limit flag and a provider name, and receives
 * ad load results.
 */
package app.ads;

import android.os.IInterface;

public interface AdInfoService extends IInterface {
    String getAdId();

    boolean isLimitAdTracking();

    void onAdError(AdRequestParcel adRequestParcel, int i);

    void onAdLoaded(AdRequestParcel adRequestParcel);

    String getProviderName();
}
