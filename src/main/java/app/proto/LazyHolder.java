package app.proto;

import app.util.LogUtils;

public final class LazyHolder implements ValueSupplier {

    public final ValueSupplier<FeatureFlags> provider;

    public static final LazyHolder INSTANCE = new LazyHolder();

    public LazyHolder() {
        FeatureFlagsImpl base = new FeatureFlagsImpl();
        ConstantSupplier constant = new ConstantSupplier(base);
        provider = LogUtils.memoize(constant);
    }

    @Override
    public Object getValue() {
        return provider.getValue();
    }
}
