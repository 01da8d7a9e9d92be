package app.ads;

/**
 * Builder whose default message is chosen by the given type.
 */
public final class MessageBuilder5
        extends MessageBuilder2<ProtoSettingsMessage, MessageBuilder5> {

    public MessageBuilder5(int type) {
        super(type == 1 ? KeyTemplateProto.getDefaultInstance()
                : type == 2 ? ParamsMessage.getDefaultInstance()
                : type == 3 ? HeaderMessage.getDefaultInstance()
                : ProtoSettingsMessage.getDefaultInstance(), type);
    }
}
