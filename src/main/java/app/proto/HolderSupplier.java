/*
 * Shared singleton that serves one BooleanFlagProvider made at construction, held in a
 * ConstantSupplier wrapped by LogUtils.memoize; get casts the result to BooleanSupplier.
 */
package app.proto;

import app.util.LogUtils;

public final class HolderSupplier implements Supplier {
    public static final HolderSupplier INSTANCE = new HolderSupplier();
    public final Supplier<BooleanSupplier> supplier;

    public HolderSupplier() {
        BooleanFlagProvider provider = new BooleanFlagProvider();
        ConstantSupplier wrapped = new ConstantSupplier<>(provider);
        this.supplier = LogUtils.memoize(wrapped);
    }

    @Override
    public final Object get() {
        return (BooleanSupplier) this.supplier.get();
    }
}
