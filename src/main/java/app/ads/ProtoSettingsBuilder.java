package app.ads;

/** The builder of ProtoSettings; the kind is the one its message asks for. */
public final class ProtoSettingsBuilder extends MessageBuilder2<ProtoSettings, ProtoSettingsBuilder> {
    public ProtoSettingsBuilder(int kind) {
        super(ProtoSettings.getDefaultInstance());
    }
}
