package app.proto;

import app.text.Strings;

// One on/off measurement setting (off by default), read from the settings store.
public final class SecondaryConfigFacade implements Supplier<SecondaryConfigFacade> {
    public static final SecondaryConfigFacade INSTANCE = new SecondaryConfigFacade();
    public static final Flag<Boolean> FLAG = new FlagBuilder(FlagStore.of(Strings.get(""))).booleanFlag(Strings.get(""), false);

    @Override
    public final SecondaryConfigFacade get() {
        return this;
    }

    public final boolean value() {
        return FLAG.get();
    }
}
