/*
 * Holds a scope's version and URI and writes them as a safe-parcel object that ScopeCreator reads
 * back, with version as field 1 and scopeUri as field 2. Both are public and final and set only by
 * the constructor.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

// An OAuth scope a service request asks for.
public final class Scope extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new ScopeCreator();
    public final int version;
    public final String scopeUri;

    public Scope(int version, String scopeUri) {
        this.version = version;
        this.scopeUri = scopeUri;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // The int written before version must match what ScopeCreator reads as field 1.
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
        ParcelWriter.writeString(parcel, 2, this.scopeUri, false);
        // Must pair with beginObjectHeader, taking the position it returned.
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
