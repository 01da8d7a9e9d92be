/*
 * Receives post-initialisation callbacks over binder and forwards them to the PostInitCallback
 * that this object must be. Transactions 1 and 3 deliver a status code, a binder and extras, and 3
 * also stores the ServiceInfo2 on the owning ServiceClient. Transaction 2 only consumes its
 * arguments and logs.
 */
package app.account.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

import app.ads.BinderBase2;
import app.ads.ParcelHelper;

import strings.Strings;

public abstract class ServiceCallbacksStub extends BinderBase2 implements ServiceCallbacks {

    public ServiceCallbacksStub() {
        super(Strings.get(""));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                // Arguments must be read in the order the sender writes them: status int, strong
                // binder, then a typed Bundle.
                int statusCode = data.readInt();
                IBinder binder = data.readStrongBinder();
                Bundle bundle = ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                ((PostInitCallback) this).onPostInitComplete(statusCode, binder, bundle);
                break;
            case 2:
                data.readInt();
                ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                Log.wtf(Strings.get(""), Strings.get(""), new Exception());
                break;
            case 3:
                int readInt = data.readInt();
                IBinder readStrongBinder = data.readStrongBinder();
                ServiceInfo2 serviceInfo2 = ParcelHelper.readTypedObject(data, ServiceInfo2.CREATOR);
                PostInitCallback postInitCallback = (PostInitCallback) this;
                ServiceClient serviceClient = postInitCallback.owner;
                // Both checks throw before anything is stored, so a null owner or null info leaves
                // the client untouched.
                Preconditions.checkNotNull(serviceClient, Strings.get(""));
                Preconditions.checkNotNull(serviceInfo2);
                serviceClient.serviceRequestParams = serviceInfo2;
                postInitCallback.onPostInitComplete(readInt, readStrongBinder, serviceInfo2.extras);
                break;
            default:
                return false;
        }
        // Every handled code answers with a no-exception reply; unknown codes return false without
        // writing one.
        reply.writeNoException();
        return true;
    }
}
