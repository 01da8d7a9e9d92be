/*
 * Script object that registers one property on construction, a VariableFunction around the given
 * holder; calling the object itself returns UNDEFINED.
 */
package app.proto;

import x1.CallContext;
import java.util.List;
import java.util.Map;

public final class ProxyFunctionHolder extends ScriptObject {
    public ProxyFunctionHolder(String str, common.Holder holder) {
        super(text.Strings.decode(""));
        Map<String, Value> properties = this.properties;
        text.Strings.decode("");
        VariableFunction variableFunction = new VariableFunction(holder);
        properties.put(text.Strings.decode(""), variableFunction);
    }

    @Override
    public final Value invoke(CallContext callContext, List<Value> list) {
        return Value.UNDEFINED;
    }
}
