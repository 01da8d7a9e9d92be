/*
 * Implements EventPublisher by logging one debug line on register; the callback is neither stored
 * nor called.
 */
package app.dispatch;

import app.logging.AppLogger;
import text.Strings;

public class LogReporter implements EventPublisher {
    @Override
    public void register(EventCallback event_callback) {
        AppLogger.instance.debug(Strings.decode(""));
    }
}
