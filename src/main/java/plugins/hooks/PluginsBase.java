package plugins.hooks;

import rx.plugins.RxJavaErrorHandler;
import strings.Strings;

/**
 * Base type of the error handler plugin resolved by {@link ServiceLocator#getErrorHandler()}.
 */
public abstract class PluginsBase extends RxJavaErrorHandler {
    static {
        Strings.decode("");
    }
}
