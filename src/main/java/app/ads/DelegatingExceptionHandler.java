/*
 * Passes each uncaught exception first to a crash logger and then to the wrapped handler, if one
 * was given.
 */
package app.ads;

import app.util.LogUtils;

final public  class DelegatingExceptionHandler implements Thread.UncaughtExceptionHandler {
    final public LogFactory crashLogger;
    final public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        try {
            this.crashLogger.logException(thread, throwable);
        } catch (Throwable th) {
            // If the logger itself throws, an error is logged and the finally block still forwards
            // the original throwable even when that logging fails; the return stops the handler
            // from being called a second time.
            try {
                LogUtils.logError(Strings.StringDecoder.decode(""));
            } finally {
                if (this.defaultHandler != null) {
                    defaultHandler.uncaughtException(thread, throwable);
                }
            }
            return;
        }
        if (this.defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

    public DelegatingExceptionHandler(LogFactory crashLogger, Thread.UncaughtExceptionHandler defaultHandler) {
        this.crashLogger = crashLogger;
        this.defaultHandler = defaultHandler;
    }
}
