/*
 * Carries a response's code, message and source, optionally chained to a cause of the same type.
 * toParcel converts it to an AdParcelable but keeps only one level of cause. toJson recurses
 * through the whole cause chain. toString pretty-prints that JSON with two-space indentation and
 * falls back to fixed looked-up text if building the JSON throws.
 */
package ads;

import androidx.annotation.RecentlyNonNull;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdParcelable;
import text.Strings;

public class AdapterResponseInfo {
    public final int code;
    public final String message;
    public final String source;
    public final AdapterResponseInfo cause;

    static {
        Strings.lookup("");
    }

    public AdapterResponseInfo(int code, @RecentlyNonNull String message, @RecentlyNonNull String source, AdapterResponseInfo cause) {
        this.code = code;
        this.message = message;
        this.source = source;
        this.cause = cause;
    }

    /**
     * Same as the four-argument form, with no cause.
     */
    public AdapterResponseInfo(int code, @RecentlyNonNull String message, @RecentlyNonNull String source) {
        this.code = code;
        this.message = message;
        this.source = source;
        this.cause = null;
    }

    /**
     * The immediate cause is parcelled with a null cause of its own, so deeper links are dropped.
     * For example, for A caused by B caused by C, the parcel holds A and B only.
     */
    public final AdParcelable toParcel() {
        AdParcelable adParcelable;
        AdapterResponseInfo adapterResponseInfo = this.cause;
        if (adapterResponseInfo == null) {
            adParcelable = null;
        } else {
            adParcelable = new AdParcelable(adapterResponseInfo.code, adapterResponseInfo.message, adapterResponseInfo.source, null, null);
        }
        return new AdParcelable(this.code, this.message, this.source, adParcelable, null);
    }

    @RecentlyNonNull
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(Strings.lookup(""), this.code);
        json.put(Strings.lookup(""), this.message);
        json.put(Strings.lookup(""), this.source);
        AdapterResponseInfo adapterResponseInfo = this.cause;
        // When there is no cause, a placeholder string is written instead of recursing.
        if (adapterResponseInfo == null) {
            json.put(Strings.lookup(""), Strings.lookup(""));
        } else {
            // Each nested cause adds one nested object, and recursion stops at the first null
            // cause.
            json.put(Strings.lookup(""), adapterResponseInfo.toJson());
        }
        return json;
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
