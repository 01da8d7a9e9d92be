/*
 * Wraps an AppEventParcel and renders its name, timestamp, extras and optional payload as JSON.
 * The constructor converts the payload to response info once through toError and stores the
 * result. Reassigning the parcel's payload afterwards therefore does not change responseInfo,
 * although the event fields are still read from the parcel at each toJson call.
 */
package ads;

import androidx.annotation.RecentlyNonNull;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdParcelable;
import app.ads.AppEventParcel;
import text.Strings;

public final class LoadedAdInfo {
    public final AppEventParcel event;
    public final AdapterResponseInfo responseInfo;

    @RecentlyNonNull
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(Strings.lookup(""), this.event.name);
        json.put(Strings.lookup(""), this.event.timestamp);
        JSONObject extrasJson = new JSONObject();
        // Each extras entry is copied as-is into a nested object, and empty extras give an empty
        // object.
        for (String key : this.event.extras.keySet()) {
            extrasJson.put(key, this.event.extras.get(key));
        }
        json.put(Strings.lookup(""), extrasJson);
        AdapterResponseInfo adapterResponseInfo = this.responseInfo;
        // Without a payload, the response field holds a placeholder string.
        if (adapterResponseInfo == null) {
            json.put(Strings.lookup(""), Strings.lookup(""));
        } else {
            json.put(Strings.lookup(""), adapterResponseInfo.toJson());
        }
        return json;
    }

    public LoadedAdInfo(AppEventParcel appEventParcel) {
        this.event = appEventParcel;
        AdParcelable adParcelable = appEventParcel.payload;
        // A null payload leaves responseInfo null, and toJson handles that case.
        this.responseInfo = adParcelable == null ? null : adParcelable.toError();
    }

    @RecentlyNonNull
    public String toString() {
        try {
            return toJson().toString(2);
        } catch (JSONException e) {
            return Strings.lookup("");
        }
    }
}
