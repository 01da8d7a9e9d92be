/*
 * Boolean flag that reads its value from a Bundle, a JSON object or SharedPreferences and writes
 * it to a preferences editor. Every read falls back to the inherited default when the source lacks
 * the key.
 */
package app.ads;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

import app.ads.StringDecoder;

public final class BooleanFlag extends Flag {
    public BooleanFlag(int i, String str, Boolean bool) {
        super(i, str, bool);
    }

    @Override
    public final Object readFromBundle(Bundle bundle) {
        String str = key;
        // The Bundle key is a decoded prefix followed by the flag key. When the key is empty, the
        // decoded prefix is used on its own.
        String stringBuilder = str.length() != 0 ? StringDecoder.decode("").concat(str) : new String(StringDecoder.decode(""));
        // The containsKey check is needed because Bundle.getBoolean returns false for a missing
        // key, which would hide a default of true.
        if (bundle.containsKey(stringBuilder)) {
            str = key;
            stringBuilder = str.length() != 0 ? StringDecoder.decode("").concat(str) : new String(StringDecoder.decode(""));
            return Boolean.valueOf(bundle.getBoolean(stringBuilder));
        }
        return (Boolean) defaultValue;
    }

    @Override
    public final void writeToEditor(SharedPreferences.Editor editor, Object obj) {
        // obj must be a Boolean; anything else fails at the cast.
        editor.putBoolean(key, ((Boolean) obj).booleanValue());
    }

    @Override
    public final Object readFromJson(JSONObject jSONObject) {
        return Boolean.valueOf(jSONObject.optBoolean(key, ((Boolean) defaultValue).booleanValue()));
    }

    @Override
    public final Object readFromPreferences(SharedPreferences sharedPreferences) {
        return Boolean.valueOf(sharedPreferences.getBoolean(key, ((Boolean) defaultValue).booleanValue()));
    }
}
