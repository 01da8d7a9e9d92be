package app.proto;

import app.text.Strings;

// The on/off setting of the app config's experiments, read from the settings store; refresh() reads it again.
public final class ExperimentFlags implements Supplier<ExperimentFlags> {
    public static final ExperimentFlags INSTANCE = new ExperimentFlags();
    public static final Flag<Boolean> FLAG = new FlagBuilder(FlagStore.of(Strings.get(""))).booleanFlag(Strings.get(""), true);

    public static boolean refresh() {
        return INSTANCE.value();
    }

    @Override
    public final ExperimentFlags get() {
        return this;
    }

    public final boolean value() {
        return FLAG.get();
    }
}
