package app.proto;

import app.util.SupplierUtils;

public final class HolderSupplier implements Supplier {
    public static final HolderSupplier INSTANCE = new HolderSupplier();
    public final Supplier<BooleanSupplier> supplier;

    public HolderSupplier() {
        BooleanFlagProvider provider = new BooleanFlagProvider();
        InstanceSupplier wrapped = new InstanceSupplier<>(provider);
        this.supplier = SupplierUtils.memoize(wrapped);
    }

    @Override
    public final Object get() {
        return (BooleanSupplier) this.supplier.get();
    }
}
