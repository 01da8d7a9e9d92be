/*
 * A script statement held as a value: the key of an operation and its argument values. It cannot
 * be turned into a number, string or boolean, or have a method called on it, since each of these
 * throws. Two statements are equal when both key and arguments match.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import strings.Strings;
import x1.CallContext;

// A statement of a script: the key of its operation and its argument expressions, run by the evaluator.
public final class FunctionValue2 implements Value {
    public final String name;
    public final List<Value> args;

    public FunctionValue2(String name, List<Value> args) {
        this.name = name;
        // The arguments are copied into a new list, so later changes to the caller's list do not
        // alter the statement, though the argument values themselves are shared.
        this.args = new ArrayList<>();
        this.args.addAll(args);
    }

    @Override
    public final Value copy() {
        return this;
    }

    @Override
    public final Double toNumber() {
        throw new IllegalStateException(Strings.decode(""));
    }

    @Override
    public final String asString() {
        throw new IllegalStateException(Strings.decode(""));
    }

    @Override
    public final Boolean asBoolean() {
        throw new IllegalStateException(Strings.decode(""));
    }

    @Override
    public final Iterator<Value> valuesIterator() {
        // A statement yields no values to iterate, and callers get null rather than an empty
        // iterator.
        return null;
    }

    @Override
    public final Value callMethod(String name, CallContext context, List<Value> args) {
        throw new IllegalStateException(Strings.decode(""));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FunctionValue2)) {
            return false;
        }
        FunctionValue2 other = (FunctionValue2) obj;
        return this.name.equals(other.name) && this.args.equals(other.args);
    }

    @Override
    public final int hashCode() {
        // Combines the same two parts as equals, so equal statements hash alike.
        return this.name.hashCode() * 31 + this.args.hashCode();
    }
}
