/*
 * Script object that, at construction, puts two named members into its members map, an
 * UndefinedFunction and a ZeroFunction; invoking the object itself returns undefined.
 */
package app.proto;

import java.util.List;
import java.util.Map;

import x1.CallContext;
import app.strings.Strings;

public final class RegistryFunctions extends ScriptObject {
    public RegistryFunctions() {
        super(Strings.decode(""));
        Map<String, Value> members = this.members;
        Strings.decode("");
        UndefinedFunction undefinedFunction = new UndefinedFunction();
        members.put(Strings.decode(""), undefinedFunction);
        Map<String, Value> members2 = this.members;
        Strings.decode("");
        ZeroFunction zeroFunction = new ZeroFunction();
        members2.put(Strings.decode(""), zeroFunction);
    }

    @Override
    public final Value invoke(CallContext callContext, List<Value> list) {
        return Value.UNDEFINED;
    }
}
