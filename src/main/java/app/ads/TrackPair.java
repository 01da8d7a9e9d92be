/*
 * Immutable pairing of a Format with its output.
 */
package app.ads;

public final class TrackPair {
    public final Format format;
    public final ConstantHolder2 trackOutput;

    public TrackPair(Format format, ConstantHolder2 trackOutput) {
        this.format = format;
        this.trackOutput = trackOutput;
    }
}
