package app.proto;

import app.text.Strings;

// One on/off measurement setting (on by default), read from the settings store.
public final class TertiaryConfigFacade implements Supplier<TertiaryConfigFacade> {
    public static final TertiaryConfigFacade INSTANCE = new TertiaryConfigFacade();
    public static final Flag<Boolean> FLAG = new FlagBuilder(FlagStore.of(Strings.get(""))).booleanFlag(Strings.get(""), true);

    @Override
    public final TertiaryConfigFacade get() {
        return this;
    }

    public final boolean value() {
        return FLAG.get();
    }
}
