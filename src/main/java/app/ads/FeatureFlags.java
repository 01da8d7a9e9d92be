package app.ads;

import app.ads.StringDecoder;

public final class FeatureFlags {
    public static final ConfigFlag<Boolean> enabledFlag = ConfigFlag.define(
            StringDecoder.decode(""),
            false
    );

    static {
        StringDecoder.decode("");
    }
}
