package plugins.hooks;

import functions.UnaryHook;
import reactive.SingleSource.SingleResult;

/** Pass-through hook for single result values. */
public final class SingleHook implements UnaryHook<SingleResult, SingleResult> {
    @Override
    public SingleResult apply(SingleResult value) {
        // Only resolves the plugin; the value is returned unchanged.
        ServiceLocator.instance.getScheduler();
        return value;
    }
}
