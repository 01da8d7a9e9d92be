package app.ads;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

// The UTF-8 charset, as the readers of text fields in media and data streams name it.
public final class Utf8Charset {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
