/*
 * Builder for ProtoItemMessage; both constructors start from the message type's shared default
 * instance.
 */
package app.ads;

public final class ProtoItemMessageBuilder extends MessageBuilder2<ProtoItemMessage, ProtoItemMessageBuilder> {
    public ProtoItemMessageBuilder() {
        super(ProtoItemMessage.getDefaultInstance());
    }

    public ProtoItemMessageBuilder(Placeholder placeholder) {
        super(ProtoItemMessage.getDefaultInstance());
    }
}
