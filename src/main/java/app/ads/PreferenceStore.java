/*
 * Reads typed values from the shared preferences and widens the stored types to the interface's
 * boxed Long and Double.
 */
package app.ads;

/**
 * Implementation of {@link PreferenceReader} over the preferences held by {@link FlagPreferences}.
 */
public final class PreferenceStore implements PreferenceReader {

  public final FlagPreferences store;

  public PreferenceStore(FlagPreferences store) {
    this.store = store;
  }

  @Override
  public final Long getLong(String key, long defaultValue) {
    // A key stored as an int makes getLong throw ClassCastException. The fallback reads it as an
    // int, with the default narrowed to int: a default of 5,000,000,000 becomes 705,032,704.
    try {
      return store.preferences.getLong(key, defaultValue);
    } catch (ClassCastException e) {
      return (long) store.preferences.getInt(key, (int) defaultValue);
    }
  }

  @Override
  public final String getString(String key, String defaultValue) {
    return store.preferences.getString(key, defaultValue);
  }

  @Override
  public final Double getDouble(String key, double defaultValue) {
    // Doubles are read as floats, so precision is lost: 0.1 comes back as 0.10000000149011612.
    return (double) store.preferences.getFloat(key, (float) defaultValue);
  }

  @Override
  public final Boolean getBoolean(String key, boolean defaultValue) {
    return store.preferences.getBoolean(key, defaultValue);
  }
}
