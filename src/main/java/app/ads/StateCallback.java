/*
 * Binder interface with a single callback that delivers a state parcelable.
 */
package app.ads;

import android.os.IInterface;

public interface StateCallback extends IInterface {
    void onStateChanged(AdParcelable state);
}
