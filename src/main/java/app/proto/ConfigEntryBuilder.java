/*
 * Builder for ConfigEntry messages, starting from ConfigEntry's shared default instance.
 */
package app.proto;

public final class ConfigEntryBuilder extends BuilderBase<ConfigEntry, ConfigEntryBuilder> {
    public ConfigEntryBuilder() {
        super(ConfigEntry.getDefaultInstance());
    }
}
