/*
 * A script-callable object that maps one string argument to a value made by a named loader. invoke
 * evaluates the argument and returns a cached object if there is one; otherwise it runs the
 * Callable stored under that name in the registry's loaders map, and it caches the result only
 * when that result is a ScriptObject.
 */
package app.proto;

import x1.CallContext;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class CallableFunctionResolver extends ScriptObject {
    public final loader.LoadValuesTask registry;
    public final Map<String, ScriptObject> resolvedCache;

    public CallableFunctionResolver(loader.LoadValuesTask registry) {
        super(text.Strings.decode(""));
        this.resolvedCache = new HashMap();
        this.registry = registry;
    }

    @Override
    public final Value invoke(CallContext callContext, List<Value> arguments) {
        app.support.CoreHelpers.checkExactArgCount(text.Strings.decode(""), 1, arguments);
        String query = callContext.evaluate(arguments.get(0)).asString();
        if (this.resolvedCache.containsKey(query)) {
            return this.resolvedCache.get(query);
        }
        loader.LoadValuesTask registry = this.registry;
        Value resolved;
        if (((Map) registry.loaders).containsKey(query)) {
            Callable callable = (Callable) ((Map) registry.loaders).get(query);
            try {
                resolved = (Value) callable.call();
            } catch (Exception e) {
                String queryText = String.valueOf(query);
                String prefix = text.Strings.decode("");
                String message = queryText.length() != 0 ? prefix.concat(queryText) : new String(prefix);
                throw new IllegalStateException(message);
            }
        } else {
            // A name with no loader yields UNDEFINED rather than an error.
            resolved = Value.UNDEFINED;
        }
        if (resolved instanceof ScriptObject) {
            this.resolvedCache.put(query, (ScriptObject) resolved);
        }
        return resolved;
    }
}
