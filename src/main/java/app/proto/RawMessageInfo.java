/*
 * Decodes a compact layout string into a list of FieldInfo entries. The constructor reads the
 * first encoded value as flags, and getSerializedSize and isInitialized report bits of it.
 * fields() rewinds the shared position cursor, skips the header, then walks each field entry,
 * pairing it with Java fields found by reflection from names in objects. Because position and
 * objects are mutated as it reads, interleaved calls on one instance would disturb each other.
 */
package app.proto;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

// A message's field layout in the compact form generated messages give: flags, counts, then number and type
// of each field, with the Java fields named in objects.
public final class RawMessageInfo implements MessageView {
    public final DataSource defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;
    public int position;

    /**
     * Empty info leaves flags at 0, which reports syntax 2 and no message-set format.
     */
    public RawMessageInfo(DataSource defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        this.position = 0;
        this.flags = info.isEmpty() ? 0 : next();
    }

    @Override
    public final DataSource getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    // The syntax: 1 for proto2, 2 for proto3.
    @Override
    public final int getSerializedSize() {
        return (this.flags & 1) == 1 ? 1 : 2;
    }

    // Whether the message uses the message-set wire format.
    @Override
    public final boolean isInitialized() {
        return (this.flags & 2) == 2;
    }

    /**
     * Decodes one variable-length number at the cursor. A char below 0xD800 is the value itself.
     * Otherwise each char at or above 0xD800 adds its low 13 bits at shifts of 0, 13, 26 and so
     * on, and the first char below 0xD800 ends the number at the next shift. For example, chars
     * 0xE005 then 0x0002 give 5 | (2 << 13) = 16389.
     */
    private int next() {
        int value = this.info.charAt(this.position++);
        if (value < 0xD800) {
            return value;
        }
        int result = value & 0x1FFF;
        int shift = 13;
        while ((value = this.info.charAt(this.position++)) >= 0xD800) {
            result |= (value & 0x1FFF) << shift;
            shift += 13;
        }
        return result | (value << shift);
    }

    /**
     * Climbs from the class through its superclasses and returns the first declared field with
     * that name, made accessible; a subclass field hides a same-named superclass field. If no
     * class up to Object declares it, a RuntimeException carrying the name is thrown.
     */
    public static Field reflectField(Class<?> messageClass, String name) {
        for (Class<?> c = messageClass; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new RuntimeException(name);
    }

    /**
     * Resolves objects[index] lazily: a String name is looked up once and the Field is stored back
     * in its place, so later calls skip reflection. Any entry here must be a Field or a String.
     */
    private Field fieldAt(Class<?> messageClass, int index) {
        Object o = this.objects[index];
        if (o instanceof Field) {
            return (Field) o;
        }
        Field field = reflectField(messageClass, (String) o);
        this.objects[index] = field;
        return field;
    }

    // The message's fields in the order the info lists them.
    public final List<FieldInfo> fields() {
        List<FieldInfo> fields = new ArrayList<>();
        if (this.info.isEmpty()) {
            return fields;
        }
        // Rewinds the cursor because the constructor or an earlier call left it further along; the
        // first value is the flags, already stored.
        this.position = 0;
        next();
        int fieldCount = next();
        if (fieldCount == 0) {
            return fields;
        }
        int oneofCount = next();
        int hasBitsCount = next();
        // These six header values are read only to move the cursor to the first field entry.
        next();
        next();
        next();
        next();
        next();
        next();
        // objects begins with two entries per oneof (value field, then case field), then one per
        // has-bits word, then the per-field entries. With 1 oneof and 1 has-bits word, the first
        // field name sits at index 3.
        int objectsPosition = oneofCount * 2 + hasBitsCount;
        Class<?> messageClass = this.defaultInstance.getClass();
        while (this.position < this.info.length()) {
            int number = next();
            int typeWithBits = next();
            int type = typeWithBits & 0xFF;
            boolean required = (typeWithBits & 0x100) != 0;
            // Types 51 and above are oneof members; subtracting 51 gives the value type. Only
            // value types 9 and 17 consume a class from objects, and 12 consumes a slot only under
            // flag bit 1. Value and case fields come from the oneof's pair at oneofIndex * 2.
            if (type >= 51) {
                int oneofIndex = next();
                int valueType = type - 51;
                Class<?> messageType = null;
                if (valueType == 9 || valueType == 17) {
                    messageType = (Class<?>) this.objects[objectsPosition++];
                } else if (valueType == 12 && (this.flags & 1) == 1) {
                    objectsPosition++;
                }
                Field valueField = fieldAt(messageClass, oneofIndex * 2);
                Field caseField = fieldAt(messageClass, oneofIndex * 2 + 1);
                fields.add(new FieldInfo(number, type, valueField, null, 0, caseField, messageType, required));
                continue;
            }
            // The name entry is always consumed first, and is looked up directly rather than
            // cached through fieldAt.
            Field field = reflectField(messageClass, (String) this.objects[objectsPosition++]);
            Class<?> messageType = null;
            // Types 9 and 17 take their class from the Java field's type, while 27 and 49 take it
            // from the next object. Types 12, 30 and 44 skip one object only under flag bit 1.
            // Type 50 skips one object, plus a second when bit 0x800 is set.
            if (type == 9 || type == 17) {
                messageType = field.getType();
            } else if (type == 27 || type == 49) {
                messageType = (Class<?>) this.objects[objectsPosition++];
            } else if (type == 12 || type == 30 || type == 44) {
                if ((this.flags & 1) == 1) {
                    objectsPosition++;
                }
            } else if (type == 50) {
                objectsPosition++;
                if ((typeWithBits & 0x800) != 0) {
                    objectsPosition++;
                }
            }
            Field presenceField = null;
            int presenceMask = 0;
            // A presence index is read for types up to 17 when flag bit 1 or entry bit 0x1000 is
            // set. With 1 oneof, index 37 picks objects[37 / 32 + 2] = objects[3] and mask 1 << 5.
            boolean hasBit = ((this.flags & 1) == 1 || (typeWithBits & 0x1000) != 0) && type <= 17;
            if (hasBit) {
                int hasBitsIndex = next();
                presenceField = fieldAt(messageClass, hasBitsIndex / 32 + oneofCount * 2);
                presenceMask = 1 << (hasBitsIndex % 32);
            }
            fields.add(new FieldInfo(number, type, field, presenceField, presenceMask, null, messageType, required));
        }
        return fields;
    }
}
