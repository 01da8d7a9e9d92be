package app.ads;

import java.io.IOException;

public interface StreamSource {
    TimeSource getTimeline();

    long read(StreamInput input) throws IOException;

    void seek(long position);
}
