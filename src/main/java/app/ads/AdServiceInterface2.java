package app.ads;

import android.os.IInterface;

/**
 * Told the outcome of a full-screen ad's load (stub {@link CallbackStub}): 1 loaded, 2 the error.
 */
public interface AdServiceInterface2 extends IInterface {
    void onAdLoaded();

    void onAdFailedToLoad(AdParcelable error);
}
