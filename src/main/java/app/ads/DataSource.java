package app.ads;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

// A source of media bytes: opened on a data spec, read, then closed; transfer listeners hear of each step.
public interface DataSource extends ByteReader {
    void addTransferListener(SessionListener listener);

    long open(DataSpec dataSpec) throws IOException;

    Uri getUri();

    Map<String, List<String>> getResponseHeaders();

    void close() throws IOException;
}
