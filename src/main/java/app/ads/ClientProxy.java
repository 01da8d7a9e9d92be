/*
 * Client side of a Binder interface in which each call sends an argument-free transaction code
 * through BinderProxyBase and reads one result from the reply. Codes 15, 19, 17 and 5 return a
 * Bundle or a binder converted to a typed interface, and the reply is recycled after reading.
 * Codes 20, 18 and 21 pass the reply to ParcelReader.readInterface to get an IObjectWrapper.
 */
package app.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import app.account.service.ParcelReader;
import dynamic.IObjectWrapper;
import text.Strings;

public final class ClientProxy extends BinderProxyBase {
    public ClientProxy(IBinder iBinder) {
        super(iBinder, Strings.decode(""));
    }

    public final Bundle getSessionExtras() {
        // The Bundle is read before the reply is recycled, because a recycled Parcel must not be
        // read again.
        Parcel reply = transact(15, obtainData());
        Bundle bundle = ParcelHelper.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle;
    }

    public final NamedItemSource getAudioService() {
        Parcel reply = transact(19, obtainData());
        // The binder is read out before recycling, so asInterface's wrapper does not depend on the
        // reply parcel.
        NamedItemSource asInterface = TitledImageSource.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }

    public final VideoControllerInterface getSensorService() {
        Parcel reply = transact(17, obtainData());
        VideoControllerInterface asInterface = AdServiceStub3.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }

    public final ResultInfo getController() {
        Parcel reply = transact(5, obtainData());
        ResultInfo asInterface = ImageInfoStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }

    public final IObjectWrapper getWrappedView() {
        return ParcelReader.readInterface(transact(20, obtainData()));
    }

    public final IObjectWrapper getWrappedContext() {
        return ParcelReader.readInterface(transact(18, obtainData()));
    }

    public final IObjectWrapper getWrappedResources() {
        return ParcelReader.readInterface(transact(21, obtainData()));
    }
}
