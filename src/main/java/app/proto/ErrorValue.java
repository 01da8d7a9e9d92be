/*
 * A script value that records an error text and a wrapped value, which is UNDEFINED unless one is
 * given. It can be copied, compared and hashed, but any attempt to read it as a boolean, number or
 * string, or to call a method on it, throws IllegalStateException.
 */
package app.proto;

import x1.CallContext;
import java.util.Iterator;
import java.util.List;

public final class ErrorValue implements Value {

    public final Value wrappedValue;
    public final String errorText;

    public ErrorValue() {
        throw null;
    }

    public ErrorValue(String errorText) {
        this(errorText, Value.UNDEFINED);
    }

    public ErrorValue(String errorText, Value wrappedValue) {
        this.wrappedValue = wrappedValue;
        this.errorText = errorText;
    }

    @Override
    public final Boolean asBoolean() {
        throw new IllegalStateException(text.Strings.decode(""));
    }

    @Override
    public final Double toNumber() {
        throw new IllegalStateException(text.Strings.decode(""));
    }

    @Override
    public final String asString() {
        throw new IllegalStateException(text.Strings.decode(""));
    }

    @Override
    public final Value callMethod(String methodName, CallContext callContext, List<Value> args) {
        throw new IllegalStateException(text.Strings.decode(""));
    }

    @Override
    public final Value copy() {
        // The copy keeps the same text but copies the wrapped value through that value's own copy
        // method.
        return new ErrorValue(this.errorText, this.wrappedValue.copy());
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ErrorValue)) {
            return false;
        }
        ErrorValue other = (ErrorValue) obj;
        return this.errorText.equals(other.errorText) && this.wrappedValue.equals(other.wrappedValue);
    }

    public final int hashCode() {
        // The hash is 31 times the text hash plus the wrapped hash, so a text hash of 2 and a
        // wrapped hash of 5 give 67.
        int hash = this.errorText.hashCode() * 31;
        return this.wrappedValue.hashCode() + hash;
    }

    @Override
    public final Iterator<Value> valuesIterator() {
        // Returns null, not an empty iterator, so callers must check for null before iterating.
        return null;
    }
}
