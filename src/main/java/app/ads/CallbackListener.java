/*
 * Binder interface whose single operation hands a RemoteInterface callback to the implementer.
 */
package app.ads;

import android.os.IInterface;

public abstract interface CallbackListener extends IInterface
{
    public abstract void registerCallback(RemoteInterface callback);
}
