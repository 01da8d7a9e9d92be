/*
 * Supplies an ad manager for a stored context through three DynamiteLoader2 overrides. One calls
 * createAdOverlay on a bound AdService2. One sends a raw binder transaction to a remote instance.
 * The third builds a local FallbackAdManager.
 */
package app.ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import remote.BaseServiceProxy;
import dynamic.ObjectWrapper;
import app.text.Strings;
import app.util.LogUtils;

public final class AdServiceClient extends DynamiteLoader2 {
	public final ComponentBuilder serviceHolder;
	public final Context context;

	public AdServiceClient(ComponentBuilder componentBuilder, Context context) {
		this.serviceHolder = componentBuilder;
		this.context = context;
	}

	@Override
	public final Object fromBinder(AdService2 adService) {
		Context context = this.context;
		return adService.createAdOverlay(new ObjectWrapper<>(context), 211512000);
	}

	/**
	 * Sends transaction code 1 with the wrapped context and the integer constant. A null reply
	 * binder yields null. A binder whose local interface is already an AdManager is used directly,
	 * and any other binder is wrapped in AdManagerProxy. Remote or proxy failures are logged and
	 * also yield null.
	 */
	@Override
	public final Object loadRemote() {
		AdManager manager;
		BaseServiceProxy servicell = (BinderProxyCreator) this.serviceHolder.clickListener;
		Context context = this.context;
		try {
			ObjectWrapper api = new ObjectWrapper<>(context);
			RemoteServiceProxy serviceInterf = (RemoteServiceProxy) servicell.getRemoteInstance(context);
			Parcel data = serviceInterf.obtainParcel();
			ParcelHelper.writeInterface(data, api);
			data.writeInt(211512000);
			Parcel reply = serviceInterf.transactWithReply(1, data);
			IBinder readStrongBinder = reply.readStrongBinder();
			// The binder is read before the reply parcel is recycled, because the parcel must not
			// be read after recycle.
			reply.recycle();
			if (readStrongBinder == null) {
				manager = null;
			} else {
				IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(Strings.decode(""));
				if (queryLocalInterface instanceof AdManager) {
					manager = (AdManager) queryLocalInterface;
				} else {
					manager = new AdManagerProxy(readStrongBinder);
				}
			}
			return manager;
		} catch (RemoteException | BaseServiceProxy.ProxyException e) {
			LogUtils.logWarningThrowable(Strings.decode(""), e);
			return null;
		}
	}

	/**
	 * Logs an event against the context before returning the local manager.
	 */
	@Override
	public final Object loadFallback() {
		ComponentBuilder.logEvent(this.context, Strings.decode(""));
		return new FallbackAdManager();
	}
}
