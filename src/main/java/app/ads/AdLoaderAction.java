/*
 * Loads one of two ad kinds through a remote WebHost adapter. The mode is fixed by the constructor
 * used: 0 for a ProviderFactory and 1 for an AbstractFactory. newAd builds the adapter objects
 * through that factory, links an ErrorReporter to the created object's cause, and attaches its
 * payload to the load context's listener. loadAd starts the remote load. loadContext.adapter must
 * be a WebHost, and loadContext.listener must be both a DelegatingListener2 and RtbCallbacks, or
 * the casts throw ClassCastException.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import app.util.LogUtils;
import strings.Strings;
import dynamic.ObjectWrapper;

public final class AdLoaderAction implements AdapterLoader {
    /**
     * Only 0 and 1 are ever set. The switches treat any value other than 0 as the second kind.
     */
    public final int mode;
    public final Context context;
    /**
     * Holds the factory whose type matches mode. The casts in both methods depend on that pairing.
     */
    public final Object requester;

    public AdLoaderAction(Context context, ProviderFactory providerFactory) {
        this.mode = 0;
        this.context = context;
        this.requester = providerFactory;
    }

    public AdLoaderAction(Context context, AbstractFactory abstractFactory) {
        this.mode = 1;
        this.context = context;
        this.requester = abstractFactory;
    }

    @Override
    public final Object newAd(LoadResult loadResult, AdConfig2 adConfig2, LoadContext loadContext) {
        switch (this.mode) {
            case 0:
                // The reporter exists before the factory call so it can be handed to the dispatch
                // task. The third argument is false here and true in the other branch.
                ErrorReporter errorReporter = new ErrorReporter<>(adConfig2, (WebHost) loadContext.adapter, false);
                ServiceComponents newRewardedAdAdapter = ((ProviderFactory) this.requester).createBridge(new TaskHandler(loadResult, adConfig2, loadContext.identifier), new DispatchTask(errorReporter, null));
                // The cause can only be linked once createBridge has returned the adapter, so the
                // reporter is completed after creation.
                errorReporter.cause = newRewardedAdAdapter.getCause();
                ((DelegatingListener2) loadContext.listener).attach(newRewardedAdAdapter.getPayload());
                return newRewardedAdAdapter.getRequestHandler();
            default:
                ErrorReporter errorReporter2 = new ErrorReporter<>(adConfig2, (WebHost) loadContext.adapter, true);
                ServiceLocator newAppOpenAdAdapter = ((AbstractFactory) this.requester).createCallback(new TaskHandler(loadResult, adConfig2, loadContext.identifier), new ReportCallback(errorReporter2));
                errorReporter2.cause = newAppOpenAdAdapter.getCause();
                ((DelegatingListener2) loadContext.listener).attach(newAppOpenAdAdapter.getStoreG());
                return newAppOpenAdAdapter.getStoreA();
        }
    }

    @Override
    public final void loadAd(LoadResult loadResult, AdConfig2 adConfig2, LoadContext loadContext) throws BridgeException {
        switch (this.mode) {
            case 0:
                try {
                    ((WebHost) loadContext.adapter).beginLoad(adConfig2.region);
                    ((WebHost) loadContext.adapter).loadAdData(adConfig2.locale, adConfig2.sourceJson.toString(), ((AdSession2) loadResult.target.config).requestParams, new ObjectWrapper<>(this.context), new LoadCallback(loadContext), (RtbCallbacks) loadContext.listener);
                    return;
                } catch (RemoteException e) {
                    // In mode 0 a remote failure reaches the caller as a BridgeException.
                    throw new BridgeException(e);
                }
            default:
                try {
                    ((WebHost) loadContext.adapter).beginLoad(adConfig2.region);
                    // Format type 3 selects loadAdDataAlt, and any other type uses
                    // loadAdDataFallback. Both receive a new ListenerProxy4 around the load
                    // context.
                    if (((AdSession2) loadResult.target.config).format.type == 3) {
                        ((WebHost) loadContext.adapter).loadAdDataAlt(adConfig2.locale, adConfig2.sourceJson.toString(), ((AdSession2) loadResult.target.config).requestParams, new ObjectWrapper<>(this.context), new ListenerProxy4(loadContext), (RtbCallbacks) loadContext.listener);
                        return;
                    } else {
                        ((WebHost) loadContext.adapter).loadAdDataFallback(adConfig2.locale, adConfig2.sourceJson.toString(), ((AdSession2) loadResult.target.config).requestParams, new ObjectWrapper<>(this.context), new ListenerProxy4(loadContext), (RtbCallbacks) loadContext.listener);
                        return;
                    }
                } catch (RemoteException e2) {
                    // In mode 1 a remote failure is only logged, so the caller sees a normal
                    // return.
                    LogUtils.logVerboseThrowable(Strings.decode(""), e2);
                    return;
                }
        }
    }
}
