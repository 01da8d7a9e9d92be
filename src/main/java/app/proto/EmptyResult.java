/*
 * Result that never holds a value: isPresent is false, getValue throws IllegalStateException, and
 * EMPTY is one shared instance.
 */
package app.proto;

import app.text.Strings;
import flags.ResultBase;

public final class EmptyResult<T> extends ResultBase<T> {
    public static final EmptyResult<Object> EMPTY;

    static {
        EmptyResult<Object> f = new EmptyResult<>();
        EMPTY = f;
    }

    public EmptyResult() {
    }

    @Override
    public T getValue() {
        throw new IllegalStateException(Strings.decode(""));
    }

    @Override
    public boolean isPresent() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        // Only the same object counts as equal, so a fixed hash code keeps equals and hashCode
        // consistent.
        return o == this;
    }

    @Override
    public int hashCode() {
        return 2040732332;
    }

    @Override
    public String toString() {
        return Strings.decode("");
    }
}
