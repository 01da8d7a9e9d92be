/*
 * Builds a JSON object of client and module details. Each call reads the client version, a config
 * flag and the current remote module version, and adds fixed numeric values. The instance keeps
 * the application context, a settings task, a mutable prefs field and a lock object.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.dynamite.DynamiteModule;

import org.json.JSONException;
import org.json.JSONObject;

import text.Strings;

public final class DeviceInfoProvider extends BaseComponent
{
    public final Context appContext;
    public final ChainedFutureTask settings;
    public SharedPreferences prefs;
    public final Object lock;
    
    public DeviceInfoProvider(final Context context, final ChainedFutureTask settings) {
        this.lock = new Object();
        // Keeping the application context avoids holding on to whatever Activity or other context
        // was passed in.
        this.appContext = context.getApplicationContext();
        this.settings = settings;
    }
    
    public static JSONObject buildDeviceInfo(final Context context) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Strings.get(""), AdIdentifiers.instance.config.clientVersion);
            jsonObject.put(Strings.get(""), ConfigFlags.enabledFlag.get());
            jsonObject.put(Strings.get(""), Strings.get(""));
            jsonObject.put(Strings.get(""), Strings.get(""));
            jsonObject.put(Strings.get(""), Strings.get(""));
            jsonObject.put(Strings.get(""), 12451000);
            jsonObject.put(Strings.get(""), 211512000);
            // Queried anew on each call, so the value follows the module installed at that moment.
            jsonObject.put(Strings.get(""), DynamiteModule.getRemoteVersion(context, Strings.get("")));
            jsonObject.put(Strings.get(""), 12451000);
        }
        catch (JSONException ex) {}
        return jsonObject;
    }
}
