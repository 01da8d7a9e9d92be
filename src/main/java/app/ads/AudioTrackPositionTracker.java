/*
 * Tracks how far an AudioTrack has played, measured in frames. configure must run first. It binds
 * the track, records the sample rate and frame size, and resets the wrap counter, stall marker and
 * timestamp state. getCurrentPositionUs later reads and updates that state. It extrapolates from a
 * stored timestamp when one exists. Otherwise it reads the track's unsigned 32-bit head position
 * and extends it to 64 bits by counting wraps.
 */
package app.ads;

import android.media.AudioTrack;
import android.os.SystemClock;

import java.lang.reflect.Method;

public final class AudioTrackPositionTracker {
    public long startPlaybackPosition;
    public boolean paused;
    public long lastSystemTime;
    public long lastSyncTime;
    public AudioTrack audioTrack;
    public int outputPcmFrameSize;
    public int bufferSizeInBytes;
    public AudioTimestampPoller timestampPoller;
    public int sampleRate;
    public long bufferDurationUs;
    public float playbackSpeed;
    public boolean hasData;
    public long pauseStartTime;
    public long stopTimestamp;
    public long lastPositionFrames;
    public boolean hasTimestamp;
    public boolean isPassthrough;
    public long lastLatencyCheck;
    public long lastRawPosition;
    public long wrapCount;
    public int stallCount;
    public int stallThreshold;
    public long lastTimestampUs;
    public long stallStartTime;
    public long timestampPositionFrames;
    public long endPlaybackPosition;
    public long positionOffsetUs;
    public final WrapperHolder listener;
    public Method getLatencyMethod;
    public final long[] recentLatencies;

    public AudioTrackPositionTracker(WrapperHolder listener) {
        this.listener = listener;
        // The latency method is looked up by reflection only on SDK 18 and later; if the lookup
        // fails, getLatencyMethod stays null.
        if (DeviceUtils2.sdkVersion >= 18) {
            try {
                this.getLatencyMethod = AudioTrack.class.getMethod(StringDecoder.decode(""), null);
            } catch (NoSuchMethodException noSuchMethodException) {
                // the method is optional on this platform
            }
        }
        this.recentLatencies = new long[10];
    }

    public final void configure(AudioTrack audioTrack, boolean bl, int n, int outputSampleRate, int bufferSize) {
        this.audioTrack = audioTrack;
        this.outputPcmFrameSize = outputSampleRate;
        this.bufferSizeInBytes = bufferSize;
        this.timestampPoller = new AudioTimestampPoller(audioTrack);
        this.sampleRate = audioTrack.getSampleRate();
        this.isPassthrough = DeviceUtils2.isPcmEncoding(n);
        // sampleRate must already be set here, because framesToDurationUs divides by it. The
        // fourth argument divides the byte size into frames, e.g. 17640 bytes / 4 = 4410 frames,
        // which is 100000 us at 44100 Hz. When the encoding check is false, the sentinel
        // -9223372036854775807 marks the duration as unset.
        this.bufferDurationUs = this.isPassthrough ? framesToDurationUs(bufferSize / outputSampleRate) : -9223372036854775807L;
        this.lastRawPosition = 0L;
        this.wrapCount = 0L;
        this.hasTimestamp = false;
        this.lastTimestampUs = -9223372036854775807L;
        this.stallStartTime = -9223372036854775807L;
        this.lastLatencyCheck = 0L;
        this.lastPositionFrames = 0L;
        this.playbackSpeed = 1.0f;
    }

    public final long framesToDurationUs(long l) {
        // Multiplies before dividing to keep precision, and the result rounds down; e.g. 22050
        // frames at 44100 Hz gives 500000. A zero sampleRate throws ArithmeticException.
        return l * 1000000L / this.sampleRate;
    }

    public final long getCurrentPositionUs() {
        AudioTrack audioTrack = this.audioTrack;
        // Throws NullPointerException when configure has not supplied a track.
        audioTrack.getClass();
        if (this.lastTimestampUs != -9223372036854775807L) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Converts elapsed milliseconds to microseconds, subtracts lastTimestampUs, scales the
            // difference to frames and adds timestampPositionFrames, capped at
            // endPlaybackPosition. For example, 10000 us after the stamp at 44100 Hz adds 441
            // frames.
            return Math.min(this.endPlaybackPosition, (elapsedRealtime * 1000L - this.lastTimestampUs) * this.sampleRate / 1000000L + this.timestampPositionFrames);
        }
        int playState = audioTrack.getPlayState();
        // Play state 1 is AudioTrack.PLAYSTATE_STOPPED, which is reported as position 0.
        if (playState == 1) {
            return 0L;
        }
        // Masking reads the int as unsigned, so negative readings become values up to 2^32 - 1.
        long position = audioTrack.getPlaybackHeadPosition() & 0xFFFFFFFFL;
        if (DeviceUtils2.sdkVersion <= 29) {
            // On SDK 29 and below, a zero reading while playing that follows a non-zero one is
            // treated as a stall. The first stall time is recorded and the previous raw position
            // is returned, so the spurious zero does not bump the wrap counter.
            if (position == 0L && this.lastRawPosition > 0L && playState == 3) {
                if (this.stallStartTime == -9223372036854775807L) {
                    this.stallStartTime = SystemClock.elapsedRealtime();
                }
                return this.lastRawPosition;
            }
            // Any normal reading clears the stall marker.
            this.stallStartTime = -9223372036854775807L;
        }
        // the head position is an unsigned 32-bit counter that may wrap around
        if (this.lastRawPosition > position) {
            ++this.wrapCount;
        }
        this.lastRawPosition = position;
        // Adds 2^32 per wrap; e.g. one wrap with raw position 100 gives 4294967396.
        return position + (this.wrapCount << 32);
    }
}
