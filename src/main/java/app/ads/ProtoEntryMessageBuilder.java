/*
 * Builder for ProtoEntryMessage; both constructors start from the message type's shared default
 * instance.
 */
package app.ads;

public final class ProtoEntryMessageBuilder extends MessageBuilder2<ProtoEntryMessage, ProtoEntryMessageBuilder> {
    public ProtoEntryMessageBuilder() {
        super(ProtoEntryMessage.getDefaultInstance());
    }

    public ProtoEntryMessageBuilder(Marker marker) {
        super(ProtoEntryMessage.getDefaultInstance());
    }
}
