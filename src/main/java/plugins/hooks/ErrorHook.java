package plugins.hooks;

import rx.functions.Func1;

/** Pass-through hook for error values. */
public final class ErrorHook implements Func1<Throwable, Throwable> {
    @Override
    public Throwable call(Throwable value) {
        // Only resolves the plugin; the value is returned unchanged.
        ServiceLocator.instance.getScheduler();
        return value;
    }
}
