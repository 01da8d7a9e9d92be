/*
 * Persists a Bundle of String, Long and Double values in the service's SharedPreferences as one
 * JSON array string under a single key, and caches it in memory. loadBundle parses the stored text
 * on its first call and keeps the result. saveBundle writes through to preferences and replaces
 * the cache, so later loads in this process never read preferences again. get and a both delegate
 * to loadBundle, and set delegates to saveBundle.
 */
package app.measurement2;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.text.Strings;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.c_2;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BundleStore {
    /**
     * Null until the first load or save. After a load it is never null again, because the shared
     * empty bundle fills in when nothing parses.
     */
    public Bundle cachedBundle;
    /**
     * Returned by reference as the fallback, so a caller that edits the bundle it got back edits
     * this shared instance.
     */
    public final Bundle emptyBundle;
    public final String key;
    public final c_2 measurementService;

    public BundleStore(c_2 measurementService) {
        this.measurementService = measurementService;
        String key2 = Strings.get("");
        // checkNotEmpty throws if the key from Strings.get is null or empty, so a store cannot
        // exist without a usable preferences key.
        Preconditions.checkNotEmpty(key2);
        this.key = key2;
        this.emptyBundle = new Bundle();
    }

    public final Bundle loadBundle() {
        int typeIndex;
        if (this.cachedBundle == null) {
            String stored = this.measurementService.getPreferences().getString(this.key, null);
            if (stored != null) {
                try {
                    Bundle bundle = new Bundle();
                    // A malformed top-level string throws a JSONException that is caught below.
                    // The cache stays null and the empty bundle is used.
                    JSONArray jsonArray = new JSONArray(stored);
                    for (int index = 0; index < jsonArray.length(); index++) {
                        // Each array entry is parsed on its own: a broken entry is logged and
                        // skipped while the remaining entries still load.
                        try {
                            JSONObject jsonObject = jsonArray.getJSONObject(index);
                            String name = jsonObject.getString(Strings.get(""));
                            String type = jsonObject.getString(Strings.get(""));
                            // The hashCode switch is only a fast pre-check, and equals confirms
                            // the match; anything else gets typeIndex -1. Index 0 puts a String,
                            // index 1 a Double and index 2 a Long.
                            switch (type.hashCode()) {
                                case 100:
                                    if (type.equals(Strings.get(""))) {
                                        typeIndex = 1;
                                        break;
                                    }
                                    typeIndex = -1;
                                    break;
                                case 108:
                                    if (type.equals(Strings.get(""))) {
                                        typeIndex = 2;
                                        break;
                                    }
                                    typeIndex = -1;
                                    break;
                                case 115:
                                    if (type.equals(Strings.get(""))) {
                                        typeIndex = 0;
                                        break;
                                    }
                                    typeIndex = -1;
                                    break;
                                default:
                                    typeIndex = -1;
                                    break;
                            }
                            switch (typeIndex) {
                                case 0:
                                    bundle.putString(name, jsonObject.getString(Strings.get("")));
                                    break;
                                case 1:
                                    // Values are stored as text, so numbers are parsed back here.
                                    // Unparseable text throws NumberFormatException, which is
                                    // caught per entry.
                                    bundle.putDouble(name, Double.parseDouble(jsonObject.getString(Strings.get(""))));
                                    break;
                                case 2:
                                    bundle.putLong(name, Long.parseLong(jsonObject.getString(Strings.get(""))));
                                    break;
                                default:
                                    // An unknown type tag is logged with its text, and the entry
                                    // is left out of the bundle.
                                    this.measurementService.processor.getLogger().error.log(Strings.get(""), type);
                                    break;
                            }
                        } catch (JSONException e) {
                            this.measurementService.processor.getLogger().error.log(Strings.get(""));
                        } catch (NumberFormatException e2) {
                            this.measurementService.processor.getLogger().error.log(Strings.get(""));
                        }
                    }
                    // Set even when some entries were skipped, so a partly valid array still
                    // caches whatever parsed.
                    this.cachedBundle = bundle;
                } catch (JSONException e3) {
                    this.measurementService.processor.getLogger().error.log(Strings.get(""));
                }
            }
            if (this.cachedBundle == null) {
                this.cachedBundle = this.emptyBundle;
            }
        }
        return this.cachedBundle;
    }

    public final void saveBundle(Bundle bundle) {
        // A null argument is treated as an empty bundle, which removes the stored key instead of
        // writing an empty array.
        if (bundle == null) {
            bundle = new Bundle();
        }
        SharedPreferences.Editor edit = this.measurementService.getPreferences().edit();
        if (bundle.size() == 0) {
            edit.remove(this.key);
        } else {
            String storageKey = this.key;
            JSONArray jsonArray = new JSONArray();
            // Each value is written as its String.valueOf text plus a type tag. Null values are
            // skipped without logging.
            for (String name : bundle.keySet()) {
                Object value = bundle.get(name);
                if (value != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put(Strings.get(""), name);
                        jsonObject.put(Strings.get(""), String.valueOf(value));
                        if (value instanceof String) {
                            jsonObject.put(Strings.get(""), Strings.get(""));
                        } else if (value instanceof Long) {
                            jsonObject.put(Strings.get(""), Strings.get(""));
                        } else if (value instanceof Double) {
                            jsonObject.put(Strings.get(""), Strings.get(""));
                        } else {
                            this.measurementService.processor.getLogger().error.log(Strings.get(""), value.getClass());
                            continue;
                        }
                        jsonArray.put(jsonObject);
                    } catch (JSONException e) {
                        this.measurementService.processor.getLogger().error.log(Strings.get(""), e);
                    }
                }
            }
            edit.putString(storageKey, jsonArray.toString());
        }
        // apply writes in the background. The cache is replaced right after it, so loads in this
        // process see the new bundle at once.
        edit.apply();
        // Caches the caller's bundle object itself, including entries that were not persisted.
        this.cachedBundle = bundle;
    }

    public final Bundle a() {
        return loadBundle();
    }

    public final Bundle get() {
        return loadBundle();
    }

    public final void set(Bundle bundle) {
        saveBundle(bundle);
    }
}
