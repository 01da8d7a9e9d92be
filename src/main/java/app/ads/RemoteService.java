/*
 * Binder interface with a single call that returns its result as an IObjectWrapper.
 */
package app.ads;

import android.os.IInterface;

import dynamic.IObjectWrapper;

public interface RemoteService extends IInterface {
    IObjectWrapper getResult();
}
