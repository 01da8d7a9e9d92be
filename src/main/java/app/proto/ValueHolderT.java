package app.proto;

import app.text.Strings;

// One on/off measurement setting (on by default), read from the settings store.
public final class ValueHolderT implements Supplier<ValueHolderT> {
    public static final ValueHolderT INSTANCE = new ValueHolderT();
    public static final Flag<Boolean> FLAG = new FlagBuilder(FlagStore.of(Strings.get(""))).booleanFlag(Strings.get(""), true);

    @Override
    public final ValueHolderT get() {
        return this;
    }

    public final boolean getValue() {
        return FLAG.get();
    }
}
