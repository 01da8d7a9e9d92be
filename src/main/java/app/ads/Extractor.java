package app.ads;

import java.io.IOException;

// Reads a container format from an input: sniffs it, then yields its tracks' formats and samples to an output.
public interface Extractor {
    boolean sniff(ExtractorInput input) throws IOException;

    void init(Throttler output);

    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

    void seek(long position, long timeUs);
}
