/*
 * Static helpers for messages: a shared charset and empty byte array, merging one message into a
 * builder of another, and hash helpers for long and boolean fields.
 */
package app.proto;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import text.Strings;

public final class ProtoUtil {
  public static final Charset CHARSET = Charset.forName(Strings.decode(""));
  public static final byte[] EMPTY_BYTES;

  static {
    Charset.forName(Strings.decode(""));
    byte[] bArr = new byte[0];
    EMPTY_BYTES = bArr;
    ByteBuffer.wrap(bArr);
  }

  public static Object mergeFrom(Object obj, Object obj2) {
    DataSource dataSource = (DataSource) obj;
    AbstractMessage builder = dataSource.toBuilder();
    DataSource dataSource2 = (DataSource) obj2;
    // getClass() here only fails fast with NullPointerException if toBuilder returned null.
    builder.getClass();
    BuilderBase abstractMessage = (BuilderBase) builder;
    // The merge runs only when obj2 is an instance of the builder's message type; otherwise an
    // IllegalArgumentException is thrown.
    if (abstractMessage.defaultInstance.getClass().isInstance(dataSource2)) {
      abstractMessage.mergeFrom((AbstractMessage3) dataSource2);
      return abstractMessage.buildPartial();
    }
    throw new IllegalArgumentException(Strings.decode(""));
  }

  public static int hashLong(long j) {
    // Folds the high 32 bits into the low ones, as Long.hashCode does. For example, 0x100000001L
    // hashes to 0.
    return (int) (j ^ (j >>> 32));
  }

  public static int hashBoolean(boolean z) {
    // Uses the same constants as Boolean.hashCode.
    return z ? 1231 : 1237;
  }
}
