/*
 * Wraps one private SharedPreferences file, opened in the constructor, with typed getters and
 * setters keyed by strings the caller supplies. Every read and write goes through the shared prefs
 * field, so a value written under a key is seen by the matching getter on that key. Boolean writes
 * and putValue commit through apply, while int and string writes are handed to IntPrefs and
 * StringPrefs along with the same prefs object. An instance must be constructed before any other
 * method is called, since prefs is set only there.
 */
package ads.appopen;

import android.content.Context;
import android.content.SharedPreferences;
import strings.Strings;
import prefs.IntPrefs;
import preferences.StringPrefs;

public class SessionData {

    /**
     * Set only by the constructor. Because the field is public, callers can read or replace it,
     * and every method uses whatever instance it holds at call time.
     */
    public SharedPreferences prefs;

    // Runs the string decoder for each key at class load; the results are not kept.
    static {
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE, so the preferences file is accessible only to this app.
     */
    public SessionData(Context context) {
        prefs = context.getSharedPreferences(Strings.decode(""), 0);
    }

    /**
     * Returns defaultValue when the key is absent. Like every typed getter here, it throws
     * ClassCastException if the key holds a value of another type.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    /**
     * A value stored as an Integer, for example through putValue with 5, is not widened to long:
     * reading that key here throws ClassCastException rather than returning 5L.
     */
    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    /**
     * Yields null when the key is missing; use getStringWithDefault to supply a fallback instead.
     */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public String getStringWithDefault(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * apply updates the in-memory map at once and writes to disk in the background. A following
     * getBoolean therefore sees the new value before the write finishes, but a failed disk write
     * is not reported to the caller.
     */
    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Delegates to IntPrefs with this object's prefs, so the write targets the same file the
     * getters read.
     */
    public void putInt(String key, int value) {
        IntPrefs.put(prefs, key, value);
    }

    /**
     * Delegates to StringPrefs with this object's prefs, so getString and getStringWithDefault
     * read from the same file.
     */
    public void putString(String key, String value) {
        StringPrefs.put(prefs, key, value);
    }

    /**
     * Chooses the editor call from the runtime type of value, and each branch opens and applies
     * its own editor. A value of any other type matches no branch and is dropped with no error,
     * leaving the old value in place. This includes a Double from the literal 3.5 and also null.
     * By contrast, 3.5f boxes to Float and is stored.
     */
    public void putValue(String key, Object value) {
        if (value instanceof Boolean) {
            prefs.edit().putBoolean(key, ((Boolean) value)).apply();
        } else if (value instanceof Float) {
            prefs.edit().putFloat(key, ((Float) value)).apply();
        } else if (value instanceof Integer) {
            prefs.edit().putInt(key, ((Integer) value)).apply();
        } else if (value instanceof Long) {
            prefs.edit().putLong(key, ((Long) value)).apply();
        } else if (value instanceof String) {
            prefs.edit().putString(key, ((String) value)).apply();
        }
    }
}
