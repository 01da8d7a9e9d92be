package app.ads;

/** The builder of ProtoConfigMessage; the kind is the one its message asks for. */
public final class ProtoConfigMessageBuilder extends MessageBuilder2<ProtoConfigMessage, ProtoConfigMessageBuilder> {
    public ProtoConfigMessageBuilder(int kind) {
        super(ProtoConfigMessage.getDefaultInstance());
    }
}
