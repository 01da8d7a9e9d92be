/*
 * Exposes one boolean flag, default true, built once from a named flag store when the class loads,
 * and read afresh on each isEnabled call.
 */
package app.proto;

import r2.Strings;

public final class ExperimentFlag implements BoolSupplier {
    public static final Flag<Boolean> flag;

    static {
        flag = new FlagBuilder(FlagStore.of(Strings.decode(""))).booleanFlag(Strings.decode(""), true);
    }

    @Override
    public final boolean isEnabled() {
        return flag.get().booleanValue();
    }
}
