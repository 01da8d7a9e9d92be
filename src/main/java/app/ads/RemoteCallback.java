/*
 * Binder interface with callbacks for start, stop, reset, and an event that carries an
 * AdParcelable.
 */
package app.ads;

import android.os.IInterface;

public interface RemoteCallback extends IInterface {
    void onStart();

    void onStop();

    void onReset();

    void onEvent(AdParcelable adParcelable);
}
