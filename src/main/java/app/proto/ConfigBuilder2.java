package app.proto;

import app.util.ParseUtils;

public final class ConfigBuilder2 extends BuilderBase<ConfigMessage, ConfigBuilder2> {
    public ConfigBuilder2() {
        super(ConfigMessage.getDefaultInstance());
    }

    public ConfigBuilder2(ParseUtils parseFallback) {
        super(ConfigMessage.getDefaultInstance());
    }
}
