package plugins.hooks;

import rx.functions.Func1;
import rx.functions.Action0;

/** Pass-through hook for value stream values. */
public final class CompletableHook implements Func1<Action0, Action0> {
    @Override
    public Action0 call(Action0 value) {
        // Only resolves the plugin; the value is returned unchanged.
        ServiceLocator.instance.getAuxService();
        return value;
    }
}
