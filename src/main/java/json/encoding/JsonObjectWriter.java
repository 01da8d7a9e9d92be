/*
 * Streams Java values as JSON through Android's JsonWriter. The field methods b, e, f and a write
 * a name and then a value, and c and d write bare values. encodeValue dispatches in a fixed order:
 * null, Number, arrays (byte[] as Base64), collections, maps with String keys, class-keyed object
 * encoders, value encoders, enums by name, and finally the fallback encoder. Object encoders call
 * back into this writer's field methods while the object is open. Checked exceptions inside
 * encodeValue leave it undeclared through sneakyThrow.
 */
package json.encoding;

import android.util.Base64;
import android.util.JsonWriter;

import typed.keys.b_2;
import typed.keys.c_2;
import typed.keys.NamedBindings;
import typed.keys.e_2;
import typed.keys.f_2;
import typed.keys.g_2;
import typed.keys.h_2;
import text.Strings;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

public final class JsonObjectWriter implements f_2, h_2 {
    public final JsonWriter jsonWriter;
    public final Map<Class<?>, e_2<?>> typeEncoders;
    public final Map<Class<?>, g_2<?>> valueEncoders;
    public final e_2<Object> fallbackEncoder;
    public final boolean skipNullValues;

    /**
     * When this is false, checkValueAllowed rejects the write with IllegalStateException before
     * anything reaches the JsonWriter.
     */
    public boolean valueAllowed = true;

    public JsonObjectWriter(
            Writer writer,
            Map<Class<?>, e_2<?>> typeEncoders,
            Map<Class<?>, g_2<?>> valueEncoders,
            e_2<Object> fallbackEncoder,
            boolean skipNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.typeEncoders = typeEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.skipNullValues = skipNullValues;
    }

    @Override
    public f_2 b(NamedBindings field, Object obj) throws IOException {
        // Object-valued fields go through addField and so honour skipNullValues. The primitive
        // overloads e, f and a always write their name and value.
        return addField(field.name, obj);
    }

    @Override
    public f_2 e(NamedBindings field, long val) throws IOException {
        checkValueAllowed();
        jsonWriter.name(field.name);
        checkValueAllowed();
        jsonWriter.value(val);
        return this;
    }

    @Override
    public f_2 f(NamedBindings field, int val) throws IOException {
        checkValueAllowed();
        jsonWriter.name(field.name);
        checkValueAllowed();
        jsonWriter.value(val);
        return this;
    }

    @Override
    public f_2 a(NamedBindings field, boolean val) throws IOException {
        checkValueAllowed();
        jsonWriter.name(field.name);
        checkValueAllowed();
        jsonWriter.value(val);
        return this;
    }

    @Override
    public h_2 c(String value) throws IOException {
        checkValueAllowed();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public h_2 d(boolean value) throws IOException {
        checkValueAllowed();
        jsonWriter.value(value);
        return this;
    }

    public JsonObjectWriter addField(String name, Object obj) throws IOException {
        // With skipNullValues set, a null field is left out entirely, name included. For example,
        // ("x", null) writes nothing when skipping and "x":null when not.
        if (!skipNullValues || obj != null) {
            checkValueAllowed();
            jsonWriter.name(name);
            if (obj == null) {
                jsonWriter.nullValue();
            } else {
                encodeValue(obj, false);
            }
        }
        return this;
    }

    public JsonObjectWriter encodeValue(Object obj, boolean inlineEntity) {
        try {
            // Inline mode writes an entity's fields into an object that is already open. Null,
            // arrays, collections, dates, enums and numbers produce one value rather than fields,
            // so they are rejected with c_2, whose message is formatted with their class or null.
            if (inlineEntity && (obj == null
                    || obj.getClass().isArray() ||
                    obj instanceof Collection ||
                    obj instanceof Date ||
                    obj instanceof Enum ||
                    obj instanceof Number)) {
                throw new c_2(String.format(Strings.get(""), obj == null ? null : obj.getClass()));
            }

            if (obj == null) {
                jsonWriter.nullValue();
                return this;
            } else if (obj instanceof Number) {
                jsonWriter.value((Number) obj);
                return this;
            } else if (obj.getClass().isArray()) {
                // A byte[] becomes one Base64 string with no line breaks; for example, {1, 2, 3}
                // is written as "AQID".
                if (obj instanceof byte[]) {
                    byte[] byteArray = (byte[]) obj;
                    checkValueAllowed();
                    jsonWriter.value(Base64.encodeToString(byteArray, Base64.NO_WRAP));
                } else {
                    jsonWriter.beginArray();
                    // Primitive arrays write their elements directly. Number[] and other object
                    // arrays recurse with inline set to false, so their elements may be nulls,
                    // maps or entities.
                    if (obj instanceof int[]) {
                        for (int x : (int[]) obj) {
                            jsonWriter.value(x);
                        }
                    } else if (obj instanceof long[]) {
                        for (long x : (long[]) obj) {
                            checkValueAllowed();
                            jsonWriter.value(x);
                        }
                    } else if (obj instanceof double[]) {
                        for (double x : (double[]) obj) {
                            jsonWriter.value(x);
                        }
                    } else if (obj instanceof boolean[]) {
                        for (boolean x : (boolean[]) obj) {
                            jsonWriter.value(x);
                        }
                    } else if (obj instanceof Number[]) {
                        for (Number x : (Number[]) obj) {
                            encodeValue(x, false);
                        }
                    } else {
                        for (Object x : (Object[]) obj) {
                            encodeValue(x, false);
                        }
                    }
                    jsonWriter.endArray();
                }
                return this;
            } else if (obj instanceof Collection) {
                jsonWriter.beginArray();
                for (Object o : (Collection<?>) obj) {
                    encodeValue(o, false);
                }
                jsonWriter.endArray();
                return this;
            } else if (obj instanceof Map) {
                jsonWriter.beginObject();
                // Map keys must be Strings. Any other key, such as the Integer 1, fails the cast,
                // and the ClassCastException is rethrown as c_2 naming the key and its class.
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
                    Object key = entry.getKey();
                    try {
                        addField((String) key, entry.getValue());
                    } catch (ClassCastException e) {
                        throw new c_2(String.format(Strings.get(""), key, key.getClass()), e);
                    }
                }
                jsonWriter.endObject();
                return this;
            }

            // The lookup uses the exact runtime class, so a subclass of a registered class does
            // not match. An object encoder writes fields, and braces are added around them unless
            // the fields are being inlined.
            b_2 objectEncoder = typeEncoders.get(obj.getClass());
            if (objectEncoder != null) {
                if (!inlineEntity) {
                    jsonWriter.beginObject();
                }
                objectEncoder.a(obj, this);
                if (!inlineEntity) {
                    jsonWriter.endObject();
                }
                return this;
            }

            // Value encoders write one bare value, without braces. An enum with no registered
            // encoder is written as its name(), so RED becomes "RED".
            b_2 valueEncoder = valueEncoders.get(obj.getClass());
            if (valueEncoder != null) {
                valueEncoder.a(obj, this);
                return this;
            } else if (obj instanceof Enum<?>) {
                c(((Enum) obj).name());
                return this;
            }

            // Anything left over goes to the fallback with the same brace handling. The builder's
            // default fallback throws c_2 for the value's class.
            b_2 encoder = fallbackEncoder;
            if (!inlineEntity) {
                jsonWriter.beginObject();
            }
            encoder.a(obj, this);
            if (!inlineEntity) {
                jsonWriter.endObject();
            }
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void checkValueAllowed() {
        if (!valueAllowed) {
            throw new IllegalStateException(Strings.get(""));
        }
    }

    // Rethrows checked exceptions such as IOException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the original throwable is thrown as it is.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...), since
        // this method cannot return normally.
        throw (T) thrown;
    }
}
