/*
 * Singleton supplier of a ConfigValue. A ConfigSource is wrapped in a ConstantSupplier and then in
 * LogUtils.memoize, and get delegates to the result.
 */
package app.proto;

import app.util.LogUtils;

public final class ConfigSupplier implements Supplier<ConfigValue>
{

    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    public final Supplier<ConfigValue> supplier;

    public ConfigSupplier()
    {
        final ConfigSource source = new ConfigSource();

        final ConstantSupplier constantSupplier = new ConstantSupplier<>(source);

        supplier = LogUtils.memoize(constantSupplier);
    }

    @Override
    public final ConfigValue get()
    {
        return supplier.get();
    }
}
