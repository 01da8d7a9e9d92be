package app.ads;

import ads.signals.ServiceContainer;

/**
 * Sends the cause of a failed ad load to the SDK's exception report when its error code says the failure was the
 * SDK's own (code 0, the internal error); the other codes (no fill, bad request, network) are ordinary outcomes.
 */
public final class CrashReporter {
    public static final int INTERNAL_ERROR = 0;

    private CrashReporter() {
    }

    public static void report(int code, Throwable error, String tag) {
        if (code == INTERNAL_ERROR && error != null) {
            ServiceContainer.INSTANCE.cache.reportException(error, tag);
        }
    }
}
