/*
 * Builder for ProtoRecordMessage; both constructors start from the message type's shared default
 * instance.
 */
package app.ads;


public final class ProtoRecordMessageBuilder extends MessageBuilder2<ProtoRecordMessage, ProtoRecordMessageBuilder> {
    public ProtoRecordMessageBuilder() {
        super(ProtoRecordMessage.getDefaultInstance());
    }

    public ProtoRecordMessageBuilder(Marker tag) {
        super(ProtoRecordMessage.getDefaultInstance());
    }
}
