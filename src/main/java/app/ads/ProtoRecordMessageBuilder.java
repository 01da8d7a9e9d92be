package app.ads;

import app.support.Tag;

public final class ProtoRecordMessageBuilder extends MessageBuilder2<ProtoRecordMessage, ProtoRecordMessageBuilder> {
    public ProtoRecordMessageBuilder() {
        super(ProtoRecordMessage.getDefaultInstance());
    }

    public ProtoRecordMessageBuilder(Tag tag) {
        super(ProtoRecordMessage.getDefaultInstance());
    }
}
