/*
 * A shared singleton supplier whose get reads the connect timeout from the instance held by
 * ConfigFacadeB on each call.
 */
package app.measurement2;

import app.proto.ConfigFacadeB;

public final class FirstValueProvider implements ValueSupplier {
    public static final ValueSupplier provider = new FirstValueProvider();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = Flags2.shortTimeoutMs;
        return ConfigFacadeB.INSTANCE.get().getConnectTimeoutMs();
    }
}
