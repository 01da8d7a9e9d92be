package app.ads;

import android.content.Context;
import android.preference.PreferenceManager;

// Loads a stored config value by key for a fetch task: the string the app's preferences hold under the key, or null.
public final class ConfigLoader {
    public final Object loadConfig(String key, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }
}
