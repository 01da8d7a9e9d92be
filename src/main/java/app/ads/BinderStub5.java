/*
 * Dispatches incoming binder transactions by code to the abstract AdInfoService methods and writes
 * their results to the reply parcel. Codes 1 to 5 are handled, and any other code returns false so
 * the base class can treat it as unknown.
 */
package app.ads;

import android.os.Parcel;

import Strings.StringDecoder;

public abstract class BinderStub5 extends BinderBase2 implements AdInfoService {
    public BinderStub5() {
        super(StringDecoder.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        String providerName;
        switch (i) {
            case 1:
                onAdLoaded(ParcelHelper.readTypedObject(parcel, AdRequestParcel.CREATOR));
                // The no-exception marker always comes before any result, in the order a caller
                // reads the reply.
                parcel2.writeNoException();
                break;
            case 2:
                providerName = getAdId();
                parcel2.writeNoException();
                parcel2.writeString(providerName);
                break;
            case 3:
                boolean limitAdTracking = isLimitAdTracking();
                parcel2.writeNoException();
                ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
                // The boolean is sent as int 1 or 0.
                parcel2.writeInt(limitAdTracking ? 1 : 0);
                break;
            case 4:
                providerName = getProviderName();
                parcel2.writeNoException();
                parcel2.writeString(providerName);
                break;
            case 5:
                // The typed object is read before the int, so the sender must write them in that
                // order.
                onAdError(ParcelHelper.readTypedObject(parcel, AdRequestParcel.CREATOR), parcel.readInt());
                parcel2.writeNoException();
                break;
            default:
                return false;
        }
        return true;
    }
}
