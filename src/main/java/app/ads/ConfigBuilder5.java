package app.ads;

import app.data.DatabaseSchema;

public final class ConfigBuilder5 extends MessageBuilder2<KeyFormat2, ConfigBuilder5> {
    public ConfigBuilder5() {
        super(KeyFormat2.getDefaultInstanceCopy());
    }

    public ConfigBuilder5(DatabaseSchema schema) {
        super(KeyFormat2.getDefaultInstanceCopy());
    }
}
