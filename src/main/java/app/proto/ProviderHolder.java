/*
 * A shared Supplier of Config whose get delegates to a LogUtils.memoize wrapper, built once in the
 * constructor, around a ConstantSupplier holding one ConfigSource.
 */
package app.proto;

import app.util.LogUtils;

public final class ProviderHolder implements Supplier<Config> {
    public static final ProviderHolder INSTANCE = new ProviderHolder();
    public final Supplier<Config> delegate;

    public ProviderHolder() {
        this.delegate = LogUtils.memoize(new ConstantSupplier(new ConfigSource()));
    }

    @Override
    public final Config get() {
        return this.delegate.get();
    }
}
