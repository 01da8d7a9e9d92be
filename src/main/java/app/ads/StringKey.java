package app.ads;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class StringKey extends Key3 {
	
	public StringKey(String name, String defValue) {
		super(1, name, defValue);
	}
	
	@Override
	public final Object fromBundle(Bundle bundle) {
		String key = this.name;
		return bundle.containsKey(key.length() != 0 ? strings.Strings.decode("").concat(key) : new String(strings.Strings.decode(""))) ? bundle.getString(key.length() != 0 ? strings.Strings.decode("").concat(key) : new String(strings.Strings.decode(""))) : (String) this.defaultValue;
	}
	
	@Override
	public final void write(SharedPreferences.Editor editor, Object value) {
		String stringValue = (String) value;
    	editor.putString(this.name, stringValue);
	}
	
	@Override
	public final Object fromJson(JSONObject json) {
		return json.optString(this.name, (String) this.defaultValue);
	}
	
	@Override
	public final Object read(SharedPreferences prefs) {
		return prefs.getString(this.name, (String) this.defaultValue);
	}
}
