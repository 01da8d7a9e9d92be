/*
 * Records a chosen subset of a track group's formats, sorted by PacketTimeComparator, together
 * with each format's index in the group. Equality and hashing use the group's identity and those
 * indices. The hash is computed once and cached.
 */
package app.ads;

import java.util.Arrays;

public class TrackSelectionSet {
    public final TrackGroup trackGroup;
    public final Format[] formats;
    public final int length;
    public int cachedHash;
    public final int[] indices;

    public TrackSelectionSet(TrackGroup trackGroup, int[] trackIndices, int i) {
        int length = trackIndices.length;
        com.google.android.gms.internal.ads.c_2.c(length > 0);
        // A null group throws NullPointerException here, before any field is set.
        trackGroup.getClass();
        this.trackGroup = trackGroup;
        this.length = length;
        this.formats = new Format[this.length];
        for (int i2 = 0; i2 < trackIndices.length; i2++) {
            this.formats[i2] = trackGroup.tracks[trackIndices[i2]];
        }
        // After sorting, the indices are rebuilt from the sorted formats, so they follow sort
        // order rather than the order of trackIndices.
        Arrays.sort(this.formats, PacketTimeComparator.INSTANCE);
        this.indices = new int[this.length];
        for (int i4 = 0; i4 < this.length; i4++) {
            Format format = this.formats[i4];
            // Position of the format within the group, or -1 when absent
            int index = 0;
            while (true) {
                Format[] tracks = trackGroup.tracks;
                if (index >= tracks.length) {
                    index = -1;
                    break;
                }
                // Matching is by identity, so a format instance present twice in the group
                // resolves to its first position.
                if (format == tracks[index]) {
                    break;
                }
                index++;
            }
            this.indices[i4] = index;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            TrackSelectionSet other = (TrackSelectionSet) obj;
            if (this.trackGroup == other.trackGroup && Arrays.equals(this.indices, other.indices)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Zero marks an uncomputed hash, so a set whose hash really is 0 recomputes it on every
        // call. For example, an identity hash of 10 and indices {1} give 10 * 31 + 32 = 342.
        int i = this.cachedHash;
        if (i != 0) {
            return i;
        }
        this.cachedHash = (System.identityHashCode(this.trackGroup) * 31) + Arrays.hashCode(this.indices);
        return this.cachedHash;
    }
}
