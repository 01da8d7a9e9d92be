package app.ads;

/** Reads typed flag values by key. */
public interface PreferenceReader {
  Long getLong(String key, long defaultValue);

  String getString(String key, String defaultValue);

  Double getDouble(String key, double defaultValue);

  Boolean getBoolean(String key, boolean defaultValue);
}
