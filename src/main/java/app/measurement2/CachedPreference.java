package app.measurement2;

import android.content.SharedPreferences;

/**
 * A lightweight lazy-caching wrapper for a single SharedPreferences entry.
 */
public final class CachedPreference {

    /** Preference key to read/write in SharedPreferences. */
    public final String key;

    /** Access to the SharedPreferences wrapper. */
    public final com.google.android.gms.measurement.internal.c_2 host;

    /** Value cached on first access; may become stale if changed outside. */
    public String cachedValue;

    /** True once we have read from storage for this instance. */
    public boolean valueLoaded;

    /**
     * Creates a cached preference bound to a specific key and preference host.
     * @param host access to SharedPreferences.
     * @param keyName key to read/write within the preferences file.
     */
    public CachedPreference(com.google.android.gms.measurement.internal.c_2 host, String keyName) {

        this.host = host;

        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(keyName);

        this.key = keyName;
    }

    /**
     * Returns the cached value, loading it from SharedPreferences on first access.
     * Subsequent calls return the same in-memory value without hitting disk.
     * @return the stored string or null if unset.
     */
    public final String getValue() {
        if (!this.valueLoaded) {
            this.valueLoaded = true;
            this.cachedValue = this.host.m().getString(this.key, null);
        }
        return this.cachedValue;
    }

    /**
     * Persists the provided value to SharedPreferences and updates the local cache.
     * This implementation uses {@code apply()}, which is asynchronous and non-blocking.
     * @param newValue new value to store (may be null to clear).
     */
    public final void setValue(String newValue) {

        SharedPreferences.Editor editor = this.host.m().edit();
        editor.putString(this.key, newValue);
        editor.apply();

        this.cachedValue = newValue;
    }

    public final String a() {
        return getValue();
    }

    public final String get() {
        return getValue();
    }

    public final void b(String newValue) {
        setValue(newValue);
    }

    public final void set(String newValue) {
        setValue(newValue);
    }
}
