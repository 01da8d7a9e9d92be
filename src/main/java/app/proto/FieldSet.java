/*
 * Stores values keyed by descriptors in a lockable map, checking each value's Java type against
 * the descriptor's key type before it goes in. Packed descriptors take a List, which is copied and
 * checked element by element; other descriptors take a single value. clone rebuilds a new set by
 * replaying setField over the map's array entries and then its overflow entries. The boolean
 * constructor builds a zero-capacity map that is made immutable at once.
 */
package app.proto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import r2.Strings;

public final class FieldSet<T extends Keyed<T>> {
    public static final int zero = 0;
    public final FieldMap<T, Object> fields;
    public boolean frozen;
    public boolean immutable;

    static {
        // Builds one frozen empty set when the class loads; the instance is not stored.
        new FieldSet(true);
    }

    public FieldSet() {
        this.fields = new LockableMessageMap(16);
    }

    public static final void checkFieldType(Keyed descriptor, Object obj) {
        boolean valid = false;
        FieldType keyType = descriptor.getKeyType();
        // A null value fails here with NullPointerException before any type check.
        Objects.requireNonNull(obj);
        // Dispatches on the ordinal of the key's Java type. For example, ordinal 6 accepts a
        // ByteString or a raw byte array, and ordinal 7 accepts an Integer or an enum value. Any
        // other ordinal leaves valid false and so always throws.
        switch (keyType.javaType.ordinal()) {
            case 0:
                valid = obj instanceof Integer;
                break;
            case 1:
                valid = obj instanceof Long;
                break;
            case 2:
                valid = obj instanceof Float;
                break;
            case 3:
                valid = obj instanceof Double;
                break;
            case 4:
                valid = obj instanceof Boolean;
                break;
            case 5:
                valid = obj instanceof String;
                break;
            case 6:
                valid = obj instanceof ByteString || obj instanceof byte[];
                break;
            case 7:
                valid = obj instanceof Integer || obj instanceof EnumLite;
                break;
            case 8:
                valid = obj instanceof DataSource;
                break;
            default:
                break;
        }
        if (!valid) {
            // The message receives the field number, the expected Java type and the class name of
            // the rejected value.
            Object[] args = new Object[]{descriptor.getNumber(), descriptor.getKeyType().javaType, obj.getClass().getName()};
            throw new IllegalArgumentException(String.format(Strings.decode(""), args));
        }
    }

    public final void setField(T descriptor, Object obj) {
        // For a packed descriptor the caller's list is copied first, so later changes to that list
        // do not reach the stored value, and each element is checked; a non-list value is
        // rejected.
        if (descriptor.isPacked()) {
            if (obj instanceof List) {
                List copy = new ArrayList();
                copy.addAll((List) obj);
                int size = copy.size();
                for (int i = 0; i < size; i++) {
                    checkFieldType(descriptor, copy.get(i));
                }
                obj = copy;
            } else {
                throw new IllegalArgumentException(Strings.decode(""));
            }
        } else {
            checkFieldType(descriptor, obj);
        }
        // Replaces any earlier value stored for the same descriptor.
        this.fields.put(descriptor, obj);
    }

    @Override
    public final Object clone() {
        // The copy starts with a fresh 16-slot map that is not frozen, whatever this set's state.
        FieldSet copy = new FieldSet<>();
        for (int i = 0; i < this.fields.arrayEntryCount(); i++) {
            Map.Entry<T, Object> entry = this.fields.arrayEntryAt(i);
            copy.setField(entry.getKey(), entry.getValue());
        }
        FieldMap<T, Object> fieldMap = this.fields;
        // Overflow entries are walked only when there are any; otherwise the shared empty iterable
        // is used.
        for (Object obj: (fieldMap.overflowEntries.isEmpty() ? EmptyIterables.EMPTY_ITERABLE : fieldMap.overflowEntries.entrySet())) {
            Map.Entry entry = (Map.Entry)obj;
            copy.setField((Keyed) entry.getKey(), entry.getValue());
        }
        // Only the immutable flag carries over; frozen stays false in the copy.
        copy.immutable = this.immutable;
        return copy;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof FieldSet)) {
            return false;
        }
        return this.fields.equals(((FieldSet)obj).fields);
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }

    public FieldSet(boolean immutable) {
        this.fields = new LockableMessageMap(0);
        // A new object starts with frozen false, so the map is made immutable here and frozen is
        // set.
        if(!this.frozen) {
            ((LockableMessageMap)this.fields).makeImmutable();
            this.frozen = true;
        }
        if(!this.frozen) {
            ((LockableMessageMap)this.fields).makeImmutable();
            this.frozen = true;
        }
    }
}
