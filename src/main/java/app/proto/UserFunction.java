/*
 * A script function. The constructor turns each parameter Value into a name string and copies the
 * body list. invoke creates a child of the closure scope, binds the parameters in it, and runs
 * each statement there in order. It stops at the first ErrorValue result.
 */
package app.proto;

import java.util.ArrayList;
import java.util.List;
import x1.CallContext;

// A function defined by a script: its parameter names and body run in a child of the scope it was defined in.
public final class UserFunction extends ScriptObject {
    public final List<String> argNames;
    public final List<Value> body;
    public final CallContext closure;

    public UserFunction(String name, List<Value> body, List<Value> argNames, CallContext closure) {
        super(name);
        this.argNames = new ArrayList<>();
        this.closure = closure;
        if (!argNames.isEmpty()) {
            for (Value argName : argNames) {
                this.argNames.add(argName.asString());
            }
        }
        this.body = new ArrayList<>(body);
    }

    @Override
    public final Value invoke(CallContext context, List<Value> args) {
        CallContext scope = this.closure.createChild();
        for (int i = 0; i < this.argNames.size(); i++) {
            // Arguments are evaluated in the caller's context, not the new scope. With 2
            // parameters and 3 arguments, the third is never evaluated; with 1 argument, the
            // second parameter gets UNDEFINED.
            if (i < args.size()) {
                scope.define(this.argNames.get(i), context.evaluate(args.get(i)));
            } else {
                scope.define(this.argNames.get(i), Value.UNDEFINED);
            }
        }
        for (Value statement : this.body) {
            Value result = scope.evaluate(statement);
            // A FunctionValue2 result is evaluated once more in the function's scope before it is
            // checked.
            if (result instanceof FunctionValue2) {
                result = scope.evaluate(result);
            }
            // Any ErrorValue ends the body and its wrapped value is returned; a body that runs to
            // the end returns UNDEFINED.
            if (result instanceof ErrorValue) {
                return ((ErrorValue) result).wrappedValue;
            }
        }
        return Value.UNDEFINED;
    }
}
