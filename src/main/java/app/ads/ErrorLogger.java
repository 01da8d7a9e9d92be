/*
 * Shared function that takes a Throwable, reports it to the service container's cache when the
 * sandbox flag is on, and returns one fixed decoded string in every case.
 */
package app.ads;

import ads.signals.ServiceContainer;
import app.ads.StringDecoder;

public final class ErrorLogger implements Transformer {
    public static final Transformer INSTANCE = new ErrorLogger();

    @Override
    public final Object apply(Object obj) {
        // The argument must be a Throwable; anything else fails this cast.
        Throwable t = (Throwable) obj;
        // Read only so that the registry gets initialised.
        ParameterizedHandler<AdWebView> handler = HandlerRegistry.defaultHandler;
        if ((boolean) FlagConfig.sandboxEnabled.get()) {
            ServiceContainer.INSTANCE.cache.reportException(
                    t, StringDecoder.decode("")
            );
        }
        return StringDecoder.decode("");
    }
}
