/*
 * Collects the settings a JSON object writer needs. These are encoders for whole objects keyed by
 * class, single-value encoders keyed by class, a fallback for unregistered types that rejects
 * them, and a flag for skipping null fields. The constructor registers value encoders for String,
 * Boolean and Date.
 */
package json.encoding;

import typed.keys.e_2;
import typed.keys.g_2;
import typed.keys.h_2;
import e9.b_2;
import text.Strings;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class JsonEncoderBuilder implements b_2<JsonEncoderBuilder> {
    public static final DateEncoder DATE_ENCODER = new DateEncoder();
    public final Map<Class<?>, e_2<?>> typeEncoders = new HashMap<>();
    public final Map<Class<?>, g_2<?>> valueEncoders = new HashMap<>();
    public e_2<Object> fallbackEncoder = UnsupportedTypeEncoder.INSTANCE;
    public boolean skipNullValues = false;

    public JsonEncoderBuilder() {
        valueEncoders.put(String.class, StringEncoder.INSTANCE);
        // Each class is removed from the other registry, so it lives in exactly one place. The
        // writer consults typeEncoders first, so an entry left there would win over the value
        // encoder.
        typeEncoders.remove(String.class);
        valueEncoders.put(Boolean.class, BooleanEncoder.INSTANCE);
        typeEncoders.remove(Boolean.class);
        valueEncoders.put(Date.class, DATE_ENCODER);
        typeEncoders.remove(Date.class);
    }

    public static final class StringEncoder implements g_2<String> {
        public static final StringEncoder INSTANCE = new StringEncoder();

        @Override
        public void a(String value, h_2 ctx) throws IOException {
            ctx.c(value);
        }
    }

    public static final class BooleanEncoder implements g_2<Boolean> {
        public static final BooleanEncoder INSTANCE = new BooleanEncoder();

        @Override
        public void a(Boolean value, h_2 ctx) throws IOException {
            ctx.d(value);
        }
    }

    public static final class DateEncoder implements g_2 {
        /**
         * Pattern and time zone are set once, in the static block, and the same formatter is used
         * by every date encode.
         */
        public static final DateFormat DATE_FORMAT =
                new SimpleDateFormat(Strings.get(""), Locale.US);

        static {
            DATE_FORMAT.setTimeZone(TimeZone.getTimeZone(Strings.get("")));
        }

        @Override
        public void a(Object obj, Object ctx) throws IOException {
            // A date becomes a single formatted string, written through the context's c(String) as
            // a bare value.
            String encoded = DATE_FORMAT.format((Date) obj);
            ((h_2) ctx).c(encoded);
        }
    }
}
