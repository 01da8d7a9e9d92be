package app.proto;

public final class ConfigBuilder extends AppConfig<AppConfigData, ConfigBuilder> {
  public ConfigBuilder() {
    super(AppConfigData.getDefaultInstance());
  }
}
