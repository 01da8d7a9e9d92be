/*
 * Writes to android.util.Log under one tag, with a shared instance. A message goes out when its
 * priority is at or above INFO, or when Log.isLoggable allows that priority for the tag.
 */
package app.logging;

import android.util.Log;

import text.Strings;

public final class AppLogger {
    public static final AppLogger instance = new AppLogger(Strings.decode(""));

    public final String tag;
    // lowest level logged without the tag's loggable setting
    public final int level = Log.INFO;

    public AppLogger(String tag) {
        this.tag = tag;
    }

    public final boolean isLoggable(int priority) {
        // Example: WARN (5) is at least INFO (4), so a warning is always written. DEBUG (3) is
        // below INFO, so it is written only when the tag's loggable level allows it.
        return this.level <= priority || Log.isLoggable(this.tag, priority);
    }

    public final void verbose(String message) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(this.tag, message);
        }
    }

    public final void debug(String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(this.tag, message);
        }
    }

    public final void info(String message) {
        if (isLoggable(Log.INFO)) {
            Log.i(this.tag, message);
        }
    }

    public final void warn(String message) {
        if (isLoggable(Log.WARN)) {
            Log.w(this.tag, message);
        }
    }

    public final void error(String message) {
        // Passes a null throwable, so only the message is logged.
        error(message, null);
    }

    public final void error(String message, Throwable error) {
        if (isLoggable(Log.ERROR)) {
            Log.e(this.tag, message, error);
        }
    }
}
