package app.ads;

/** The builder of ThresholdConfig; the kind is the one its message asks for. */
public final class ThresholdConfigBuilder extends MessageBuilder2<ThresholdConfig, ThresholdConfigBuilder> {
    public ThresholdConfigBuilder(int kind) {
        super(ThresholdConfig.getDefaultInstance());
    }
}
