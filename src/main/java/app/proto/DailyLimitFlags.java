package app.proto;

import app.text.Strings;

// The daily limit setting of the measurement, read from the settings store; supplier hands out this group.
public final class DailyLimitFlags implements Supplier<DailyLimitFlags> {
    public static final DailyLimitFlags INSTANCE = new DailyLimitFlags();
    public static final Flag<Long> limitFlag = new FlagBuilder(FlagStore.of(Strings.get(""))).longFlag(Strings.get(""), 10000L);
    public final Supplier<DailyLimitFlags> supplier = new ConstantSupplier<DailyLimitFlags>(this);

    @Override
    public final DailyLimitFlags get() {
        return this;
    }

    public final long value() {
        return limitFlag.get();
    }
}
