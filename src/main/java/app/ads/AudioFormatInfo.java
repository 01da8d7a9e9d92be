/*
 * Holds a PCM format and works out its frame size once at construction. It maps the encoding to
 * bytes per sample and multiplies that by the channel count. Any encoding it does not know yields
 * -1.
 */
package app.ads;

/** The format of PCM audio an audio processor takes or gives: sample rate, channel count, encoding, frame size. */
public final class AudioFormatInfo {
    /**
     * All three inputs are -1, and -1 is not a known encoding, so bytesPerFrame is -1 as well.
     */
    public static final AudioFormatInfo NOT_SET = new AudioFormatInfo(-1, -1, -1);

    public final int sampleRate;
    public final int channelCount;
    public final int encoding;
    public final int bytesPerFrame;

    public AudioFormatInfo(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
        int sampleSize = bytesPerSample(encoding);
        // For encoding 2 with 2 channels, the frame is 2 * 2 = 4 bytes.
        this.bytesPerFrame = sampleSize > 0 ? sampleSize * channelCount : -1;
    }

    private static int bytesPerSample(int encoding) {
        switch (encoding) {
            case 3:
                return 1;
            case 2:
            case 268435456:
                return 2;
            case Integer.MIN_VALUE:
            case 536870912:
                return 3;
            case 4:
            case 1073741824:
            case 805306368:
                return 4;
            default:
                return -1;
        }
    }

    @Override
    public final String toString() {
        return sampleRate + "," + channelCount + "," + encoding;
    }
}
