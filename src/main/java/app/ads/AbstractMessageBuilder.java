package app.ads;

//@formatter:off
public abstract class AbstractMessageBuilder<
    MessageType extends GeneratedMessage<MessageType, BuilderType>,
    BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>>
    implements Cloneable, AdSignalProvider
//@formatter:on
{

}
