package app.ads;

/** The builder of NamedMessage; the kind is the one its message asks for. */
public final class NamedBuilder extends MessageBuilder2<NamedMessage, NamedBuilder> {
    public NamedBuilder(int kind) {
        super(NamedMessage.getDefaultInstance());
    }
}
