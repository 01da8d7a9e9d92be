/*
 * Declares a remote interface that returns an Account, plus an abstract binder stub with a
 * transaction constant of zero and a constructor that passes null to BinderBase2.
 */
package app.account.service;

import android.accounts.Account;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import app.ads.BinderBase2;

public interface AccountAccessor extends IInterface {

    @RecentlyNonNull
    Account getAccount() throws RemoteException;

    abstract class AccountAccessorStub extends BinderBase2 implements AccountAccessor {
        public static final int ACCOUNT_TRANSACTION;
        static {
            ACCOUNT_TRANSACTION = 0;
        }

        protected AccountAccessorStub() {
            super(null);
        }
    }
}
