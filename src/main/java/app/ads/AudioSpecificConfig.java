package app.ads;

// What an AAC AudioSpecificConfig holds: the sample rate, the channel count and the codecs string.
public final class AudioSpecificConfig {
    public final int sampleRateHz;
    public final int channelCount;
    public final String codecs;

    public AudioSpecificConfig(int sampleRateHz, int channelCount, String codecs) {
        this.sampleRateHz = sampleRateHz;
        this.channelCount = channelCount;
        this.codecs = codecs;
    }
}
