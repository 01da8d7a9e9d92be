/*
 * Exposes one boolean flag from a named flag store as a feature value; isAvailable always returns
 * true, and isEnabled returns the flag's current value.
 */
package app.proto;

import app.strings.Strings;

public final class BooleanFlag implements FlagValue {
    /**
     * Built once at class load with true as its default value; isEnabled reads the flag, not this
     * default.
     */
    public static final Flag<Boolean> FLAG = new FlagBuilder(FlagStore.of(Strings.decode(""))).booleanFlag(Strings.decode(""), true);

    @Override
    public final boolean isEnabled() {
        return FLAG.get().booleanValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
