/*
 * Reports whether a toggle is on by reading one boolean flag. The flag defaults to false and is
 * built once, in the static initializer, from a FlagBuilder over a FlagStore.
 */
package app.proto;

import strings.Strings;

public final class ConfigFlag implements Toggle {
    public static final Flag<Boolean> FLAG;

    static {
        FlagBuilder flagBuilder = new FlagBuilder(FlagStore.of(Strings.decode("")));
        FLAG = flagBuilder.booleanFlag(Strings.decode(""), false);
    }

    @Override
    public final boolean isEnabled() {
        // booleanValue unboxes the flag's value; a null value from get would throw
        // NullPointerException here.
        return FLAG.get().booleanValue();
    }
}
