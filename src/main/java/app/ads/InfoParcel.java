package app.ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.InputStream;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

/**
 * The cache service's answer to a {@link DeepLinkRequest} ({@link InfoServiceProxy}): the cached data as a file
 * descriptor, with the entry's state. An answer without descriptor is an empty entry.
 */
public final class InfoParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<InfoParcel> CREATOR = new InfoParcelCreator();

    public ParcelFileDescriptor descriptor;
    public final boolean enabled;
    public final boolean full;
    public final long timestamp;
    public final boolean expired;

    public InfoParcel() {
        this(null, false, false, 0L, false);
    }

    public InfoParcel(ParcelFileDescriptor descriptor, boolean enabled, boolean full, long timestamp, boolean expired) {
        this.descriptor = descriptor;
        this.enabled = enabled;
        this.full = full;
        this.timestamp = timestamp;
        this.expired = expired;
    }

    public final synchronized boolean isAvailable() {
        return this.descriptor != null;
    }

    public final synchronized boolean isEnabled() {
        return this.enabled;
    }

    public final synchronized boolean isFull() {
        return this.full;
    }

    public final synchronized long getTimestamp() {
        return this.timestamp;
    }

    public final synchronized boolean isExpired() {
        return this.expired;
    }

    /** Hands the cached data over once: the descriptor is then owned by the stream. */
    public final synchronized InputStream getStream() {
        ParcelFileDescriptor descriptor = this.descriptor;
        if (descriptor == null) {
            return null;
        }
        this.descriptor = null;
        return new ParcelFileDescriptor.AutoCloseInputStream(descriptor);
    }

    @Override
    public final synchronized void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 2, this.descriptor, flags, false);
        // Primitive fields are written as a header int (size << 16 | field id) followed by the value.
        parcel.writeInt(262147);
        parcel.writeInt(this.enabled ? 1 : 0);
        parcel.writeInt(262148);
        parcel.writeInt(this.full ? 1 : 0);
        parcel.writeInt(524293);
        parcel.writeLong(this.timestamp);
        parcel.writeInt(262150);
        parcel.writeInt(this.expired ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
