/*
 * Builder for AppConfigData that starts from AppConfigData's default instance.
 */
package app.proto;

public final class ConfigBuilder extends BuilderBase<AppConfigData, ConfigBuilder> {
  public ConfigBuilder() {
    super(AppConfigData.getDefaultInstance());
  }
}
