package app.ads;

public interface TrackExtractor {

    void createTrack(TimestampAdjuster timestampAdjuster, MediaFormat2Source source, EventData eventData);

    void appendData(ByteArrayReader s, int i) throws BaseException;

    void flush();
}
