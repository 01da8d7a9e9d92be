package app.ads;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.List;

/**
 * What the readers of a transport stream's program tables share: the stream's clocks, the packet ids seen, the
 * readers made for each elementary stream and the output that takes their tracks.
 */
public final class SectionState {
    public final List<TimestampAdjuster> timestampAdjusters;
    public final KeyListParser parser;
    public final Throttler output;
    public final SparseArray<TrackExtractor> trackOutputs = new SparseArray<>();
    public final SparseBooleanArray seenPids = new SparseBooleanArray();
    public final SparseBooleanArray seenTrackIds = new SparseBooleanArray();
    public int pcrPid = -1;
    // Program tables still to be read.
    public int counter;
    // Set once every program's tracks are made.
    public boolean ready;

    public SectionState(List<TimestampAdjuster> timestampAdjusters, KeyListParser parser, Throttler output) {
        this.timestampAdjusters = timestampAdjusters;
        this.parser = parser;
        this.output = output;
    }
}
