/*
 * Builds ConfigSetting messages from the default, reading key and rate straight from the message
 * being built.
 */
package app.proto;

public final class ConfigSettingBuilder extends BuilderBase<ConfigSetting, ConfigSettingBuilder> {
    public ConfigSettingBuilder() {
        super(ConfigSetting.getDefaultInstance());
    }

    public final String getKey() {
        return this.instance.getKey();
    }

    public final int getRate() {
        return this.instance.getRate();
    }
}
