/*
 * Client side of ResultProvider. Transaction numbers mirror ResultProviderStub, where 1 returns
 * the binder and 2 returns the code.
 */
package app.account.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.BinderProxyBase;

import strings.Strings;

import dynamic.IObjectWrapper;

public final class ResultProviderProxy extends BinderProxyBase implements ResultProvider {
    public ResultProviderProxy(IBinder binder) {
        super(binder, Strings.get(""));
    }

    @Override
    public final int getCode() throws RemoteException {
        // The int is read before the reply is recycled; getBinder instead leaves recycling to
        // ParcelReader.readInterface.
        Parcel reply = transactAndReadException(2, obtainAndWriteInterfaceToken());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final IObjectWrapper getBinder() throws RemoteException {
        return ParcelReader.readInterface(transactAndReadException(1, obtainAndWriteInterfaceToken()));
    }
}
