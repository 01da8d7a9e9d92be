package plugins.hooks;

import rx.functions.Func1;
import rx.Completable;

/** Pass-through hook for maybe values. */
public final class MaybeHook implements Func1<Completable.OnSubscribe, Completable.OnSubscribe> {
    @Override
    public Completable.OnSubscribe call(Completable.OnSubscribe value) {
        // Only resolves the plugin; the value is returned unchanged.
        ServiceLocator.instance.getPrimaryService();
        return value;
    }
}
