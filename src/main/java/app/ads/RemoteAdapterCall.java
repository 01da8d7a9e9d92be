/*
 * Creates an adapter service for a Context and AdapterFactory in one of three ways: by loading a
 * module and asking its creator over binder, by handing both to a ClientApi, or by a fallback that
 * yields null. Both non-null paths wrap the context in an ObjectWrapper and pass the same fixed
 * number.
 */
package app.ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.text.Strings;
import dynamic.ObjectWrapper;

public final class RemoteAdapterCall extends RemoteCall {
    public final Context context;
    public final AdapterFactory factory;

    @Override
    public final Object createRemote() {
        ObjectWrapper holder = new ObjectWrapper<>(context);
        AdapterService service = null;
        try {
            String moduleName = Strings.decode("");
            AdapterServiceCreator creator;
            try {
                IBinder binder = ModuleLoader.getInstance(context).load(moduleName);
                int unusedId = AdapterServiceCreatorStub.id;
                // A missing module binder leaves creator null. The create call below then throws
                // NullPointerException, which the outer catch turns into a null result.
                if (binder == null) {
                    creator = null;
                } else {
                    IInterface iface = binder.queryLocalInterface(Strings.decode(""));
                    creator = iface instanceof AdapterServiceCreator ? (AdapterServiceCreator) iface : new AdapterServiceCreatorProxy(binder);
                }
            } catch (Exception e) {
                // Any loading failure is rethrown as ModuleLoadException, so the single outer
                // catch handles it along with binder errors.
                throw new ModuleLoadException(e);
            }
            service = creator.create(holder, factory, 211512000);
        } catch (ModuleLoadException | RemoteException | NullPointerException e) {
            // a failed load yields null
        }
        return service;
    }

    @Override
    public final Object createWithClient(ClientApi clientApi) {
        return clientApi.createAdapter(new ObjectWrapper<>(context), factory, 211512000);
    }

    public RemoteAdapterCall(Context context, AdapterFactory factory) {
        this.context = context;
        this.factory = factory;
    }

    @Override
    public final Object createFallback() {
        return null;
    }
}
