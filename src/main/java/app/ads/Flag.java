package app.ads;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * A setting: a key, a default value and an int that says where its value comes from.
 * Flags made with a source (1: the settings JSON, else the preferences; 2: the metadata Bundle) register with
 * {@link FeatureFlags#instance} and are read through its {@link FlagPreferences}; flags made with a kind
 * (1 boolean, 2 long, 3 double, 4 string) read their value with {@link #get()} from {@link FlagStore}'s reader.
 */
public class Flag<T> {
  public final int source;
  public final String key;
  public final T defaultValue;

  public Flag(int source, String key, T defaultValue) {
    this.source = source;
    this.key = key;
    this.defaultValue = defaultValue;
    FeatureFlags.instance.collector.rules.add(this);
  }

  public Flag(String key, T defaultValue, int kind) {
    this.source = kind;
    this.key = key;
    this.defaultValue = defaultValue;
  }

  public static Flag<Boolean> ofBoolean(int source, String key, Boolean defaultValue) {
    return new BooleanFlag(source, key, defaultValue);
  }

  public static Flag<Integer> ofInt(int source, String key, int defaultValue) {
    return new IntSetting(key, defaultValue);
  }

  public static Flag<Long> ofLong(int source, String key, long defaultValue) {
    return new Flag<>(source, key, defaultValue);
  }

  public static Flag<Float> ofFloat(int source, String key, float defaultValue) {
    return new FloatPreference(key, defaultValue);
  }

  public static Flag<String> ofString(int source, String key, String defaultValue) {
    return new StringKey(key, defaultValue);
  }

  /** A string flag whose non-empty value is one of the keys {@link Flags#getPrimaryKeys()} reports. */
  public static Flag<String> declare(int source, String key) {
    Flag<String> flag = new StringKey(key, null);
    FeatureFlags.instance.collector.stringRules.add(flag);
    return flag;
  }

  public static Flag<Boolean> ofBoolean(String key, boolean defaultValue) {
    return new Flag<>(key, defaultValue, 1);
  }

  public static Flag<Long> ofLong(String key, long defaultValue) {
    return new Flag<>(key, defaultValue, 2);
  }

  public static Flag<String> ofString(String key, String defaultValue) {
    return new Flag<>(key, defaultValue, 4);
  }

  /** The value of a flag made with a kind; its default while no reader is set. */
  @SuppressWarnings("unchecked")
  public T get() {
    PreferenceReader reader = FlagStore.reader.get();
    if (reader == null) {
      return defaultValue;
    }
    switch (source) {
      case 1:
        return (T) reader.getBoolean(key, (Boolean) defaultValue);
      case 2:
        return (T) reader.getLong(key, (Long) defaultValue);
      case 3:
        return (T) reader.getDouble(key, (Double) defaultValue);
      default:
        return (T) reader.getString(key, (String) defaultValue);
    }
  }

  @SuppressWarnings("unchecked")
  public T readFromBundle(Bundle bundle) {
    String name = StringDecoder.decode("").concat(key);
    return bundle.containsKey(name) ? (T) bundle.get(name) : defaultValue;
  }

  @SuppressWarnings("unchecked")
  public T readFromPreferences(SharedPreferences preferences) {
    if (defaultValue instanceof Long) {
      return (T) Long.valueOf(preferences.getLong(key, (Long) defaultValue));
    }
    if (defaultValue instanceof Double) {
      return (T) Double.valueOf(preferences.getFloat(key, ((Double) defaultValue).floatValue()));
    }
    Object value = preferences.getAll().get(key);
    return value != null ? (T) value : defaultValue;
  }

  @SuppressWarnings("unchecked")
  public T readFromJson(JSONObject json) {
    if (!json.has(key)) {
      return defaultValue;
    }
    if (defaultValue instanceof Long) {
      return (T) Long.valueOf(json.optLong(key, (Long) defaultValue));
    }
    if (defaultValue instanceof Double) {
      return (T) Double.valueOf(json.optDouble(key, (Double) defaultValue));
    }
    return (T) json.opt(key);
  }

  public void writeToEditor(SharedPreferences.Editor editor, Object value) {
    if (value instanceof Long) {
      editor.putLong(key, (Long) value);
    } else if (value instanceof Double) {
      editor.putFloat(key, ((Double) value).floatValue());
    } else if (value instanceof Boolean) {
      editor.putBoolean(key, (Boolean) value);
    } else {
      editor.putString(key, value == null ? null : value.toString());
    }
  }
}
