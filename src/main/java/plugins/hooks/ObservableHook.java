package plugins.hooks;

import functions.UnaryHook;
import reactive.SingleSource.SingleObserverRef;

/** Pass-through hook for single observer values. */
public final class ObservableHook implements UnaryHook<SingleObserverRef, SingleObserverRef> {
    @Override
    public SingleObserverRef apply(SingleObserverRef value) {
        // Only resolves the plugin; the value is returned unchanged.
        ServiceLocator.instance.getScheduler();
        return value;
    }
}
