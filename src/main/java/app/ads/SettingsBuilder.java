package app.ads;

/** The builder of SettingsMessage; the kind is the one its message asks for. */
public final class SettingsBuilder extends MessageBuilder2<SettingsMessage, SettingsBuilder> {
    public SettingsBuilder(int kind) {
        super(SettingsMessage.getDefaultInstance());
    }
}
