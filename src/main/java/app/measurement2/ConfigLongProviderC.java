/*
 * Supplies, through the shared INSTANCE singleton, whatever value() returns on
 * TertiaryConfigFacade's current instance each time get() is called.
 */
package app.measurement2;

import app.proto.TertiaryConfigFacade;

public final class ConfigLongProviderC implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new ConfigLongProviderC();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = Flags2.shortTimeoutMs;
        return TertiaryConfigFacade.INSTANCE.get().value();
    }
}
