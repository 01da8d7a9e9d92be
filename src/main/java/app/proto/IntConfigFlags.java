package app.proto;

import app.text.Strings;

// One whole-number setting of the measurement, read from the settings store; supplier hands out this group.
public final class IntConfigFlags implements Supplier<IntConfigFlags> {
    public static final IntConfigFlags INSTANCE = new IntConfigFlags();
    public static final Flag<Long> valueFlag = new FlagBuilder(FlagStore.of(Strings.get(""))).longFlag(Strings.get(""), 0L);
    public final Supplier<IntConfigFlags> supplier = new ConstantSupplier<IntConfigFlags>(this);

    @Override
    public final IntConfigFlags get() {
        return this;
    }

    public final long value() {
        return valueFlag.get();
    }
}
