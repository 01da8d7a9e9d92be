/*
 * Handler that adds error reporting around the base handler's message work. processMessage reports
 * any Throwable to CrashReporter when a context is cached and a config flag is on, then rethrows
 * it. handleMessage instead swallows Exceptions after passing them to the SDK state's
 * reportException.
 */
package app.ads2;

import app.ads.SdkState;
import android.content.Context;
import android.os.Looper;
import android.os.Message;

import ads.signals.ServiceContainer;
import app.ads.BaseHandler;
import app.ads.ConfigFlags2;
import app.crash.CrashReporter;
import app.text.Strings;

public final class SafeHandler extends BaseHandler {
    public SafeHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void processMessage(Message message) {
        try {
            super.processMessage(message);
        } catch (Throwable th) {
            ServiceContainer serviceContainer = ServiceContainer.INSTANCE;
            Context context = serviceContainer.cache.context;
            if (context != null) {
                boolean enabled;
                try {
                    // An IllegalStateException from reading the flag counts as disabled, so
                    // reporting is skipped and the original throwable is still rethrown.
                    enabled = ((Boolean) ConfigFlags2.featureEnabled.get()).booleanValue();
                } catch (IllegalStateException e) {
                    enabled = false;
                }
                if (enabled) {
                    CrashReporter.report(context, th);
                }
            }
            // Rethrown unchanged after any reporting, so callers see the original failure.
            throw th;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            super.handleMessage(message);
        } catch (Exception e) {
            SdkState errorReporter = ServiceContainer.INSTANCE.cache;
            errorReporter.reportException(e, Strings.get(""));
        }
    }
}
