/*
 * Supplies, through the shared INSTANCE singleton, whatever value() returns on
 * SecondaryConfigFacade's current instance each time get() is called.
 */
package app.measurement2;

import app.proto.SecondaryConfigFacade;

public final class ConfigLongProviderB implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new ConfigLongProviderB();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = Flags2.shortTimeoutMs;
        return SecondaryConfigFacade.INSTANCE.get().value();
    }
}
