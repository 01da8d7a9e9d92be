package plugins.hooks;

import rx.functions.Func1;
import rx.Observable.OnSubscribe;

/** Pass-through hook for single result values. */
public final class SingleHook implements Func1<OnSubscribe, OnSubscribe> {
    @Override
    public OnSubscribe call(OnSubscribe value) {
        // Only resolves the plugin; the value is returned unchanged.
        ServiceLocator.instance.getScheduler();
        return value;
    }
}
