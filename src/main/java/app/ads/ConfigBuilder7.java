package app.ads;

/** The builder merged over ConfigMessage10 (kind 0), KeysetMessage3 (kind 3) and ConfigMessage9 (kind 4). */
public final class ConfigBuilder7 extends MessageBuilder2<ConfigMessage10, ConfigBuilder7> {
    public ConfigBuilder7(int kind) {
        super(kind == 3 ? KeysetMessage3.getDefaultInstance()
                : (kind == 4 ? ConfigMessage9.getDefaultInstance() : ConfigMessage10.getDefaultInstance()), kind);
    }
}
