package app.proto;

import java.util.List;

public final class UndefinedFunction extends ScriptObject {
    public UndefinedFunction() {
        super(text.Strings.decode(""));
    }

    @Override
    public final Value invoke(x1.CallContext callContext, List<Value> arguments) {
        return Value.UNDEFINED;
    }
}
