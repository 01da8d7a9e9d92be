package app.dispatch;

import logging.AppLogger;
import text.Strings;

public class LogReporter implements EventPublisher {
    @Override
    public void publish(EventCallback event_callback) {
        AppLogger.instance.log(Strings.decode(""));
    }
}
