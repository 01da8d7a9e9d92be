/*
 * Integer flag that reads its value from a Bundle, a JSONObject or SharedPreferences and writes it
 * to a preferences editor. Each reader falls back to the default value when the source lacks the
 * key.
 */
package app.ads;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

import text.Strings;

public final class IntSetting extends Flag {
  public IntSetting(String key, Integer defaultValue) {
    super(1, key, defaultValue);
  }

  @Override
  public final Object readFromBundle(Bundle bundle) {
    String prefix = Strings.decode("");
    // Unlike the preferences and JSON readers, which use the plain key, the Bundle key is a
    // decoded prefix joined to the flag key; an empty key gives just the prefix.
    if (bundle.containsKey(key.length() != 0 ? prefix.concat(key) : new String(prefix))) {
      String prefix1 = Strings.decode("");
      return bundle.getInt(key.length() != 0 ? prefix1.concat(key) : new String(prefix1));
    }
    return (Integer) defaultValue;
  }

  @Override
  public final void writeToEditor(SharedPreferences.Editor editor, Object value) {
    editor.putInt(key, (Integer) value);
  }

  @Override
  public final Object readFromJson(JSONObject json) {
    // optInt also returns the default when the value cannot be read as a number.
    return json.optInt(key, ((Integer) defaultValue).intValue());
  }

  @Override
  public final Object readFromPreferences(SharedPreferences preferences) {
    return preferences.getInt(key, (Integer) defaultValue);
  }
}
