package app.ads;

import java.io.IOException;

public interface StreamSource {
    TimeSource getTimeline();

    long read(ExtractorInput input) throws IOException;

    void seek(long position);
}
