/*
 * String-valued flag (type 1) that reads its value from a bundle, a JSON object or shared
 * preferences, falling back to the default when the value is absent, and writes it through a
 * preferences editor.
 */
package app.ads;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class StringKey extends Flag {
	
	public StringKey(String name, String defValue) {
		super(1, name, defValue);
	}
	
	@Override
	public final Object readFromBundle(Bundle bundle) {
		String key = this.key;
		// The bundle key adds a fixed prefix to the flag key, or is the fixed string alone when
		// the key is empty; preferences and JSON use the bare key.
		return bundle.containsKey(key.length() != 0 ? strings.Strings.decode("").concat(key) : new String(strings.Strings.decode(""))) ? bundle.getString(key.length() != 0 ? strings.Strings.decode("").concat(key) : new String(strings.Strings.decode(""))) : (String) this.defaultValue;
	}
	
	@Override
	public final void writeToEditor(SharedPreferences.Editor editor, Object value) {
		String stringValue = (String) value;
    	editor.putString(this.key, stringValue);
	}
	
	@Override
	public final Object readFromJson(JSONObject json) {
		return json.optString(this.key, (String) this.defaultValue);
	}
	
	@Override
	public final Object readFromPreferences(SharedPreferences prefs) {
		return prefs.getString(this.key, (String) this.defaultValue);
	}
}
