package app.ads;

import android.util.SparseArray;

/**
 * Tracks the H.264 sample being read: the type of its last NAL unit, where and when it and the previous sample
 * started, and whether it is a random access point; whole samples go to the track output. The parameter sets read
 * so far are kept by their ids.
 */
public final class SampleReader {
    public final MediaTrackSink trackOutput;
    public final SparseArray<SpsData> spsArray = new SparseArray<>();
    public final SparseArray<PpsData> ppsArray = new SparseArray<>();
    public int frameType;
    public boolean started;
    public boolean isRandomAccess;
    public long previousPosition;
    public long previousTimeUs;
    public long currentPosition;
    public long currentTimeUs;

    public SampleReader(MediaTrackSink trackOutput) {
        this.trackOutput = trackOutput;
    }
}
