package app.ads;

/** The builder merged over ProtoMessage, ProtoMessage6 (kind 1) and SimpleProto (kind 3). */
public final class ProtoMessageBuilder extends MessageBuilder2<ProtoMessage, ProtoMessageBuilder> {
    public ProtoMessageBuilder(Marker marker) {
        super(ProtoMessage.getDefaultInstance());
    }

    public ProtoMessageBuilder(int kind) {
        super(kind == 1 ? ProtoMessage6.getDefaultInstance()
                : (kind == 3 ? SimpleProto.getDefaultInstance() : ProtoMessage.getDefaultInstance()), kind);
    }
}
