package app.ads;

import app.util.LogUtils;

/** Records the outcome of a request sent through {@link ServiceConnector2}: event code, time taken, failure. */
public final class CallbackLogger {
    public int lastEvent;
    public long lastLatencyMs;
    public Exception lastError;

    public final synchronized void logEvent(int event, long latencyMs, Exception error) {
        this.lastEvent = event;
        this.lastLatencyMs = latencyMs;
        this.lastError = error;
        String line = String.valueOf(event) + ' ' + latencyMs;
        if (error != null) {
            LogUtils.logWarningThrowable(line, error);
        } else {
            LogUtils.logVerbose(line);
        }
    }
}
