package app.analytics;

import android.os.Bundle;

/** Logs an analytics event with its parameters. */
public interface EventSink {
    void logEvent(String name, Bundle params);
}
