package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/** A {@link PreferenceReader} over the flags preferences of a context (their file name is hidden). */
public final class ContextFlagSource implements PreferenceReader {
  public final SharedPreferences preferences;

  public ContextFlagSource(Context context) {
    this.preferences = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
  }

  @Override
  public final Long getLong(String key, long defaultValue) {
    try {
      return preferences.getLong(key, defaultValue);
    } catch (ClassCastException e) {
      return (long) preferences.getInt(key, (int) defaultValue);
    }
  }

  @Override
  public final String getString(String key, String defaultValue) {
    return preferences.getString(key, defaultValue);
  }

  @Override
  public final Double getDouble(String key, double defaultValue) {
    return (double) preferences.getFloat(key, (float) defaultValue);
  }

  @Override
  public final Boolean getBoolean(String key, boolean defaultValue) {
    return preferences.getBoolean(key, defaultValue);
  }
}
