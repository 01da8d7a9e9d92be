package app.proto;

import app.text.Strings;

// One whole-number measurement setting, read from the settings store; delegate hands out the setting.
public final class ConfigFacadeD {
    public static final ConfigFacadeD instance = new ConfigFacadeD();
    public static final Flag<Long> FLAG = new FlagBuilder(FlagStore.of(Strings.get(""))).longFlag(Strings.get(""), 0L);
    public final Supplier<Flag<Long>> delegate = new ConstantSupplier<Flag<Long>>(FLAG);
}
