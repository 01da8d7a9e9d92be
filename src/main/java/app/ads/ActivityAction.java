/*
 * Loads a lifecycle-callbacks object for one activity. loadRemote wraps the activity and sends it
 * in binder transaction code 1 to the remote instance that the builder's loader returns, then
 * turns the binder in the reply into a LifecycleCallbacks. loadFallback only records an event and
 * yields null. fromBinder asks the given service object for its result, passing the wrapped
 * activity.
 */
package app.ads;

import android.app.Activity;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import remote.BaseServiceProxy;
import dynamic.ObjectWrapper;
import app.ads.StringDecoder;
import app.util.LogUtils;

public final class ActivityAction
        extends DynamiteLoader2 {
    public final ComponentBuilder source;
    public final Activity activity;

    public ActivityAction(ComponentBuilder componentBuilder, Activity activity) {
        this.source = componentBuilder;
        this.activity = activity;
    }

    @Override
    public final Object loadRemote() {
        BaseServiceProxy loader = (InterfaceCreator) this.source.loadListener;
        Activity activity = this.activity;
        // Throws NullPointerException here if the builder has no loader, before any remote work
        // starts.
        loader.getClass();
        LifecycleCallbacks lifecycleCallbacks = null;
        try {
            ObjectWrapper wrapper = new ObjectWrapper<>(activity);
            BinderProxyBase binderProxy = (ActivityServiceProxy) loader.getRemoteInstance(activity);
            Parcel data = binderProxy.obtainParcel();
            ParcelHelper.writeInterface(data, wrapper);
            // Transaction code 1 carries the wrapped activity; the single strong binder in the
            // reply is read before the reply parcel is recycled.
            Parcel reply = binderProxy.transactWithReply(1, data);
            IBinder readStrongBinder = reply.readStrongBinder();
            reply.recycle();
            if (readStrongBinder != null) {
                // A binder from this process already implements the interface and is used
                // directly; a binder from another process gets a ListenerProxy3 that forwards
                // calls across the process boundary.
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringDecoder.decode(""));
                if (queryLocalInterface instanceof LifecycleCallbacks) {
                    lifecycleCallbacks = (LifecycleCallbacks) queryLocalInterface;
                } else {
                    lifecycleCallbacks = new ListenerProxy3(readStrongBinder);
                }
            }
        } catch (RemoteException e) {
            // Remote and proxy failures are both logged as warnings and leave the result null, so
            // callers get null rather than an exception.
            LogUtils.logWarningThrowable(StringDecoder.decode(""), e);
        } catch (BaseServiceProxy.ProxyException e2) {
            LogUtils.logWarningThrowable(StringDecoder.decode(""), e2);
        }
        return lifecycleCallbacks;
    }

    @Override
    public final Object loadFallback() {
        // Records an event for this activity and supplies no callbacks.
        ComponentBuilder.logEvent(this.activity, StringDecoder.decode(""));
        return null;
    }

    @Override
    public final Object fromBinder(AdService2 bootloader) {
        return bootloader.getVersionInfo(new ObjectWrapper<>(this.activity));
    }
}
