package plugins.hooks;

import strings.Strings;

/**
 * Base type of the error handler plugin resolved by {@link ServiceLocator#getErrorHandler()}.
 */
public abstract class PluginsBase {
    static {
        Strings.decode("");
    }
}
