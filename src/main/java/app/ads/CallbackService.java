/*
 * Binder interface with one no-argument callback, onFinished.
 */
package app.ads;

import android.os.IInterface;

public interface CallbackService extends IInterface {
    void onFinished();
}
