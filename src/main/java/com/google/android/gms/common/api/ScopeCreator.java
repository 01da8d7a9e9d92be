/*
 * Rebuilds a Scope from a parcel by reading field headers until the object's end position,
 * assigning fields by id and skipping unknown ids, so the order of fields does not matter. A
 * missing field keeps its default: version 0, scopeUri null.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class ScopeCreator implements Parcelable.Creator<Scope> {
    @Override
    public final Scope createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int version = 0;
        String scopeUri = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast to char keeps the header's low 16 bits, and these are compared with the
            // field ids.
            switch ((char) header) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    scopeUri = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new Scope(version, scopeUri);
    }

    @Override
    public final Scope[] newArray(int size) {
        return new Scope[size];
    }
}
