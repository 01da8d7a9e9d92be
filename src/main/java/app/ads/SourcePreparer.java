package app.ads;

/**
 * Reads the sections of a transport stream table once a section is whole (program tables, splice information).
 */
public interface SourcePreparer {

    void prepareSource(TimestampAdjuster timestampAdjuster, Throttler throttler, EventData eventData);

    void writeSampleData(ByteArrayReader reader);
}
