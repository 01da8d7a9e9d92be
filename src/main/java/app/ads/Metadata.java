/*
 * Keeps a stream's metadata entries in an array, makes new Metadata with entries appended, and
 * compares by value.
 */
package app.ads;

import java.util.Arrays;
import java.util.List;

// Metadata entries of a media stream (ID3 frames, Vorbis comments, pictures).
public final class Metadata {
    public final ParcelableItem[] entries;

    public Metadata(ParcelableItem... entries) {
        // Keeps the passed array itself as the entries.
        this.entries = entries;
    }

    public Metadata(List<? extends ParcelableItem> entries) {
        this.entries = entries.toArray(new ParcelableItem[0]);
    }

    public final Metadata withEntries(ParcelableItem... entriesToAppend) {
        if (entriesToAppend.length == 0) {
            return this;
        }
        // With 2 entries and 1 to append, merged has length 3 and the new entry lands at index 2;
        // this Metadata is left unchanged.
        ParcelableItem[] merged = Arrays.copyOf(this.entries, this.entries.length + entriesToAppend.length);
        System.arraycopy(entriesToAppend, 0, merged, this.entries.length, entriesToAppend.length);
        return new Metadata(merged);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Entries are compared element by element and in order.
        return Arrays.equals(this.entries, ((Metadata) obj).entries);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.entries);
    }
}
