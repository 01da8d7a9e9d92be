/*
 * Maps each operation name to the registry that declares it and sends a statement to that
 * registry. The constructor fills the map, and evaluate reads it; no other code shown changes it.
 * A name no registry declares goes to the fallback registry.
 */
package app.eval;

import app.proto.ComparisonFunction;
import app.proto.FunctionRegistry;
import app.proto.FunctionRegistry2;
import app.proto.FunctionRegistryBase;
import app.proto.FunctionValue2;
import app.proto.Operation;
import app.proto.Value;
import java.util.HashMap;
import java.util.Map;
import x1.CallContext;

// Runs a statement through the operation group that lists its operation; other values are already results.
public final class Evaluator {
    public final Map<String, FunctionRegistryBase> registries = new HashMap<>();
    public final FunctionRegistryBase fallback = new FunctionRegistry();

    /**
     * Registration order matters: a name declared by more than one registry ends up with the one
     * registered last, so fallback loses shared names to the later two.
     */
    public Evaluator() {
        register(this.fallback);
        register(new FunctionRegistry2());
        register(new ComparisonFunction());
    }

    /**
     * put overwrites, so registering a registry takes over every name it lists.
     */
    public final void register(FunctionRegistryBase registry) {
        for (Operation operation : registry.operations) {
            this.registries.put(operation.toString(), registry);
        }
    }

    public final Value evaluate(CallContext context, Value value) {
        if (!(value instanceof FunctionValue2)) {
            return value;
        }
        FunctionValue2 statement = (FunctionValue2) value;
        // The key is statement.name, which must equal the operation's toString() for the lookup to
        // hit.
        FunctionRegistryBase registry = this.registries.get(statement.name);
        if (registry == null) {
            registry = this.fallback;
        }
        return registry.execute(statement.name, context, statement.args);
    }
}
