package app.proto;

import app.util.ParseUtils;

public final class ConfigBuilder2 extends BuilderBase<BatchEntry, ConfigBuilder2> {
    public ConfigBuilder2() {
        super(BatchEntry.getDefaultInstance());
    }

    public ConfigBuilder2(ParseUtils parseFallback) {
        super(BatchEntry.getDefaultInstance());
    }
}
