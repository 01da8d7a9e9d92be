package app.account.service;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import app.playservices.Feature;
import safeparcel.ParcelReader;
import safeparcel.ParcelWriter;

public final class GetRequestCreator implements Parcelable.Creator {
    public static void writeRequest(GetServiceRequest getServiceRequest, Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(parcel, 20293);
        int value = getServiceRequest.version;
        parcel.writeInt(262145);
        parcel.writeInt(value);
        value = getServiceRequest.requestType;
        parcel.writeInt(262146);
        parcel.writeInt(value);
        value = getServiceRequest.callingUid;
        parcel.writeInt(262147);
        parcel.writeInt(value);
        ParcelWriter.writeString(parcel, 4, getServiceRequest.packageName, false);
        ParcelWriter.writeBinder(parcel, 5, getServiceRequest.callbackBinder, false);
        ParcelWriter.writeTypedArray(parcel, 6, getServiceRequest.scopes, flags, false);
        ParcelWriter.writeBundle(parcel, 7, getServiceRequest.extras, false);
        ParcelWriter.writeParcelable(parcel, 8, getServiceRequest.account, flags, false);

        ParcelWriter.writeTypedArray(parcel, 10, getServiceRequest.requiredFeatures, flags, false);
        ParcelWriter.writeTypedArray(parcel, 11, getServiceRequest.optionalFeatures, flags, false);
        boolean flag = getServiceRequest.includeAuthInfo;
        parcel.writeInt(262156);
        parcel.writeInt(flag ? 1 : 0);
        value = getServiceRequest.serviceFlags;
        parcel.writeInt(262157);
        parcel.writeInt(value);

        flag = getServiceRequest.sameUid;
        parcel.writeInt(262158);
        parcel.writeInt(flag ? 1 : 0);
        ParcelWriter.writeString(parcel, 15, getServiceRequest.attributionTag, false);
        ParcelWriter.finishHeader(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int header;
        Feature[] optionalFeatures = null;
        Feature[] requiredFeatures = null;
        Account account = null;
        String attributionTag = null;
        Bundle bundle = null;
        Scope[] scopeArr = null;
        IBinder iBinder = null;
        String packageName = null;
        int serviceFlags = 0;
        int callingUid = 0;
        int requestType = 0;
        boolean includeAuthInfo = false;
        boolean sameUid = false;
        int end = ParcelReader.readObjectHeader(parcel);
        int version = 0;
        while (parcel.dataPosition() < end) {
            header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0002':
                    requestType = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0003':
                    callingUid = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0004':
                    packageName = ParcelReader.readString(parcel, header);
                    break;
                case '\u0005':
                    iBinder = ParcelReader.readBinder(parcel, header);
                    break;
                case '\u0006':
                    scopeArr = ParcelReader.readTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case '\u0007':
                    bundle = ParcelReader.readBundle(parcel, header);
                    break;
                case '\b':
                    account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    break;
                case '\n':
                    requiredFeatures = ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case '\u000b':
                    optionalFeatures = ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case '\f':
                    includeAuthInfo = ParcelReader.readBoolean(parcel, header);
                    break;
                case '\r':
                    serviceFlags = ParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    sameUid = ParcelReader.readBoolean(parcel, header);
                    break;
                case 15:
                    attributionTag = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new GetServiceRequest(version, requestType, callingUid, packageName, iBinder, scopeArr, bundle, account, requiredFeatures, optionalFeatures, includeAuthInfo, serviceFlags, sameUid, attributionTag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetServiceRequest[size];
    }

}
