package app.ads;

// Holds the byte position an extractor asks to read from next.
public final class PositionHolder {
    public long position;
    // As a timeline window: where its first period starts.
    public long positionInFirstPeriodUs;
}
