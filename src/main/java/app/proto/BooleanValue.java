/*
 * Wraps a boolean as a Value. A null input becomes false, the number form is 1.0 or 0.0, and the
 * string form is "true" or "false". One method name returns the text as a StringValue, and any
 * other name throws IllegalArgumentException.
 */
package app.proto;

import java.util.Iterator;
import java.util.List;

import strings.Strings;
import x1.CallContext;

// A boolean value; a missing boolean counts as false.
public final class BooleanValue implements Value {
    public final boolean value;

    public BooleanValue(Boolean value) {
        this.value = value == null ? false : value.booleanValue();
    }

    @Override
    public final Value copy() {
        // Copies by value, so the copy is equal to the original but is a distinct object.
        return new BooleanValue(Boolean.valueOf(this.value));
    }

    @Override
    public final Double toNumber() {
        return this.value ? 1.0d : 0.0d;
    }

    @Override
    public final String asString() {
        return Boolean.toString(this.value);
    }

    @Override
    public final Boolean asBoolean() {
        return Boolean.valueOf(this.value);
    }

    @Override
    public final Iterator<Value> valuesIterator() {
        return null;
    }

    @Override
    public final Value callMethod(String name, CallContext context, List<Value> args) {
        if (Strings.decode("").equals(name)) {
            return new StringValue(Boolean.toString(this.value));
        }
        throw new IllegalArgumentException(String.format(Strings.decode(""), Boolean.toString(this.value), name));
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hashing depend only on the wrapped boolean, so two instances holding true
        // are equal and share Boolean.TRUE's hash.
        return obj == this || (obj instanceof BooleanValue && ((BooleanValue) obj).value == this.value);
    }

    @Override
    public final int hashCode() {
        return Boolean.valueOf(this.value).hashCode();
    }

    @Override
    public final String toString() {
        return asString();
    }
}
