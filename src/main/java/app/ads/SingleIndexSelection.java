/*
 * Track selection set over the single index i, passing i2 through.
 */
package app.ads;

public final class SingleIndexSelection extends TrackSelectionSet {
    public SingleIndexSelection(TrackGroup trackGroup, int i, int i2, int i3) {
        super(trackGroup, new int[]{i}, i2);
    }
}
