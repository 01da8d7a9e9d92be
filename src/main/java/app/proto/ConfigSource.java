package app.proto;

import app.text.Strings;

// An on/off measurement setting (on by default), read from the settings store.
public final class ConfigSource implements ConfigValue {
    public static final Flag<Boolean> FLAG = new FlagBuilder(FlagStore.of(Strings.get(""))).booleanFlag(Strings.get(""), true);

    @Override
    public final boolean getValue() {
        return FLAG.get();
    }
}
