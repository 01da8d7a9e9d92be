/*
 * Holds per-renderer track types and track groups. rendererCount is the number of entries in the
 * types array.
 */
package app.ads;

public final class ExoTrackInfo {

    public final int[] rendererTrackTypes;

    public final ParcelableItems[] trackGroups;

    public final int rendererCount;

    public ExoTrackInfo(
            String[] rendererNames,
            int[] rendererTrackTypes,
            ParcelableItems[] trackGroups,
            int[] offsets,
            int[][][] entries,
            ParcelableItems unassociatedTrackGroups) {
        this.rendererTrackTypes = rendererTrackTypes;
        this.trackGroups = trackGroups;
        this.rendererCount = rendererTrackTypes.length;
    }
}
