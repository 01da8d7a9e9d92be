/*
 * Wraps a SharedPreferences instance and exposes prefKey as a public key constant. The static
 * block runs once, when the class is first loaded.
 */
package app.store;

import android.content.SharedPreferences;

import java.util.Date;

import text.Strings;

public class PrefsStore {
    public static final String prefKey = Strings.decode("");

    public final SharedPreferences prefs;

    static {
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        new Date(-1);
        new Date(-1);
    }

    public PrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
