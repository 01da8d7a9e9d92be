/*
 * Writes one value into a Bundle or a JSONObject, chosen by kind. Kind 0 puts a string into a
 * Bundle, and kind 1 puts a string into a nested JSON object. Any other kind, such as the 2 set by
 * the list constructor, puts a string list into a Bundle.
 */
package app.ads;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads2.JsonUtils;
import app.ads.StringDecoder;
import app.util.LogUtils;

public final class ExtraWriter implements Callback5 {

    public final int kind;

    public final Object value;

    public ExtraWriter(String str, int i) {
        this.kind = i;
        if (i != 1) {
            this.value = str;
            return;
        }
        this.value = str;
    }

    public ExtraWriter(ArrayList list) {
        this.kind = 2;
        this.value = list;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            Bundle bundle = (Bundle) obj;
            String key = StringDecoder.decode("");
            String str = (String) this.value;
            // A null string is skipped rather than stored, so the bundle stays unchanged.
            if (str != null) {
                bundle.putString(key, str);
            }
        } else if (i != 1) {
            ((Bundle) obj).putStringArrayList(StringDecoder.decode(""), (ArrayList) this.value);
        } else {
            JSONObject json = (JSONObject) obj;
            try {
                JSONObject target = JsonUtils.getOrCreateObject(json, StringDecoder.decode(""));
                // Null and empty strings are not written, and a JSONException is only logged, so
                // accept does not throw it.
                if (!TextUtils.isEmpty((String) this.value)) {
                    target.put(StringDecoder.decode(""), (String) this.value);
                }
            } catch (JSONException e) {
                LogUtils.logVerboseThrowable(StringDecoder.decode(""), e);
            }
        }
    }
}
