/*
 * A setting cached per flag and read again only when the shared changeCount has moved past the
 * version it was last read at. init() raises that count once a context is given, so every flag
 * re-reads the content provider on its next get(). Subclasses turn the stored text into the value
 * type through parseValue.
 */
package app.proto;

import android.content.Context;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

// A setting read from the settings content provider under its name, else its default; read again after a change.
public abstract class Flag<T> {
    /**
     * Shared by every flag. Starting cachedVersion at -1 makes the first get() read even while the
     * count is still 0.
     */
    public static final AtomicInteger changeCount = new AtomicInteger();
    public static volatile Context context;

    public final FlagStore store;
    public final String name;
    public final T defaultValue;
    public volatile int cachedVersion = -1;
    public volatile T cachedValue;

    public Flag(FlagBuilder builder, String name, T defaultValue) {
        this.store = builder.store;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    // The context the settings are read with; until it is given, every flag has its default.
    public static void init(Context appContext) {
        synchronized (Flag.class) {
            // Only the first non-null context is kept; later calls change nothing and do not raise
            // the count.
            if (context == null && appContext != null) {
                context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
                changeCount.incrementAndGet();
            }
        }
    }

    public final String getName() {
        return this.name;
    }

    public abstract Object parseValue(Object value);

    @SuppressWarnings("unchecked")
    public final T get() {
        int version = changeCount.get();
        // Double-checked so that readers skip the lock once this version is cached. For example,
        // with cachedVersion -1 and count 0 it reads, finds no context, caches the default and
        // stores version 0; after init raises the count to 1, the next get() reads again.
        if (this.cachedVersion < version) {
            synchronized (this) {
                if (this.cachedVersion < version) {
                    Object value = readSetting();
                    // A missing context, provider or key yields null, which means the default.
                    this.cachedValue = value != null ? (T) value : this.defaultValue;
                    this.cachedVersion = version;
                }
            }
        }
        return this.cachedValue;
    }

    private Object readSetting() {
        Context appContext = context;
        if (appContext == null) {
            return null;
        }
        ContentSettings settings = ContentSettings.getInstance(appContext.getContentResolver(), this.store.uri);
        if (settings == null) {
            return null;
        }
        Map<String, String> values = settings.loadValues();
        String raw = values.get(this.name);
        return raw == null ? null : parseValue(raw);
    }
}
