package prefs;

import android.content.SharedPreferences;

public class IntPrefs {

    public static void put(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
