package app.proto;

import app.text.Strings;

// The service retry setting of the measurement, read from the settings store; source hands out this group.
public final class ServiceFlags implements Supplier<ServiceFlags> {
    public static final ServiceFlags INSTANCE = new ServiceFlags();
    public static final Flag<Long> retryFlag = new FlagBuilder(FlagStore.of(Strings.get(""))).longFlag(Strings.get(""), 6L);
    public final Supplier<ServiceFlags> source = new ConstantSupplier<ServiceFlags>(this);

    @Override
    public final ServiceFlags get() {
        return this;
    }

    public final long retry() {
        return retryFlag.get();
    }
}
