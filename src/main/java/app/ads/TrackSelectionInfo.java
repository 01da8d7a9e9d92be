/*
 * Pairs a TrackGroup with chosen track indices and a track type; the array is kept by reference,
 * not copied.
 */
package app.ads;

public final class TrackSelectionInfo {

    public final TrackGroup group;
    public final int[] tracks;
    public final int trackType;

    public TrackSelectionInfo(TrackGroup group, int[] tracks, int trackType) {
        this.group = group;
        this.tracks = tracks;
        this.trackType = trackType;
    }
}
