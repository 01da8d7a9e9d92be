/*
 * Client side of AccountAccessor that fetches an Account across a binder.
 */
package app.account.service;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.BinderProxyBase;
import app.ads.ParcelHelper;

import strings.Strings;

public final class AccountAccessorProxy extends BinderProxyBase implements AccountAccessor {
    public AccountAccessorProxy(IBinder binder) {
        super(binder, Strings.get(""));
    }

    @Override
    public final Account getAccount() throws RemoteException {
        // Sends transaction code 2 carrying only the interface token. The reply is parsed as a
        // typed Account and recycled before returning, so the caller gets the object and not the
        // parcel.
        Parcel reply = transactAndReadException(2, obtainAndWriteInterfaceToken());
        Account account = ParcelHelper.readTypedObject(reply, Account.CREATOR);
        reply.recycle();
        return account;
    }
}
