package app.ads;

/** Thrown when a sample processor can't take audio of the given sample rate, channel count and encoding. */
public final class UnsupportedFormatException extends Exception {
    public UnsupportedFormatException(int sampleRateHz, int channelCount, int encoding) {
        super(sampleRateHz + "," + channelCount + "," + encoding);
    }
}
