/*
 * A shared singleton supplier whose get returns, on each call, the value from the object held by
 * ConfigFacadeC.instance.
 */
package app.measurement2;

import app.proto.ConfigFacadeC;

public final class SecondValueProvider implements ValueSupplier {
    public static final ValueSupplier provider = new SecondValueProvider();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = Flags2.shortTimeoutMs;
        return ConfigFacadeC.instance.get().getValue();
    }
}
