package app.ads;

import schema.DatabaseSchema;

public final class KeyProtoBuilder extends MessageBuilder2<ConfigProto, KeyProtoBuilder> {

    public KeyProtoBuilder() {
        super(ConfigProto.getDefaultInstance());
    }

    public KeyProtoBuilder(DatabaseSchema marker) {
        super(ConfigProto.getDefaultInstance());
    }
}
