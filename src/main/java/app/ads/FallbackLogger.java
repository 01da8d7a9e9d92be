package app.ads;

import java.util.logging.Logger;

/**
 * A {@link TagLogger} that writes to java.util.logging, for hosts without logcat.
 */
public final class FallbackLogger extends TagLogger {
    public final Logger logger;

    public FallbackLogger(String name) {
        this.logger = Logger.getLogger(name);
    }

    @Override
    public final void log(String message) {
        this.logger.fine(message);
    }
}
