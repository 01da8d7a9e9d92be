/*
 * Script function with a fixed name whose invoke ignores its arguments and returns this same
 * function object.
 */
package app.proto;

import java.util.List;

import r2.Strings;
import x1.CallContext;

public final class SelfFunction extends ScriptObject {
    public SelfFunction() {
        super(Strings.decode(""));
    }

    @Override
    public final Value invoke(CallContext context, List<Value> list) {
        return this;
    }
}
