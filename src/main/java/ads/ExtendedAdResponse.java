/*
 * Extends the response info with mediation adapter details, which are added to the JSON only while
 * feature flag flagSetting310 is on. toJson first builds the inherited fields, including the cause
 * chain, and then appends either the adapter's JSON or a placeholder string. toString
 * pretty-prints the result with two-space indentation and uses fixed looked-up text if the JSON
 * fails.
 */
package ads;

import androidx.annotation.RecentlyNonNull;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.FeatureFlags;
import app.ads.Flag;
import app.ads.Flags;
import text.Strings;

public final class ExtendedAdResponse extends AdapterResponseInfo {
    public final MediationAdapterInfo adapterInfo;

    @Override
    @RecentlyNonNull
    public final JSONObject toJson() throws JSONException {
        MediationAdapterInfo mediationAdapterInfo;
        JSONObject json = super.toJson();
        Flag<Boolean> flag = Flags.flagSetting310;
        // The flag is read on every toJson call. With it off, the stored adapterInfo is treated as
        // absent and the placeholder is written.
        if (FeatureFlags.instance.store.get(flag).booleanValue()) {
            mediationAdapterInfo = this.adapterInfo;
        } else {
            mediationAdapterInfo = null;
        }
        if (mediationAdapterInfo == null) {
            json.put(Strings.lookup(""), Strings.lookup(""));
        } else {
            json.put(Strings.lookup(""), mediationAdapterInfo.toJson());
        }
        return json;
    }

    public ExtendedAdResponse(int code, @RecentlyNonNull String message, @RecentlyNonNull String source, AdapterResponseInfo cause, MediationAdapterInfo adapterInfo) {
        super(code, message, source, cause);
        this.adapterInfo = adapterInfo;
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        try {
            return toJson().toString(2);
        } catch (JSONException e) {
            return Strings.lookup("");
        }
    }
}
