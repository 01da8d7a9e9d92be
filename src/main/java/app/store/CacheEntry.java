/*
 * Wraps a cached payload, its timestamp, headers and extras in one JSONObject, and rebuilds an
 * entry from such an object in fromJson. FileLoadTask parses stored text into an entry through
 * fromJson. Equality compares the serialized JSON text.
 */
package app.store;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import text.Strings;

public class CacheEntry {
    public static final String keyData = Strings.decode("");
    public static final String keyTime = Strings.decode("");
    public static final String keyHeaders = Strings.decode("");
    public static final String keyExtras = Strings.decode("");
    public static final Date EPOCH = new Date(0);
    public JSONObject json;
    public Date time;

    /**
     * The time is written as epoch milliseconds from getTime, so a Date of 1500 ms is stored as
     * 1500, and it is also kept as a Date in the time field. A null time throws
     * NullPointerException before any field is set.
     */
    public CacheEntry(JSONObject data, Date time, JSONArray headers, JSONObject extras) throws JSONException {
        JSONObject object = new JSONObject();
        object.put(Strings.decode(""), data);
        object.put(Strings.decode(""), time.getTime());
        object.put(Strings.decode(""), headers);
        object.put(Strings.decode(""), extras);
        this.time = time;
        this.json = object;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheEntry)) {
            return false;
        }
        // The other entry's toString returns its JSON text, so two entries are equal when their
        // serialized objects match character for character, key order included.
        return this.json.toString().equals(((CacheEntry) other).toString());
    }

    @Override
    public int hashCode() {
        return this.json.hashCode();
    }

    @Override
    public String toString() {
        return this.json.toString();
    }

    /**
     * Extras are optional: optJSONObject gives null when the key is missing or not an object, and
     * an empty object is used instead. Data, time and headers are required, and the typed getters
     * throw JSONException when one is missing or of the wrong type.
     */
    public static CacheEntry fromJson(JSONObject object) throws JSONException {
        JSONObject optJSONObject = object.optJSONObject(keyExtras);
        if (optJSONObject == null) {
            optJSONObject = new JSONObject();
        }
        return new CacheEntry(object.getJSONObject(keyData), new Date(object.getLong(keyTime)), object.getJSONArray(keyHeaders), optJSONObject);
    }

}
