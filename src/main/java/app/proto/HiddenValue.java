/*
 * The undefined value: its copy is the shared Value.UNDEFINED, it converts to NaN and to false,
 * and calling a method on it throws with the method name in the message. Every instance equals
 * every other, so all of them hash to the same constant 1.
 */
package app.proto;

import java.util.Iterator;
import java.util.List;

import strings.Strings;
import x1.CallContext;

// The undefined value.
public final class HiddenValue implements Value {
    @Override
    public final Value copy() {
        return Value.UNDEFINED;
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final String asString() {
        return Strings.decode("");
    }

    @Override
    public final Boolean asBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final Iterator<Value> valuesIterator() {
        return null;
    }

    @Override
    public final Value callMethod(String name, CallContext context, List<Value> args) {
        throw new IllegalStateException(String.format(Strings.decode(""), name));
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof HiddenValue;
    }

    @Override
    public final int hashCode() {
        return 1;
    }
}
