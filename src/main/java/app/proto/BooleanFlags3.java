/*
 * Registers three flags on one FlagBuilder when the class loads and exposes the boolean one,
 * default true, through isEnabled; isPresent answers true for every instance.
 */
package app.proto;

import app.text.Strings;

public final class BooleanFlags3 implements BooleanFlag3 {

    public static final Flag<Boolean> enabledFlag;

    static {
        FlagBuilder builder;
        String key;

        key = Strings.decode("");
        builder = new FlagBuilder(FlagStore.of(key));

        key = Strings.decode("");
        enabledFlag = builder.booleanFlag(key, true);

        key = Strings.decode("");
        builder.longFlag(key, 0L);
    }

    public BooleanFlags3() {
    }

    @Override
    public boolean isEnabled() {
        // Reads the flag on every call instead of keeping a copy.
        return enabledFlag.get();
    }

    @Override
    public boolean isPresent() {
        return true;
    }
}
