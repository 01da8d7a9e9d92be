/*
 * Singleton supplier that returns the FeatureFlags held by a ConstantSupplier, wrapped by
 * LogUtils.memoize and built once when the class loads.
 */
package app.proto;

import app.util.LogUtils;

public final class LazyConfigSupplier implements Supplier<FeatureFlags> {
    public static final LazyConfigSupplier INSTANCE = new LazyConfigSupplier();
    public final Supplier<FeatureFlags> supplier = LogUtils.memoize(new ConstantSupplier(new FeatureFlags2()));

    @Override
    public final FeatureFlags get() {
        return this.supplier.get();
    }
}
