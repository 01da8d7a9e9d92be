/*
 * Wraps android.util.Log with a fixed tag, formatting each message under Locale.US and prefixing
 * it with the calling thread's id and the caller's class and method, found from the stack trace.
 * Verbose output depends on whether the tag is loggable at verbose level, checked once at class
 * load; debug and error output are always sent.
 */
package app.ads;

import android.util.Log;

import java.util.Locale;

import app.ads.StringDecoder;

public final class DebugLog {
    public static final String TAG = StringDecoder.decode("");
    /**
     * Read once into a static final, so later changes to the tag's log level are not seen.
     */
    public static final boolean DEBUG = Log.isLoggable(TAG, 2);
    public static final String CLASS_NAME = DebugLog.class.getName();

    public static void logVerbose(String messageFormat, Object... args) {
        if (DEBUG) {
            Log.v(TAG, formatMessage(messageFormat, args));
        }
    }

    public static void logDebug(String messageFormat, Object... args) {
        Log.d(TAG, formatMessage(messageFormat, args));
    }

    public static void logError(String messageFormat, Object... args) {
        Log.e(TAG, formatMessage(messageFormat, args));
    }

    public static String formatMessage(String messageFormat, Object... args) {
        String message = String.format(Locale.US, messageFormat, args);
        String location;
        // Scanning starts at frame 2, past this method and the log method that called it.
        StackTraceElement[] stackTrace = new Throwable().fillInStackTrace().getStackTrace();
        // The first frame outside this class names the caller.
        int i = 2;
        while (true) {
            if (i >= stackTrace.length) {
                // Fallback when every remaining frame belongs to this class.
                location = StringDecoder.decode("");
                break;
            }
            if (stackTrace[i].getClassName().equals(CLASS_NAME)) {
                i++;
            } else {
                String className = stackTrace[i].getClassName();
                // Example: app.ads.Outer$Inner becomes Inner, cutting the package at the last '.'
                // and outer classes at the last '$'.
                String simpleName = className.substring(className.lastIndexOf(46) + 1);
                String enclosingClassName = simpleName.substring(simpleName.lastIndexOf(36) + 1);
                String methodName = stackTrace[i].getMethodName();
                StringBuilder sb = new StringBuilder(String.valueOf(enclosingClassName).length() + 1 + String.valueOf(methodName).length());
                sb.append(enclosingClassName);
                sb.append("");
                sb.append(methodName);
                location = sb.toString();
                break;
            }
        }
        return String.format(Locale.US, StringDecoder.decode(""), Thread.currentThread().getId(), location, message);
    }
}
