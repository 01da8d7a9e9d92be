package app.ads;

// Writes the samples of an extractor's audio data chunk to a track output.
public interface AudioSink {
    // Called once the data chunk's start and end are known.
    void write(int dataStartPosition, long dataEndPosition);

    // Reads up to the bytes left of the chunk and outputs whole samples; true once the chunk is done.
    boolean drain(ExtractorInput input, long bytesLeft);

    // Called after a seek, with the time of the next sample.
    void reset(long timeUs);
}
