package app.ads;

import support.AccessMarker;

public final class Builder extends MessageBuilder2<MessageProto, Builder> {
    public Builder() {
        super(MessageProto.getDefaultInstance());
    }

    public Builder(AccessMarker marker) {
        super(MessageProto.getDefaultInstance());
    }
}
