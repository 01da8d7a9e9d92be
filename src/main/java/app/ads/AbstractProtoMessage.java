/*
 * Abstract base for generated messages that also act as ad signal providers, keeping a FieldSet in
 * unknownFields alongside the GeneratedMessage state.
 */
package app.ads;

public abstract class AbstractProtoMessage<MessageType extends AbstractProtoMessage<MessageType, BuilderType>, BuilderType> extends GeneratedMessage<MessageType, BuilderType> implements AdSignalProvider {
    public FieldSet unknownFields;

    public AbstractProtoMessage() {
        int defaultFlag = FieldSet.defaultFlag;
        throw null;
    }
}
