package app.account.service;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.BaseProxy;
import ipc.ParcelCodec;

import strings.Strings;

public final class AccountAccessorProxy extends BaseProxy implements AccountAccessor {
    public AccountAccessorProxy(IBinder binder) {
        super(binder, Strings.get(""));
    }

    @Override
    public final Account getAccount() throws RemoteException {
        Parcel reply = transactAndReadException(2, obtainAndWriteInterfaceToken());
        Account account = ParcelCodec.readTypedObject(reply, Account.CREATOR);
        reply.recycle();
        return account;
    }
}
