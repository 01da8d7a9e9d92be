package plugins.hooks;

import functions.UnaryHook;
import reactive.CompletableSource;

/** Pass-through hook for completable source values. */
public final class ConnectableHook implements UnaryHook<CompletableSource, CompletableSource> {
    @Override
    public CompletableSource apply(CompletableSource value) {
        // Only resolves the plugin; the value is returned unchanged.
        ServiceLocator.instance.getScheduler();
        return value;
    }
}
