package app.proto;

import app.support.CoreHelpers;
import java.util.List;
import strings.Strings;
import x1.CallContext;

// String-keyed property access on script values.
public interface PropertyContainer
{
    Value get(String key);

    boolean has(String key);

    void put(String key, Value value);

    // Calls the method a script names on an object: a function stored under that name, or the own-property test.
    static Value callProperty(PropertyContainer target, Value method, CallContext context, List<Value> args)
    {
        String name = method.asString();
        if (target.has(name))
        {
            Value function = target.get(name);
            if (function instanceof ScriptObject)
            {
                return ((ScriptObject) function).invoke(context, args);
            }
            throw new IllegalArgumentException(String.format(Strings.decode(""), name));
        }
        if (Strings.decode("").equals(name))
        {
            CoreHelpers.checkExactArgCount(Strings.decode(""), 1, args);
            return target.has(context.evaluate(args.get(0)).asString()) ? Value.TRUE : Value.FALSE;
        }
        throw new IllegalArgumentException(String.format(Strings.decode(""), name));
    }
}
