/*
 * Holds a shared default settings value built with argument 1.
 */
package app.ads;

public final class DefaultSettings2 {
  public static final SettingsValue defaultConfig = new SettingsValue(1);
}
