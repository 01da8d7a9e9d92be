package app.ads;

/** The builder of KeysetMessage2; the kind is the one its message asks for. */
public final class KeysetBuilder extends MessageBuilder2<KeysetMessage2, KeysetBuilder> {
    public KeysetBuilder(int kind) {
        super(KeysetMessage2.getDefaultInstance());
    }
}
