package app.ads;

import java.io.IOException;

/** A failure of a data source, wrapping the I/O error that caused it. */
public final class SourceException extends IOException {

  public SourceException(IOException cause) {
    super(cause);
  }

  public SourceException(String message, IOException cause) {
    super(message, cause);
  }
}
