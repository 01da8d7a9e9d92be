/*
 * Describes one field of a message with a single type code that also says whether the field is a
 * list, a packed list or a oneof member, plus the reflected fields that hold its value, its
 * presence bit and its oneof case. InfoSchema uses the value type and the three shape tests to
 * choose how each field is written, read, merged and checked.
 */
package app.proto;

import java.lang.reflect.Field;

// One field of a message as its message info describes it.
public final class FieldInfo {
    public final int number;
    public final int type;
    public final Field field;
    public final Field presenceField;
    public final int presenceMask;
    public final Field oneofCaseField;
    public final Class<?> messageClass;
    public final boolean required;

    public FieldInfo(int number, int type, Field field, Field presenceField, int presenceMask, Field oneofCaseField,
            Class<?> messageClass, boolean required) {
        this.number = number;
        this.type = type;
        this.field = field;
        this.presenceField = presenceField;
        this.presenceMask = presenceMask;
        this.oneofCaseField = oneofCaseField;
        this.messageClass = messageClass;
        this.required = required;
    }

    // The type of one value: a list's or a oneof's element type as a singular one.
    public final int valueType() {
        // Codes from 51 up are oneof members. For example, 60 gives value type 9.
        if (this.type >= 51) {
            return this.type - 51;
        }
        // Codes 35 to 48 are packed lists. For example, 44 gives value type 9.
        if (this.type >= 35 && this.type <= 48) {
            return this.type - 35;
        }
        // Code 49 is a list whose elements are groups, so it maps to the group value type 17.
        if (this.type == 49) {
            return 17;
        }
        // The remaining list codes start at 18. For example, 27 gives value type 9.
        if (this.type >= 18) {
            return this.type - 18;
        }
        return this.type;
    }

    public final boolean isList() {
        // Code 49 counts as a list but not as packed, and code 50 is neither a list nor a oneof.
        return this.type >= 18 && this.type <= 49;
    }

    public final boolean isPacked() {
        return this.type >= 35 && this.type <= 48;
    }

    public final boolean isOneof() {
        return this.type >= 51;
    }
}
