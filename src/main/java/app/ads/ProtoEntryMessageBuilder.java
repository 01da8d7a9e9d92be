package app.ads;

public final class ProtoEntryMessageBuilder extends ProtoBuilderBase<ProtoEntryMessage, ProtoEntryMessageBuilder> {
    public ProtoEntryMessageBuilder() {
        super(ProtoEntryMessage.getDefaultInstance());
    }

    public ProtoEntryMessageBuilder(Marker marker) {
        super(ProtoEntryMessage.getDefaultInstance());
    }
}
