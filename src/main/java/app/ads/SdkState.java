package app.ads;

import android.content.Context;
import android.content.res.Resources;

import java.util.concurrent.atomic.AtomicInteger;

import app.ads2.SettingsStore;
import app.util.LogUtils;

/**
 * The SDK's state for the app ({@code ServiceContainer.cache}): the app's context and the SDK version once
 * initialized, the settings store, and where the SDK's own exceptions go.
 */
public final class SdkState {
    public final Object lock = new Object();
    public final SettingsStore settings = new SettingsStore();
    public Context context;
    public AdSession3 versionInfo;
    public boolean initialized;
    /** How many of the SDK's web views are alive (reported with the memory signals). */
    public final AtomicInteger counter = new AtomicInteger(0);

    /** Takes the app's context and the SDK version, loads the flags and the settings store; once. */
    public final void initialize(Context context, AdSession3 versionInfo) {
        synchronized (this.lock) {
            if (this.initialized) {
                return;
            }
            Context appContext = context.getApplicationContext();
            this.context = appContext == null ? context : appContext;
            this.versionInfo = versionInfo;
            Flags.register(this.context);
            this.settings.load(this.context);
            this.initialized = true;
        }
    }

    public final SettingsStore getSettings() {
        synchronized (this.lock) {
            return this.settings;
        }
    }

    public final Resources getResources() {
        Context current = this.context;
        return current == null ? null : current.getResources();
    }

    /** The SDK's own exceptions are logged here; the report server they went to is not part of this build. */
    public final void reportException(Throwable throwable, String tag) {
        LogUtils.logErrorThrowable(tag, throwable);
    }
}
