package app.ads;

import app.db.DatabaseSchema;

public final class ProtoBuilder extends MessageBuilder2<ConfigMessage, ProtoBuilder> {
    public ProtoBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }

    public ProtoBuilder(DatabaseSchema databaseSchema) {
        super(ConfigMessage.getDefaultInstance());
    }
}
