package app.proto;

import app.text.Strings;

// The sync settings of the measurement (an on/off switch and a sample rate), read from the settings store.
public final class SyncFlags implements Supplier<SyncFlags> {
    public static final SyncFlags INSTANCE = new SyncFlags();
    public static final Flag<Boolean> enabledFlag;
    public static final Flag<Long> sampleFlag;

    static {
        FlagBuilder builder = new FlagBuilder(FlagStore.of(Strings.get("")));
        enabledFlag = builder.booleanFlag(Strings.get(""), true);
        sampleFlag = builder.longFlag(Strings.get(""), 100L);
    }

    @Override
    public final SyncFlags get() {
        return this;
    }

    public final boolean value() {
        return enabledFlag.get();
    }

    public final long sample() {
        return sampleFlag.get();
    }
}
