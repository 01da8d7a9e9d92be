/*
 * Implements ServiceInterface by turning each call into a binder transaction: invokeWithCallback
 * uses code 5, queryInfo code 6 and isConnected code 7. Each reply parcel is read fully and then
 * recycled.
 */
package app.account.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import app.playservices.CertificateRequest;
import app.playservices.PackageCheckRequest;
import app.playservices.StatusResult;
import dynamic.IObjectWrapper;
import app.ads.BinderProxyBase;
import app.ads.ParcelHelper;
import strings.Strings;

public final class ServiceProxy extends BinderProxyBase implements ServiceInterface {

    public ServiceProxy(IBinder binder) {
        super(binder, Strings.decode(""));
    }

    @Override
    public final boolean invokeWithCallback(CertificateRequest certificateRequest, IObjectWrapper cb) throws RemoteException {
        Parcel data = obtainData();
        // The 1 marks the request as present ahead of its fields.
        data.writeInt(1);
        certificateRequest.writeToParcel(data, 0);
        ParcelHelper.writeStrongInterface(data, cb);
        Parcel reply = transactAndReadReply(5, data);
        // Any non-zero int in the reply counts as true.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isConnected() throws RemoteException {
        Parcel reply = transactAndReadReply(7, obtainData());
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final StatusResult queryInfo(PackageCheckRequest packageCheckRequest) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(1);
        packageCheckRequest.writeToParcel(data, 0);
        Parcel reply = transactAndReadReply(6, data);
        StatusResult statusResult = ParcelHelper.readTypedObject(reply, StatusResult.CREATOR);
        // The reply is recycled only after the StatusResult has been read from it.
        reply.recycle();
        return statusResult;
    }
}
