/*
 * Holds the PCM output settings for one audio track and turns them into a platform AudioTrack. The
 * constructor fixes every field and derives bufferSize from AudioTrack.getMinBufferSize, and
 * createAudioTrack later reuses that size with the stored sample rate, channel mask and encoding.
 * getAudioAttributes supplies attributes on API 21 and later, caching the non-tunneling set in the
 * caller's AudioAttributesWrapper. framesToDurationUs converts frame counts at the stored rate.
 */
package app.ads;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

public final class AudioTrackConfig {
    public final Format format;
    public final int bufferSize;
    public final int channelConfig;
    public final int channelCount;
    public final int encoding;
    public final AudioProcessor[] audioProcessors;
    public final int outputMode;
    public final int sampleRate;

    public AudioTrackConfig(Format format, int outputMode, int channelCount, int sampleRate, int channelConfig, int encoding, AudioProcessor[] audioProcessors) {
        this.format = format;
        this.outputMode = outputMode;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.encoding = encoding;
        this.audioProcessors = audioProcessors;
        int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, encoding);
        // -2 is AudioTrack.ERROR_BAD_VALUE, which the platform returns when it rejects this rate,
        // channel mask or encoding; the comparison result is handed to c_2.c before the size is
        // used.
        com.google.android.gms.internal.ads.c_2.c(minBufferSize != -2);
        // The first argument is four times the platform minimum. The other two are 250 ms and 750
        // ms of frames at sampleRate, times channelCount, and the upper one is raised to at least
        // the minimum. For 44100 Hz stereo they are 11025*2 = 22050 and 33075*2 = 66150.
        this.bufferSize = DeviceUtils2.constrainValue(minBufferSize * 4, (int) (250000L * sampleRate / 1000000L) * channelCount,
                Math.max(minBufferSize, (int) (sampleRate * 750000L / 1000000L) * channelCount));
    }

    public static AudioAttributes getAudioAttributes(AudioAttributesWrapper audioAttributesWrapper, boolean tunneling) {
        // Tunneling attributes are built anew on every call and never stored in the wrapper.
        if (tunneling) {
            return new AudioAttributes.Builder().setContentType(3).setFlags(16).setUsage(1).build();
        }
        // The default set is built once per wrapper and reused on later calls.
        if (audioAttributesWrapper.attributes == null) {
            AudioAttributes.Builder usage = new AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1);
            if (DeviceUtils2.sdkVersion >= 29) {
                usage.setAllowedCapturePolicy(1);
            }
            audioAttributesWrapper.attributes = usage.build();
        }
        return audioAttributesWrapper.attributes;
    }

    public final long framesToDurationUs(long frames) {
        // Multiplying before dividing keeps whole microseconds: 22050 frames at 44100 Hz give
        // 500000. A sampleRate of 0 throws ArithmeticException.
        return (frames * 1000000) / this.sampleRate;
    }

    public final AudioTrack createAudioTrack(boolean tunneling, AudioAttributesWrapper audioAttributesWrapper, int sessionId) throws SignalException {
        AudioTrack audioTrack;
        try {
            int sdkInt = DeviceUtils2.sdkVersion;
            // API 29 and later use the builder with offload off, API 21 to 28 use the attributes
            // constructor, and older releases use the legacy stream-type constructor.
            if (sdkInt >= 29) {
                AudioFormat audioFormat = AudioFormats.create(this.sampleRate, this.channelConfig, this.encoding);
                AudioAttributes audioAttributes = getAudioAttributes(audioAttributesWrapper, tunneling);
                audioTrack = new AudioTrack.Builder().setAudioAttributes(audioAttributes).setAudioFormat(audioFormat).setTransferMode(1).setBufferSizeInBytes(this.bufferSize).setSessionId(sessionId).setOffloadedPlayback(false).build();
            } else if (sdkInt >= 21) {
                audioTrack = new AudioTrack(getAudioAttributes(audioAttributesWrapper, tunneling), AudioFormats.create(this.sampleRate, this.channelConfig, this.encoding), this.bufferSize, 1, sessionId);
            } else {
                // On this path a null wrapper throws NullPointerException, as on the other paths
                // that read it.
                audioAttributesWrapper.getClass();
                if (sessionId == 0) {
                    audioTrack = new AudioTrack(3, this.sampleRate, this.channelConfig, this.encoding, this.bufferSize, 1);
                } else {
                    audioTrack = new AudioTrack(3, this.sampleRate, this.channelConfig, this.encoding, this.bufferSize, 1, sessionId);
                }
            }
        } catch (UnsupportedOperationException | IllegalArgumentException e) {
            // Construction failures are reported with state 0, together with the settings that
            // were tried.
            throw new SignalException(0, this.sampleRate, this.channelConfig, this.bufferSize, this.format, false, e);
        }
        // Only state 1 (STATE_INITIALIZED) is returned. Any other state releases the track,
        // ignores release errors and reports that state.
        int state = audioTrack.getState();
        if (state == 1) {
            return audioTrack;
        }
        try {
            audioTrack.release();
        } catch (Exception unused) {
        }
        throw new SignalException(state, this.sampleRate, this.channelConfig, this.bufferSize, this.format, false, null);
    }
}
