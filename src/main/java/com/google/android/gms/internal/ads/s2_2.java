package com.google.android.gms.internal.ads;

/** The Ogg stream reader an OggSeeker serves: it converts between granule positions and times by its sample rate. */
public class s2_2 {
    public int sampleRate;

    public final long convertGranuleToTime(long granule) {
        return granule * 1000000L / sampleRate;
    }

    public final long convertTimeToGranule(long timeUs) {
        return sampleRate * timeUs / 1000000L;
    }
}
