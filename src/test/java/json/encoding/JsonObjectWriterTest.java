/*
 * Tests JsonObjectWriter with encoders put into a JsonEncoderBuilder's maps. Chapter holds one
 * field of each kind the writer is checked on: a string, a long above the int range, a boolean, an
 * array of registered objects, a byte array, a map holding a list, and a null. Its expected JSON
 * pins the output for each. encode builds a writer from the builder's maps, fallback and null
 * setting, writes one value, and flushes jsonWriter before reading the StringWriter so buffered
 * output is included. The second test expects c_2 for a type with no registered encoder, for a
 * non-string map key, and for a number written inline.
 */
package json.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import typed.keys.NamedBindings;
import typed.keys.c_2;
import typed.keys.e_2;
import typed.keys.f_2;

@RunWith(RobolectricTestRunner.class)
public class JsonObjectWriterTest {

    /**
     * The enum value is expected in the output as its name, "PAGE".
     */
    enum Kind { PAGE }

    static final class Page {
        final int number;
        final Kind kind;

        Page(int number) {
            this.number = number;
            this.kind = Kind.PAGE;
        }
    }

    static final class Chapter {
        String title = "One";
        /**
         * 3000000000 exceeds Integer.MAX_VALUE (2147483647), so the expected output checks that
         * the long is written whole rather than narrowed.
         */
        long size = 3000000000L;
        boolean read = true;
        Object[] pages = {new Page(1), new Page(2)};
        /**
         * Expected as the string "AQI=", the standard Base64 of the bytes 1 and 2, rather than as
         * a JSON array of numbers.
         */
        byte[] cover = {1, 2};
        /**
         * The one entry holds a list value, which is expected as a nested object containing an
         * array.
         */
        Map<String, Object> extras = new LinkedHashMap<>(Collections.singletonMap("tags", Arrays.asList("a", "b")));
        /**
         * Written as null by default; the skipping builder below drops the field instead.
         */
        String note = null;
    }

    static final e_2<Page> PAGE_ENCODER = (page, ctx) -> {
        ctx.f(NamedBindings.of("number"), page.number);
        ctx.b(NamedBindings.of("kind"), page.kind);
    };

    static final e_2<Chapter> CHAPTER_ENCODER = new e_2<Chapter>() {
        @Override
        public void a(Chapter chapter, f_2 ctx) throws IOException {
            ctx.b(NamedBindings.of("title"), chapter.title)
                    .e(NamedBindings.of("size"), chapter.size)
                    .a(NamedBindings.of("read"), chapter.read)
                    .b(NamedBindings.of("pages"), chapter.pages)
                    .b(NamedBindings.of("cover"), chapter.cover)
                    .b(NamedBindings.of("extras"), chapter.extras)
                    .b(NamedBindings.of("note"), chapter.note);
        }
    };

    private static String encode(JsonEncoderBuilder builder, Object value) throws IOException {
        StringWriter out = new StringWriter();
        JsonObjectWriter writer = new JsonObjectWriter(out, builder.typeEncoders, builder.valueEncoders,
                builder.fallbackEncoder, builder.skipNullValues);
        // false is the inline flag; the second test shows that a number passed with true is
        // refused.
        writer.encodeValue(value, false);
        writer.jsonWriter.flush();
        return out.toString();
    }

    private static JsonEncoderBuilder registered() {
        JsonEncoderBuilder builder = new JsonEncoderBuilder();
        builder.typeEncoders.put(Chapter.class, CHAPTER_ENCODER);
        builder.typeEncoders.put(Page.class, PAGE_ENCODER);
        return builder;
    }

    @Test
    public void writesAnObjectWithItsRegisteredEncoders() throws IOException {
        assertEquals("{\"title\":\"One\",\"size\":3000000000,\"read\":true,"
                        + "\"pages\":[{\"number\":1,\"kind\":\"PAGE\"},{\"number\":2,\"kind\":\"PAGE\"}],"
                        + "\"cover\":\"AQI=\",\"extras\":{\"tags\":[\"a\",\"b\"]},\"note\":null}",
                encode(registered(), new Chapter()));

        JsonEncoderBuilder skipping = registered();
        // With skipNullValues set, the null note field is left out entirely, key included.
        skipping.skipNullValues = true;
        assertFalse(encode(skipping, new Chapter()).contains("note"));
    }

    @Test
    public void refusesWhatNoEncoderCanWrite() {
        // no encoder for the type: the fallback refuses it
        assertThrows(c_2.class, () -> encode(new JsonEncoderBuilder(), new Chapter()));
        // a map key that is no string
        assertThrows(c_2.class, () -> encode(registered(), Collections.singletonMap(1, "x")));
        // a number can't stand inline for an object's fields
        StringWriter out = new StringWriter();
        // Built by hand so it can pass UnsupportedTypeEncoder.INSTANCE as the fallback and call
        // encodeValue with true.
        JsonObjectWriter writer = new JsonObjectWriter(out, registered().typeEncoders,
                registered().valueEncoders, UnsupportedTypeEncoder.INSTANCE, false);
        assertThrows(c_2.class, () -> writer.encodeValue(5, true));
    }
}
