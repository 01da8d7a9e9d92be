/*
 * Declares the conversions, iteration and method calls every script value supports, together with
 * shared constant values.
 */
package app.proto;

import java.util.Iterator;
import java.util.List;

import strings.Strings;
import x1.CallContext;

// A value of the script interpreter: its conversions, its iteration and its methods.
public interface Value {
    Value UNDEFINED = new HiddenValue();
    Value NULL = new EmptyValue();
    /**
     * CONTINUE, BREAK and RETURN are each an ErrorValue, so UserFunction.invoke stops its body on
     * any of them.
     */
    Value CONTINUE = new ErrorValue(Strings.decode(""));
    Value BREAK = new ErrorValue(Strings.decode(""));
    Value RETURN = new ErrorValue(Strings.decode(""));
    Value TRUE = new BooleanValue(Boolean.TRUE);
    Value FALSE = new BooleanValue(Boolean.FALSE);
    Value EMPTY_STRING = new StringValue("");

    Value copy();

    Double toNumber();

    String asString();

    Boolean asBoolean();

    Iterator<Value> valuesIterator();

    Value callMethod(String name, CallContext context, List<Value> args);
}
