package plugins.hooks;

import functions.UnaryHook;
import functions.ValueStream;

/** Pass-through hook for value stream values. */
public final class CompletableHook implements UnaryHook<ValueStream, ValueStream> {
    @Override
    public ValueStream apply(ValueStream value) {
        // Only resolves the plugin; the value is returned unchanged.
        ServiceLocator.instance.getAuxService();
        return value;
    }
}
