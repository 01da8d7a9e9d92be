package app.measurement;

import android.os.Bundle;

/** Logs an analytics event of an origin (the SDK part that logs it) with its parameters. */
public interface AnalyticsEventLogger {
    void logEvent(String origin, String name, Bundle params);
}
