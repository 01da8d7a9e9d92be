/*
 * Reads a strong binder from a parcel as an IObjectWrapper and recycles that parcel, so callers
 * must not touch it afterwards.
 */
package app.account.service;

import android.os.Parcel;

import dynamic.IObjectWrapper;

public final class ParcelReader {

    public static IObjectWrapper readInterface(Parcel in) {
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
        in.recycle();
        return asInterface;
    }
}
