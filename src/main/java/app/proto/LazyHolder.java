/*
 * Wraps FeatureFlags.INSTANCE in a ConstantSupplier, passes it through LogUtils.memoize, and
 * returns that supplier's value from get; INSTANCE is one shared holder.
 */
package app.proto;

import app.util.LogUtils;

public final class LazyHolder implements Supplier {

    public final Supplier<FeatureFlags> provider;

    public static final LazyHolder INSTANCE = new LazyHolder();

    public LazyHolder() {
        FeatureFlags base = FeatureFlags.INSTANCE;
        ConstantSupplier constant = new ConstantSupplier(base);
        provider = LogUtils.memoize(constant);
    }

    @Override
    public Object get() {
        return provider.get();
    }
}
