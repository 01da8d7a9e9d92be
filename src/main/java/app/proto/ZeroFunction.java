/*
 * Script function with a fixed name that ignores its arguments and returns a new number value of
 * zero on every call.
 */
package app.proto;

import java.util.List;

import r2.Strings;
import x1.CallContext;

public final class ZeroFunction extends ScriptObject {
    public ZeroFunction() {
        super(Strings.decode(""));
    }

    @Override
    public final Value invoke(CallContext context, List<Value> list) {
        return new NumberValue(Double.valueOf(0.0d));
    }
}
