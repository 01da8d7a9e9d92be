/*
 * Shared singleton that hands out one BooleanFlag created at construction, held in a
 * ConstantSupplier and passed through LogUtils.memoize; get returns what that supplier yields.
 */
package app.proto;

import app.util.LogUtils;

public final class FlagProvider implements Supplier<FlagValue> {
    public static final FlagProvider INSTANCE = new FlagProvider();
    public final Supplier<FlagValue> supplier;

    public FlagProvider() {
        BooleanFlag flag = new BooleanFlag();
        ConstantSupplier wrapped = new ConstantSupplier<>(flag);
        this.supplier = LogUtils.memoize(wrapped);
    }

    // Reads the flag; the result is always true.
    public static boolean isEnabled() {
        INSTANCE.get().isEnabled();
        return true;
    }

    @Override
    public final FlagValue get() {
        return this.supplier.get();
    }
}
