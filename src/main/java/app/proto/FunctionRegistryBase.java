package app.proto;

import app.support.CoreHelpers;
import java.util.ArrayList;
import java.util.List;
import strings.Strings;
import x1.CallContext;

// A group of the interpreter's operations: the operations it lists and how it runs them.
public abstract class FunctionRegistryBase {
    public final List<Operation> operations = new ArrayList<>();

    public abstract Value execute(String name, CallContext context, List<Value> args);

    // Rejects an operation this group can't run: one it lists is not written yet, any other is unknown here.
    public final Value unsupported(String name) {
        if (this.operations.contains(CoreHelpers.lookupResultByKey(name))) {
            throw new UnsupportedOperationException(Strings.decode("").concat(String.valueOf(name)));
        }
        throw new IllegalArgumentException(Strings.decode(""));
    }
}
