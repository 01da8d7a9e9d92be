package app.proto;

import app.text.Strings;

// One group of measurement settings (an on/off switch and a number), read from the settings store; load()/ensureLoaded()
// read the switch, which also makes the group's settings known before the code that uses them runs.
public final class FeatureFlags implements Supplier<FeatureFlags> {
    public static final FeatureFlags INSTANCE = new FeatureFlags();
    public static final Supplier<FeatureFlags> instance = INSTANCE;
    public static final Flag<Boolean> enabledFlag;
    public static final Flag<Long> valueFlag;
    public static final Flag<Long> retryFlag;
    public static final Flag<Long> apiFlag;

    static {
        FlagBuilder builder = new FlagBuilder(FlagStore.of(Strings.get("")));
        enabledFlag = builder.booleanFlag(Strings.get(""), true);
        valueFlag = builder.longFlag(Strings.get(""), 0L);
        retryFlag = builder.longFlag(Strings.get(""), 0L);
        apiFlag = builder.longFlag(Strings.get(""), 0L);
    }

    public static boolean load() {
        return INSTANCE.isEnabled();
    }

    public static boolean ensureLoaded() {
        return INSTANCE.isEnabled();
    }

    @Override
    public final FeatureFlags get() {
        return this;
    }

    public final boolean isEnabled() {
        return enabledFlag.get();
    }

    public final long getValue() {
        return valueFlag.get();
    }

    public final long getRetryValue() {
        return retryFlag.get();
    }

    public final long getApiValue() {
        return apiFlag.get();
    }
}
