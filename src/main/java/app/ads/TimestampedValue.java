package app.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's settings JSON as last fetched and when: whether the server marked it valid, the settings object its
 * readers look into, and the experiment ids it lists.
 */
public final class TimestampedValue {
    public final String value;
    public long timestamp;
    public final boolean fresh;
    public final JSONObject data;
    public final List<String> experimentIds = new ArrayList<>();

    public TimestampedValue(String value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
        boolean valid = false;
        JSONObject settings = null;
        if (!TextUtils.isEmpty(value)) {
            try {
                JSONObject json = new JSONObject(value);
                valid = json.optInt(StringDecoder.decode(""), -1) == 1;
                settings = json.optJSONObject(StringDecoder.decode(""));
                JSONArray ids = json.optJSONArray(StringDecoder.decode(""));
                if (ids != null) {
                    for (int i = 0; i < ids.length(); i++) {
                        this.experimentIds.add(ids.getString(i));
                    }
                }
            } catch (JSONException e) {
            }
        }
        this.fresh = valid;
        this.data = settings;
    }
}
