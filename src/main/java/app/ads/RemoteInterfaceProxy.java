/*
 * Client-side proxy that wraps an IBinder as a RemoteInterface, giving BinderProxyBase the
 * interface descriptor.
 */
package app.ads;

import android.os.IBinder;

import strings.Strings;

public final class RemoteInterfaceProxy extends BinderProxyBase implements RemoteInterface {
    public RemoteInterfaceProxy(IBinder iBinder) {
        super(iBinder, Strings.decode(""));
    }
}
