/*
 * Wraps a static boolean Flag, created with true, as a Feature2 whose isEnabled unboxes the flag's
 * current value.
 */
package app.proto;

import strings.Strings;

public final class BooleanFlagTrue implements Feature2 {
    public static final Flag<Boolean> FLAG = new FlagBuilder(FlagStore.of(Strings.get(""))).booleanFlag(Strings.get(""), true);

    @Override
    public final boolean isEnabled() {
        return FLAG.get().booleanValue();
    }
}
