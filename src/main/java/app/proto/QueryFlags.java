package app.proto;

import app.text.Strings;

// The on/off setting of the config request's query, read from the settings store; ensureLoaded() reads it.
public final class QueryFlags implements Supplier<QueryFlags> {
    public static final QueryFlags INSTANCE = new QueryFlags();
    public static final Flag<Boolean> FLAG = new FlagBuilder(FlagStore.of(Strings.get(""))).booleanFlag(Strings.get(""), true);

    public static boolean ensureLoaded() {
        return INSTANCE.value();
    }

    @Override
    public final QueryFlags get() {
        return this;
    }

    public final boolean value() {
        return FLAG.get();
    }
}
