package app.ads;

import android.media.AudioFormat;

/** Builds the platform audio format of an audio track. */
public final class AudioFormats {
    private AudioFormats() {
    }

    public static AudioFormat create(int sampleRate, int channelConfig, int encoding) {
        return new AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelConfig).setEncoding(encoding).build();
    }
}
