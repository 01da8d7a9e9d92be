/*
 * Reports readiness, per-index offsets and a total length for a playback source.
 */
package app.ads;

public interface PlaybackSource {
        boolean isReady();
        long getOffsetAt(long index);
        long getLength();
    }
