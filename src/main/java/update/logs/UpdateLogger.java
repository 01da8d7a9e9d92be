package update.logs;

import android.util.Log;

/**
 * Log of the self-update: writes through {@link #logger} under {@link #tag} where the priority is loggable.
 */
public final class UpdateLogger {

    public interface Logger {
        void log(int priority, String tag, String message, Throwable t);
    }

    public static String tag = "update";

    public static Logger logger = new Logger() {
        @Override
        public void log(int priority, String tag, String message, Throwable t) {
            Log.println(priority, tag, message == null ? Log.getStackTraceString(t) : message + '\n' + Log.getStackTraceString(t));
        }
    };

    public static boolean isLoggable(int priority) {
        return logger != null && Log.isLoggable(tag, priority);
    }
}
