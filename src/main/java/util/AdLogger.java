package util;

import app.util.LogUtils;

/** The ad SDK's log calls that carry a cause, written through {@link LogUtils} at the level each name says. */
public final class AdLogger {
    private AdLogger() {
    }

    public static void logFailure(String message, Throwable cause) {
        LogUtils.logErrorThrowable(message, cause);
    }

    public static void logError(String message, Throwable cause) {
        LogUtils.logErrorThrowable(message, cause);
    }

    public static void logWarning(String message, Throwable cause) {
        LogUtils.logCaughtWarning(message, cause);
    }

    public static void logInfo(String message) {
        LogUtils.logInfo(message);
    }

    public static void logDebug(String message) {
        LogUtils.logDebug(message);
    }
}
