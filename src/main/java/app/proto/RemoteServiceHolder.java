package app.proto;

import app.text.Strings;

// The remote service's measurement settings (an on/off switch and a number), read from the settings store;
// ensureLoaded() reads the switch.
public final class RemoteServiceHolder implements Supplier<RemoteServiceHolder> {
    public static final RemoteServiceHolder INSTANCE = new RemoteServiceHolder();
    public static final Flag<Boolean> enabledFlag;
    public static final Flag<Long> valueFlag;

    static {
        FlagBuilder builder = new FlagBuilder(FlagStore.of(Strings.get("")));
        enabledFlag = builder.booleanFlag(Strings.get(""), true);
        valueFlag = builder.longFlag(Strings.get(""), 0L);
    }

    public static boolean ensureLoaded() {
        return enabledFlag.get();
    }

    @Override
    public final RemoteServiceHolder get() {
        return this;
    }

    public final long getValue() {
        return valueFlag.get();
    }
}
