/*
 * Caches one long stored under a fixed key in the preferences from service.m(). getValue reads it
 * once, falling back to defaultValue when the key is absent, then serves the cached copy. setValue
 * writes through with apply() and updates the cache. a/get and b/set are aliases.
 */
package app.measurement2;

import android.content.SharedPreferences;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.c_2;

public final class PersistedLong {
    public final String key;
    public final long defaultValue;
    public boolean loaded;
    public long value;
    public final c_2 service;

    public PersistedLong(c_2 service, String key, long defaultValue) {
        this.service = service;
        // A null or empty key is rejected here.
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.service.m().getLong(this.key, this.defaultValue);
        }
        return this.value;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk asynchronously, so a
     * later first getValue still sees newValue.
     */
    public final void setValue(long newValue) {
        SharedPreferences.Editor edit = this.service.m().edit();
        edit.putLong(this.key, newValue);
        edit.apply();
        this.value = newValue;
    }

    public final long a() {
        return getValue();
    }

    public final long get() {
        return getValue();
    }

    public final void b(long newValue) {
        setValue(newValue);
    }

    public final void set(long newValue) {
        setValue(newValue);
    }
}
