/*
 * Reader contract: createTrack receives the track setup, appendData takes bytes and may throw, and
 * flush is separate.
 */
package app.ads;

public interface TrackExtractor {

    void createTrack(TimestampAdjuster timestampAdjuster, Throttler source, EventData eventData);

    void appendData(ByteArrayReader s, int i) throws BaseException;

    void flush();
}
