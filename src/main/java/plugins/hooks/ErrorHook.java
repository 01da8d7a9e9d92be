package plugins.hooks;

import functions.UnaryHook;

/** Pass-through hook for error values. */
public final class ErrorHook implements UnaryHook<Throwable, Throwable> {
    @Override
    public Throwable apply(Throwable value) {
        // Only resolves the plugin; the value is returned unchanged.
        ServiceLocator.instance.getScheduler();
        return value;
    }
}
