package app.ads;

import org.json.JSONArray;
import org.json.JSONObject;

// A reward item: its type name and amount, as an ad's config lists it and a rewarded ad's listener receives it.
public final class ParcelableItem3 {
    public final String name;
    public final int priority;

    public ParcelableItem3(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    // The first reward of a config's reward list, or null when the list is empty.
    public static ParcelableItem3 fromJson(JSONArray array) {
        if (array == null || array.length() == 0) {
            return null;
        }
        JSONObject item = array.optJSONObject(0);
        if (item == null) {
            return null;
        }
        return new ParcelableItem3(item.optString(StringDecoder.decode("")), item.optInt(StringDecoder.decode(""), 1));
    }
}
