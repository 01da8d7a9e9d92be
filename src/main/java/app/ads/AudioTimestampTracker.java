/*
 * Reports how many audio frames an AudioTrack has played. setAudioTrack must run first, since it
 * clears the wrap, offset and timestamp state and caches the sample rate. getPlaybackPositionUs
 * then takes one of two paths. It either projects frames from the stored timestamp fields, or it
 * reads the track's 32-bit head position, adds a saved offset and extends it to 64 bits by
 * counting wrap-arounds. The timestamp query methods offer no timestamp.
 */
package app.ads;

import android.media.AudioTrack;
import android.os.SystemClock;

public class AudioTimestampTracker {
    public AudioTrack audioTrack;
    public boolean hasAudioTrackStarted;
    public int sampleRate;
    public long lastPlaybackHead;
    public long wrapCount;
    public long playbackHeadOffset;
    public long timestampPositionUs;
    public long timestampBaseFrames;
    public long timestampDurationUs;

    public void setAudioTrack(AudioTrack audioTrack, boolean hasAudioTrackStarted) {
        this.audioTrack = audioTrack;
        this.hasAudioTrackStarted = hasAudioTrackStarted;
        // -9223372036854775807L marks an unset time.
        this.timestampPositionUs = -9223372036854775807L;
        this.lastPlaybackHead = 0L;
        this.wrapCount = 0L;
        this.playbackHeadOffset = 0L;
        if (audioTrack != null) {
            // A null track leaves sampleRate at its previous value.
            this.sampleRate = audioTrack.getSampleRate();
        }
    }

    public final long getPlaybackPositionUs() {
        if (this.timestampPositionUs != -9223372036854775807L) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long startUs = this.timestampPositionUs;
            int rate = this.sampleRate;
            long limit = this.timestampDurationUs;
            long base = this.timestampBaseFrames;
            // Elapsed milliseconds times 1000 gives microseconds. For example, at 2,000 ms with
            // timestampPositionUs 1,000,000 and rate 48,000, the result is 48,000 frames plus
            // timestampBaseFrames, capped by timestampDurationUs.
            return Math.min(limit, (elapsedRealtime * 1000L - startUs) * rate / 1000000L + base);
        }
        int playState = this.audioTrack.getPlayState();
        // 1 is AudioTrack.PLAYSTATE_STOPPED, which reports 0 without touching the wrap or offset
        // state.
        if (playState == 1) {
            return 0L;
        }
        // The head position is an unsigned 32-bit count held in an int; the mask turns -1 into
        // 4,294,967,295 instead of a negative long.
        long playbackHeadPosition = this.audioTrack.getPlaybackHeadPosition() & 0xffffffffL;
        if (this.hasAudioTrackStarted) {
            // When paused (2) with the head back at 0, counting goes on from the last value seen
            // instead of dropping to 0.
            if (playState == 2 && playbackHeadPosition == 0L) {
                this.playbackHeadOffset = this.lastPlaybackHead;
            }
            playbackHeadPosition += this.playbackHeadOffset;
        }
        // The 32-bit head position wrapped around.
        if (this.lastPlaybackHead > playbackHeadPosition) {
            this.wrapCount += 1L;
        }
        this.lastPlaybackHead = playbackHeadPosition;
        // For example, one wrap and a head of 10 give 4,294,967,306 frames.
        return playbackHeadPosition + (this.wrapCount << 32);
    }

    public long getTimestampPositionUs() {
        throw new UnsupportedOperationException();
    }

    public long getTimestampNanoTime() {
        throw new UnsupportedOperationException();
    }

    public boolean isTimestampAvailable() {
        return false;
    }
}
