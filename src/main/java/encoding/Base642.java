package encoding;

import android.util.Base64;

/** Base64 text of bytes, one line, with the URL-safe alphabet; decodes what it encodes. */
public final class Base642 {
    public static final int FLAGS = Base64.NO_WRAP | Base64.URL_SAFE;

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, FLAGS);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, FLAGS);
    }
}
