/*
 * Timeline with one window and one period, built entirely from constructor values. getWindow and
 * getPeriod fill and return the caller's PlaybackState or Period instead of allocating, and the
 * single period is identified by the shared PLACEHOLDER_ID object.
 */
package app.ads;

import android.net.Uri;

import java.util.Collections;

public final class SinglePeriodTimeline extends BaseTimeline {
    /**
     * Identity-compared sentinel: getUidOfPeriod returns it and getIndexOfPeriod maps it to 0.
     */
    public static final Object PLACEHOLDER_ID = new Object();
    public final long startPositionUs;
    public final long durationUs;
    public final boolean isDynamic;
    public final MediaItem mediaItem;
    public final ClassEqualityMarker liveConfiguration;

    static {
        Collections.emptyList();
        Collections.emptyMap();
        Collections.emptyList();
        Collections.emptyList();
        app.ads.StringDecoder.decode("");
        Uri uri = Uri.EMPTY;
    }

    /**
     * Writes the media item, dynamic flag, live configuration and durationUs into the given state;
     * index 0 is the only window.
     */
    @Override // app.ads.BaseTimeline
    public final PlaybackState getWindow(int i, PlaybackState playbackState, long j) {
        com.google.android.gms.internal.ads.c_2.b(i, 1);
        playbackState.reset(PlaybackState.placeholder, this.mediaItem, this.isDynamic, false, this.liveConfiguration, this.durationUs);
        return playbackState;
    }

    /**
     * Any other object, including null, gives -1.
     */
    @Override // app.ads.BaseTimeline
    public final int getIndexOfPeriod(Object obj) {
        return PLACEHOLDER_ID.equals(obj) ? 0 : -1;
    }

    /**
     * The second argument is PLACEHOLDER_ID only when z is true, otherwise null; startPositionUs
     * is passed as the last value.
     */
    @Override // app.ads.BaseTimeline
    public final Period getPeriod(int i, Period period, boolean z) {
        com.google.android.gms.internal.ads.c_2.b(i, 1);
        period.set(null, z ? PLACEHOLDER_ID : null, 0, this.startPositionUs);
        return period;
    }

    @Override // app.ads.BaseTimeline
    public final int getPeriodCount() {
        return 1;
    }

    @Override // app.ads.BaseTimeline
    public final Object getUidOfPeriod(int i) {
        com.google.android.gms.internal.ads.c_2.b(i, 1);
        return PLACEHOLDER_ID;
    }

    @Override // app.ads.BaseTimeline
    public final int getWindowCount() {
        return 1;
    }

    public SinglePeriodTimeline(long j, long j2, boolean z, MediaItem mediaItem, ClassEqualityMarker liveConfiguration) {
        this.startPositionUs = j;
        this.durationUs = j2;
        this.isDynamic = z;
        this.mediaItem = mediaItem;
        this.liveConfiguration = liveConfiguration;
    }
}
