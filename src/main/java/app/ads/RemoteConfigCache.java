/*
 * Caches remote settings parsed from the stored token's JSON. These are an optional global object,
 * an experiment object, and a two-level map of settings objects keyed by two string fields of each
 * array item. load() fills all of them while holding this object's lock.
 */
package app.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.signals.ServiceContainer;
import app.ads2.SettingsStore;
import app.ads.StringDecoder;

public final class RemoteConfigCache {
    public final Map<String, Map<String, JSONObject>> cache = new ConcurrentHashMap<String, Map<String, JSONObject>>();

    public final Executor executor;

    public JSONObject experimentConfig;

    public JSONObject globalConfig;

    public boolean fetched;

    public RemoteConfigCache(Executor executor) {
        this.executor = executor;
    }

    public final synchronized void load() {
        // Set before any early return, so it records that a load ran even when there is no token
        // or data.
        fetched = true;
        TimestampedValue tokenData = ((SettingsStore) ServiceContainer.INSTANCE.cache.getSettings()).getToken();
        if (tokenData == null) {
            // Returning here leaves globalConfig and experimentConfig as earlier loads left them.
            return;
        }

        JSONObject data = tokenData.data;

        if (data == null) {
            return;
        }
        Flag<Boolean> settingKeys = FlagDefinitions.globalConfigEnabled;
        boolean bool = FeatureFlags.instance.store.get(settingKeys).booleanValue();
        JSONObject global = null;

        if (bool) {
            global = data.optJSONObject(StringDecoder.decode(""));
        }
        // With the flag off, globalConfig is reset to null rather than keeping an older value.
        globalConfig = global;
        experimentConfig = data.optJSONObject(StringDecoder.decode(""));
        JSONArray jsonArray = data.optJSONArray(StringDecoder.decode(""));

        // Without the array nothing is added to cache, and entries from earlier loads remain.
        if (jsonArray == null)
            return;
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.optJSONObject(i);

            // Array entries that are not objects yield null and are skipped.
            if (item != null) {
                String str1 = item.optString(StringDecoder.decode(""));
                String str2 = item.optString(StringDecoder.decode(""));
                JSONObject settings = item.optJSONObject(StringDecoder.decode(""));

                if (str1 != null && settings != null && str2 != null) {
                    Map<String, JSONObject> map;
                    // Settings are stored as cache[str2][str1]. A repeated pair overwrites the
                    // earlier settings, and nothing is removed, so entries from older loads
                    // persist. This check-then-put cannot race another load because load is
                    // synchronized.
                    if (cache.containsKey(str2)) {
                        map = cache.get(str2);
                    } else {
                        map = new ConcurrentHashMap<String, JSONObject>();
                        cache.put(str2, map);
                    }
                    map.put(str1, settings);
                }
            }
        }
    }
}
