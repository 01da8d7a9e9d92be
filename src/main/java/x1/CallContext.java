package x1;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.eval.Evaluator;
import app.proto.ArrayValue;
import app.proto.ErrorValue;
import app.proto.Value;

// A script scope: its own names, the names fixed in it, and the scope it was made in.
public final class CallContext {
    public final CallContext parent;
    public final Evaluator evaluator;
    public final Map<String, Value> values = new HashMap<>();
    public final Map<String, Boolean> constants = new HashMap<>();

    public CallContext(CallContext parent, Evaluator evaluator) {
        this.parent = parent;
        this.evaluator = evaluator;
    }

    public final CallContext createChild() {
        return new CallContext(this, this.evaluator);
    }

    public final Value evaluate(Value value) {
        return this.evaluator.evaluate(this, value);
    }

    // runs the statements in order; a return, break or continue ends the block
    public final Value executeBlock(ArrayValue block) {
        Value result = Value.UNDEFINED;
        Iterator<Integer> indexes = block.indexIterator();
        while (indexes.hasNext()) {
            result = this.evaluator.evaluate(this, block.getElement(indexes.next()));
            if (result instanceof ErrorValue) {
                break;
            }
        }
        return result;
    }

    public final Value get(String name) {
        if (this.values.containsKey(name)) {
            return this.values.get(name);
        }
        if (this.parent != null) {
            return this.parent.get(name);
        }
        throw new IllegalArgumentException(name);
    }

    public final boolean has(String name) {
        return this.values.containsKey(name) || (this.parent != null && this.parent.has(name));
    }

    // sets the name in this scope, unless it is fixed here
    public final void define(String name, Value value) {
        if (this.constants.containsKey(name)) {
            return;
        }
        if (value == null) {
            this.values.remove(name);
        } else {
            this.values.put(name, value);
        }
    }

    // sets the name where it was defined, else here
    public final void assign(String name, Value value) {
        if (this.parent != null && !this.values.containsKey(name) && this.parent.has(name)) {
            this.parent.assign(name, value);
        } else {
            define(name, value);
        }
    }
}
