package plugins.hooks;

import functions.ConsumerHook;

/** Error consumer that only resolves the error handler plugin. */
public final class ErrorConsumerHook implements ConsumerHook<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        // Only resolves the plugin; the error is not handled here.
        ServiceLocator.instance.getErrorHandler();
    }
}
