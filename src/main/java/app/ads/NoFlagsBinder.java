/*
 * Binder stub that maps transaction codes 1 to 14 onto LifecycleCallbacks methods and writes a
 * reply for each one. Bundle and Intent arguments are read with ParcelHelper.readTyped. Code 6
 * writes the bundle back after the success marker, and code 11 returns isFinishing as an int.
 * Codes 2 and 12 invoke no callback and only reply success. Any other code returns false and
 * writes nothing.
 */
package app.ads;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import text.Strings;
import dynamic.IObjectWrapper;

public abstract class NoFlagsBinder extends BinderBase2 implements LifecycleCallbacks {
    public static final int NO_FLAGS = 0;

    public NoFlagsBinder() {
        super(Strings.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        switch (i) {
            case 1:
                Bundle bundle = ParcelHelper.readTyped(parcel, Bundle.CREATOR);
                // The bundle read here may be null if the caller sent none, and it is passed on as
                // read.
                onSaveState(bundle);
                parcel2.writeNoException();
                break;
            case 2:
                parcel2.writeNoException();
                break;
            case 3:
                onStart();
                parcel2.writeNoException();
                break;
            case 4:
                onResume();
                parcel2.writeNoException();
                break;
            case 5:
                onPause();
                parcel2.writeNoException();
                break;
            case 6:
                Bundle bundle2 = ParcelHelper.readTyped(parcel, Bundle.CREATOR);
                onResult(bundle2);
                parcel2.writeNoException();
                // The bundle is written after the no-exception marker, so the caller reads the
                // status first and then the bundle that onResult received.
                ParcelHelper.writeTyped(parcel2, bundle2);
                break;
            case 7:
                onStop2();
                parcel2.writeNoException();
                break;
            case 8:
                onDestroy();
                parcel2.writeNoException();
                break;
            case 9:
                onStop();
                parcel2.writeNoException();
                break;
            case 10:
                onCreateView();
                parcel2.writeNoException();
                break;
            case 11:
                boolean isFinishing = isFinishing();
                parcel2.writeNoException();
                ClassLoader classLoader = ParcelHelper.classLoader;
                // The boolean crosses the binder as 1 for true and 0 for false.
                parcel2.writeInt(isFinishing ? 1 : 0);
                break;
            case 12:
                // Two ints and then an Intent are read in this order to match the caller's layout
                // before the reply.
                parcel.readInt();
                parcel.readInt();
                Intent intent = ParcelHelper.readTyped(parcel, Intent.CREATOR);
                parcel2.writeNoException();
                break;
            case 13:
                // Converts the strong binder into an IObjectWrapper before passing it to
                // onSessionChanged.
                onSessionChanged(IObjectWrapper.Stub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                break;
            case 14:
                onFinish();
                parcel2.writeNoException();
                break;
            // Unknown codes return false without writing to the reply parcel.
            default:
                return false;
        }
        return true;
    }
}
