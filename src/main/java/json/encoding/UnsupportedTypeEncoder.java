/*
 * Fallback object encoder that writes nothing and throws c_2 with the value's canonical class
 * name, so any type without a registered encoder fails to encode.
 */
package json.encoding;

import typed.keys.c_2;
import typed.keys.e_2;
import text.Strings;

public final class UnsupportedTypeEncoder implements e_2 {
    public static final UnsupportedTypeEncoder INSTANCE = new UnsupportedTypeEncoder();

    @Override
    public final void a(Object obj, Object ctx) {
        throw new c_2(Strings.get("") + obj.getClass().getCanonicalName());
    }
}
