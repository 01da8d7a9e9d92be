package app.ads;

public abstract class AbstractProtoMessage<MessageType extends AbstractProtoMessage<MessageType, BuilderType>, BuilderType> extends ProtoMessageBase<MessageType, BuilderType> implements ProtoMessageOrBuilder {
    public FieldSet unknownFields;

    public AbstractProtoMessage() {
        int defaultFlag = FieldSet.defaultFlag;
        throw null;
    }
}
