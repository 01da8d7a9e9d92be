package preferences;

import android.content.SharedPreferences;

public class StringPrefs {

    public static void put(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
