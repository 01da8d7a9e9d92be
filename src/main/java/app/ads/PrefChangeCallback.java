package app.ads;

import android.content.SharedPreferences;

/**
 * Callback invoked with shared preferences and two string arguments.
 */
public interface PrefChangeCallback {

    void onPrefChanged(SharedPreferences preferences, String prefKey,
                       String items);
}
