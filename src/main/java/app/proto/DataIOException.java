/*
 * IOException carrying a cause; the two-argument form appends str to a prefix, writing null as
 * "null".
 */
package app.proto;

import java.io.IOException;
import text.Strings;

public final class DataIOException extends IOException {
  public DataIOException(String str, Throwable th) {
    super(Strings.decode("").concat(String.valueOf(str)), th);
  }

  public DataIOException(Throwable th) {
    super(Strings.decode(""), th);
  }
}
