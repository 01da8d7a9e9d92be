/*
 * Writes advertising-id details into a nested object of the JSON payload handed to accept.
 */
package app.ads;

import android.text.TextUtils;
import adid.AdIdClient;
import app.ads2.JsonUtils;
import app.strings.Strings;
import app.util.LogUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonCallback implements Callback5 {
    public final AdIdClient.AdIdInfo info;
    public final String url;

    public JsonCallback(AdIdClient.AdIdInfo info, String url) {
        this.info = info;
        this.url = url;
    }

    @Override
    public final void accept(Object obj) {
        try {
            // Casts the argument, so anything but a JSONObject throws ClassCastException. The
            // nested object is fetched or created under a decoded key.
            JSONObject orCreateObject = JsonUtils.getOrCreateObject((JSONObject) obj, Strings.decode(""));
            // With no info or an empty id, the url and a fixed value are written. Otherwise the
            // id, the limit-tracking flag and a fixed value are written.
            if (info == null || TextUtils.isEmpty(info.advertisingId)) {
                orCreateObject.put(Strings.decode(""), url);
                orCreateObject.put(Strings.decode(""), Strings.decode(""));
            } else {
                orCreateObject.put(Strings.decode(""), info.advertisingId);
                orCreateObject.put(Strings.decode(""), info.limitTracking);
                orCreateObject.put(Strings.decode(""), Strings.decode(""));
            }
        } catch (JSONException e) {
            LogUtils.logVerboseThrowable(Strings.decode(""), e);
        }
    }
}
