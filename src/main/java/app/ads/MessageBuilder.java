package app.ads;

/** The builder merged over ConfigMessage8 (kind 0) and ParsedMessage (kind 2). */
public final class MessageBuilder extends MessageBuilder2<ConfigMessage8, MessageBuilder> {
    public MessageBuilder(int kind) {
        super(kind == 2 ? ParsedMessage.getDefaultInstance() : ConfigMessage8.getDefaultInstance(), kind);
    }
}
