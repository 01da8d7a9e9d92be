/*
 * Opens the preferences once in the constructor and answers every later getFlag from them. A
 * missing package context, or any failure while reaching it, leaves preferences null, and getFlag
 * then answers false for every key. A read that throws also answers false, so neither method
 * throws.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.playservices.PlayServicesConstants;
import text.Strings;

// The ad-id client's flags: a preferences file of the Play services package, read through its package context.
public final class LoadValuesTask {
    public SharedPreferences preferences;

    public LoadValuesTask(Context context) {
        try {
            Context remoteContext = PlayServicesConstants.getPrimaryPackageContext(context);
            this.preferences = remoteContext == null ? null : remoteContext.getSharedPreferences(Strings.decode(""), 0);
        } catch (Throwable t) {
            Log.w(Strings.decode(""), Strings.decode(""), t);
            this.preferences = null;
        }
    }

    public final boolean getFlag(String key) {
        try {
            if (this.preferences == null) {
                return false;
            }
            return this.preferences.getBoolean(key, false);
        } catch (Throwable t) {
            Log.w(Strings.decode(""), Strings.decode(""), t);
            return false;
        }
    }
}
