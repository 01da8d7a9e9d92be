/*
 * Server side of ResultProvider: dispatches transaction 1 to getBinder and 2 to getCode on the
 * implementation, then writes the result into the reply. Unknown codes return false.
 */
package app.account.service;

import android.os.Parcel;

import app.playservices.CertificateBase;

import app.ads.BinderBase2;
import app.ads.ParcelHelper;

import strings.Strings;

import dynamic.IObjectWrapper;

public abstract class ResultProviderStub extends BinderBase2 implements ResultProvider {
    public static final int TRANSACTION_BASE;
    static {
        TRANSACTION_BASE = 0;
    }

    public ResultProviderStub() {
        super(Strings.get(""));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                // The cast means a concrete subclass must also be a CertificateBase, or a
                // ClassCastException is thrown.
                IObjectWrapper binder = ((CertificateBase) this).getBinder();
                // The no-exception marker goes before the payload, matching a reader that checks
                // for an exception first.
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, binder);
                break;
            case 2:
                int resultCode = ((CertificateBase) this).getCode();
                reply.writeNoException();
                reply.writeInt(resultCode);
                break;
            default:
                return false;
        }
        return true;
    }
}
