/*
 * Singleton raw supplier that returns, cast to BooleanFlags, the value held by a ConstantSupplier
 * wrapped by LogUtils.memoize at class load.
 */
package app.proto;

import app.util.LogUtils;

public final class LazyInstanceSupplier implements Supplier {
    public static final LazyInstanceSupplier INSTANCE = new LazyInstanceSupplier();
    public final Supplier<BooleanFlags> supplier = LogUtils.memoize(new ConstantSupplier(new BooleanFlags2()));

    @Override
    public final Object get() {
        return (BooleanFlags) this.supplier.get();
    }
}
