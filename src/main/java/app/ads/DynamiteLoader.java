/*
 * Produces an ad service object for a context and listener, either from a dynamically loaded
 * module or from a supplied AdService2. loadRemote loads the module's binder and wraps it either
 * as a local interface or as a LoaderProxy. It then asks that object for the remote service, and
 * any failure along the way yields null. loadFallback always returns null.
 */
package app.ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import dynamic.ObjectWrapper;
import app.text.Strings;

public final class DynamiteLoader extends DynamiteLoader2 {

    public final Context context;
    public final AdListener listener;

    public DynamiteLoader(Context context, AdListener adListener) {
        super();
        this.context = context;
        this.listener = adListener;
    }

    @Override
    public final Object loadRemote() {
        Context context = this.context;
        ObjectWrapper wrapper = new ObjectWrapper(context);
        RemoteServiceAccessor adService4;
        try {
            String moduleName = Strings.decode("");
            // If the binder is null, adService4 stays null; the call below then throws
            // NullPointerException, which the second catch turns into a null result.
            IBinder binder = ModuleLoader.getInstance(this.context).load(moduleName);
            int stubFlag = AdCreatorStub.FLAG;
            if (binder == null) {
                adService4 = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface(Strings.decode(""));
                // queryLocalInterface returns an in-process implementation when one matches;
                // otherwise calls go across the binder through LoaderProxy.
                adService4 = localInterface instanceof RemoteServiceAccessor ? (RemoteServiceAccessor) localInterface : new LoaderProxy(binder);
            }
        } catch (Exception e) {
            return null;
        }
        try {
            // fromBinder passes the same fixed integer along with the wrapped context and the
            // listener.
            return adService4.getRemoteService(wrapper, this.listener, 211512000);
        } catch (RemoteException | NullPointerException e2) {
            return null;
        }
    }

    @Override
    public final Object loadFallback() {
        return null;
    }

    @Override
    public final Object fromBinder(AdService2 adCreatorService) {
        Context context = this.context;
        return adCreatorService.createNativeAd(new ObjectWrapper(context), this.listener, 211512000);
    }
}
