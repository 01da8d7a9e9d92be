/*
 * Obtains a service interface from a dynamically loaded module, preferring a remote copy, and
 * calls its initialize method with the wrapped context and the given string. The initialized flag
 * becomes true only when every step succeeds.
 */
package app.ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.dynamite.DynamiteModule;

import app.ads.StringDecoder;
import dynamic.ObjectWrapper;

public final class RemoteModuleLoader {

    public boolean initialized = false;

    public ModuleInitProxy service;

    // Loads the remote module, binds its service interface and initializes it; failures are only logged.
    public RemoteModuleLoader(Context context, String str, String str2) {
        try {
            String className = StringDecoder.decode("");
            ModuleInitProxy proxy;
            try {
                DynamiteModule module;
                try {
                    module = DynamiteModule.load(context, DynamiteModule.PREFER_REMOTE, StringDecoder.decode(""));
                } catch (Exception e) {
                    // Load and instantiate failures are wrapped so the outer catch handles them as
                    // one type.
                    throw new ModuleLoadException(e);
                }
                IBinder binder = module.instantiate(className);
                if (binder == null) {
                    // A null binder leaves proxy null, so initialize below throws
                    // NullPointerException, which the outer catch absorbs and initialized stays
                    // false.
                    proxy = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface(StringDecoder.decode(""));
                    // A same-process implementation is used directly; otherwise the binder is
                    // wrapped in a proxy for cross-process calls.
                    proxy = localInterface instanceof ModuleInitProxy ? (ModuleInitProxy) localInterface : new ModuleInitProxy(binder);
                }
            } catch (Exception e) {
                throw new ModuleLoadException(e);
            }
            this.service = proxy;
            this.service.initialize(new ObjectWrapper<>(context), str, null);
            this.initialized = true;
        } catch (ModuleLoadException | RemoteException | NullPointerException | SecurityException e) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }
}
