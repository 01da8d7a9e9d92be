/*
 * A Flag with a Float value. It can be read from a Bundle, a JSON object or SharedPreferences, and
 * written to a preferences editor. Each read falls back to the default value when the key is
 * absent.
 */
package app.ads;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

import app.ads.StringDecoder;

public final class FloatPreference extends Flag {
    public FloatPreference(String str, Float f) {
        super(1, str, f);
    }

    @Override
    public final Object readFromBundle(Bundle bundle) {
        // Bundle entries are stored under the key with a fixed prefix.
        String key = this.key;
        String prefix = StringDecoder.decode("");
        Float value;
        // Both branches give the prefix followed by the key; for an empty key the prefix alone is
        // used.
        if (bundle.containsKey(key.length() != 0 ? prefix.concat(key) : new String(prefix))) {
            String key2 = this.key;
            String prefix2 = StringDecoder.decode("");
            // The key was found, but getFloat still returns 0.0f if the stored entry is not a
            // float.
            value = bundle.getFloat(key2.length() != 0 ? prefix2.concat(key2) : new String(prefix2));
        } else {
            value = (Float) this.defaultValue;
        }
        return value;
    }

    @Override
    public final void writeToEditor(SharedPreferences.Editor editor, Object obj) {
        // Throws ClassCastException if the value passed is not a Float.
        editor.putFloat(this.key, ((Float) obj).floatValue());
    }

    @Override
    public final Object readFromJson(JSONObject jSONObject) {
        // optDouble returns the default when the key is missing or not numeric. The double is then
        // narrowed to float, e.g. 0.1 becomes 0.1f.
        return Float.valueOf((float) jSONObject.optDouble(this.key, (double) ((Float) this.defaultValue).floatValue()));
    }

    @Override
    public final Object readFromPreferences(SharedPreferences sharedPreferences) {
        // SharedPreferences.getFloat throws ClassCastException if the key holds a value of another
        // type.
        return Float.valueOf(sharedPreferences.getFloat(this.key, ((Float) this.defaultValue).floatValue()));
    }
}
