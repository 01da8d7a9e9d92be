package plugins.hooks;

import rx.functions.Func1;
import rx.Subscription;

/** Pass-through hook for completable source values. */
public final class ConnectableHook implements Func1<Subscription, Subscription> {
    @Override
    public Subscription call(Subscription value) {
        // Only resolves the plugin; the value is returned unchanged.
        ServiceLocator.instance.getScheduler();
        return value;
    }
}
