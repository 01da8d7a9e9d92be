package app.ads;

/** The builder of ConfigMessage6; the kind is the one its message asks for. */
public final class ConfigMessage6Builder extends MessageBuilder2<ConfigMessage6, ConfigMessage6Builder> {
    public ConfigMessage6Builder(int kind) {
        super(ConfigMessage6.getDefaultInstance());
    }
}
