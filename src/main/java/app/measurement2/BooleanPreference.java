/*
 * Wraps one boolean key in the preferences returned by appMeasurement.m(), with a lazily loaded
 * copy held in memory. The first read loads the stored value, or the default when the key is
 * absent; later reads return the copy. setValue writes through to the preferences and updates the
 * copy. a, get and b only forward to getValue and setValue.
 */
package app.measurement2;

import android.content.SharedPreferences;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.c_2;

public final class BooleanPreference {
    public final c_2 appMeasurement;
    public final String key;
    public final boolean defaultValue;
    public boolean loaded;
    public boolean value;

    public BooleanPreference(c_2 appMeasurement, String key, boolean defaultValue) {
        this.appMeasurement = appMeasurement;
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final boolean getValue() {
        // Read from the preferences once, then served from memory
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.appMeasurement.m().getBoolean(this.key, this.defaultValue);
        }
        return this.value;
    }

    public final void setValue(boolean value) {
        SharedPreferences.Editor edit = this.appMeasurement.m().edit();
        edit.putBoolean(this.key, value);
        // apply() commits in the background, but the field is set at once, so the next read
        // returns the new value.
        edit.apply();
        this.value = value;
    }

    public final boolean a() {
        return getValue();
    }

    public final boolean get() {
        return getValue();
    }

    public final void b(boolean value) {
        setValue(value);
    }
}
