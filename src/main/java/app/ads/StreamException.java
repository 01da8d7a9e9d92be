/*
 * IOException subtype created with no message or cause.
 */
package app.ads;

import java.io.IOException;

public final class StreamException extends IOException {
  public StreamException(int i) {
    super();
  }
}
