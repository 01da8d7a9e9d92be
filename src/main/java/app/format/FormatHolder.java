package app.format;

import app.ads.Format;

/** Holds the format a sample stream read last (SampleStream.readData returns -5 when it set one). */
public final class FormatHolder {
    public Format format;
}
