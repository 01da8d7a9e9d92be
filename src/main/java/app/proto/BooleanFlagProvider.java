/*
 * Exposes one boolean flag from a FlagStore, with a default of true; get reads the flag's current
 * value on each call.
 */
package app.proto;

import app.strings.Strings;

public final class BooleanFlagProvider implements BooleanSupplier
{

    public static final Flag<Boolean> FLAG =
            new FlagBuilder(FlagStore.of(Strings.get(""))).booleanFlag(Strings.get(""), true);

    @Override
    public final boolean get()
    {
        return FLAG.get();
    }
}
