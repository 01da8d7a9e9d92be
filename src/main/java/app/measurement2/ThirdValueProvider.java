/*
 * A shared singleton supplier that fetches through ConfigFacadeD's delegate on each call and
 * returns the value it yields.
 */
package app.measurement2;

import app.proto.ConfigFacadeD;

public final class ThirdValueProvider implements ValueSupplier {
    public static final ValueSupplier provider = new ThirdValueProvider();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = Flags2.shortTimeoutMs;
        return ConfigFacadeD.instance.delegate.get().get();
    }
}
