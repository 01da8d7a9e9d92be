/*
 * Script object whose invocation ignores its context and arguments and returns UNDEFINED.
 */
package app.proto;

import x1.CallContext;
import java.util.List;

public final class UndefinedFunction extends ScriptObject {
    public UndefinedFunction() {
        super(text.Strings.decode(""));
    }

    @Override
    public final Value invoke(CallContext callContext, List<Value> arguments) {
        return Value.UNDEFINED;
    }
}
