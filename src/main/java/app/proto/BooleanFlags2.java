/*
 * Registers two boolean flags in one FlagStore when the class loads. get returns the first flag,
 * which defaults to true; the second defaults to false and no field holds it.
 */
package app.proto;

import app.strings.Strings;

public final class BooleanFlags2 implements BooleanFlagSupplier {
    public static final Flag<Boolean> FLAG;

    static {
        final FlagBuilder flagBuilder =
                new FlagBuilder(FlagStore.of(Strings.get("")));

        FLAG = flagBuilder.booleanFlag(Strings.get(""), true);

        flagBuilder.booleanFlag(Strings.get(""), false);
    }

    @Override
    public final boolean get() {
        return FLAG.get();
    }
}
