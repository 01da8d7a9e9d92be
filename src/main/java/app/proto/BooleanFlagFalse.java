/*
 * Wraps a static boolean Flag, created with false, as a Checkable whose isEnabled unboxes the
 * flag's current value.
 */
package app.proto;

import strings.Strings;

public final class BooleanFlagFalse implements Checkable {
    public static final Flag<Boolean> FLAG = new FlagBuilder(FlagStore.of(Strings.get(""))).booleanFlag(Strings.get(""), false);

    @Override
    public final boolean isEnabled() {
        return FLAG.get().booleanValue();
    }
}
