package plugins.hooks;

import rx.functions.Func1;
import rx.Observable.Operator;

/** Pass-through hook for single observer values. */
public final class ObservableHook implements Func1<Operator, Operator> {
    @Override
    public Operator call(Operator value) {
        // Only resolves the plugin; the value is returned unchanged.
        ServiceLocator.instance.getScheduler();
        return value;
    }
}
