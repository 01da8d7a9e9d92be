package plugins.hooks;

import rx.functions.Action1;

/** Error consumer that only resolves the error handler plugin. */
public final class ErrorConsumerHook implements Action1<Throwable> {
    @Override
    public void call(Throwable throwable) {
        // Only resolves the plugin; the error is not handled here.
        ServiceLocator.instance.getErrorHandler();
    }
}
