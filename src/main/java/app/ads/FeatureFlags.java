package app.ads;

import app.ads.StringDecoder;

public final class FeatureFlags {
    public static final Flag<Boolean> enabledFlag = Flag.ofBoolean(
            StringDecoder.decode(""),
            false
    );

    /** The SDK's flag state: every registered flag and the store their values are read from. */
    public static final FeatureFlags instance = new FeatureFlags();

    public final SignalCollector3 collector = new SignalCollector3();
    public final EmptyHolder2 holder = new EmptyHolder2();
    public final FlagPreferences store = new FlagPreferences();

    static {
        StringDecoder.decode("");
    }
}
