package app.ads;

import java.io.IOException;

// Thrown when a data source fails to open, read or close what a data spec names.
public class DataSourceException extends IOException {
    public DataSourceException(String message, DataSpec2 dataSpec) {
        super(message);
    }

    public DataSourceException(String message, IOException cause, DataSpec2 dataSpec) {
        super(message, cause);
    }

    public DataSourceException(IOException cause, DataSpec2 dataSpec) {
        super(cause);
    }

    public DataSourceException(IOException cause, DataSpec dataSpec) {
        super(cause);
    }

    public DataSourceException(String message, IOException cause, DataSpec dataSpec) {
        super(message, cause);
    }
}
