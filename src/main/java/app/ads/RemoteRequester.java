/*
 * Android binder-style interface with one call that takes RemoteCallbacks and a Writer2.
 */
package app.ads;

import android.os.IInterface;

import remote.RemoteCallbacks;

public interface RemoteRequester extends IInterface {
    public void onRequest(RemoteCallbacks callbacks, Writer2 writer);
}
