package app.ads;

import schema.DatabaseSchema;

public final class KeyProtoBuilder extends RecordBuilder<ConfigProto, KeyProtoBuilder> {

    public KeyProtoBuilder() {
        super(ConfigProto.getDefaultInstance());
    }

    public KeyProtoBuilder(DatabaseSchema marker) {
        super(ConfigProto.getDefaultInstance());
    }
}
