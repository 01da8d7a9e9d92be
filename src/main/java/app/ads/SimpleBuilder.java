package app.ads;

/** The builder of ConfigMessage4; the kind is the one its message asks for. */
public final class SimpleBuilder extends MessageBuilder2<ConfigMessage4, SimpleBuilder> {
    public SimpleBuilder(int kind) {
        super(ConfigMessage4.getDefaultInstance());
    }
}
