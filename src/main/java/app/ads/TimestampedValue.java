package app.ads;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The app's settings JSON as last fetched, when it was fetched, and whether the server marked it valid. */
public final class TimestampedValue {
    public final String value;
    public long timestamp;
    public final boolean fresh;

    public TimestampedValue(String value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
        boolean valid = false;
        if (!TextUtils.isEmpty(value)) {
            try {
                valid = new JSONObject(value).optInt(StringDecoder.decode(""), -1) == 1;
            } catch (JSONException e) {
            }
        }
        this.fresh = valid;
    }
}
