/*
 * Registers five flags in one FlagStore in a fixed order: a long flag with default 0, three
 * boolean flags and another long flag with default 0. Two of the boolean flags are kept in fields.
 * get reads ENABLED_FLAG and isDisabled reads DISABLED_FLAG; both default to false.
 */
package app.proto;

import app.strings.Strings;

public final class FeatureFlags2 implements FeatureFlagSupplier
{

    public static final Flag<Boolean> ENABLED_FLAG;
    public static final Flag<Boolean> DISABLED_FLAG;

    static
    {
        final FlagBuilder flagBuilder =
                new FlagBuilder(FlagStore.of(Strings.get("")));

        flagBuilder.longFlag(Strings.get(""), 0L);

        ENABLED_FLAG = flagBuilder.booleanFlag(Strings.get(""), false);

        flagBuilder.booleanFlag(Strings.get(""), true);

        DISABLED_FLAG = flagBuilder.booleanFlag(Strings.get(""), false);

        flagBuilder.longFlag(Strings.get(""), 0L);
    }

    @Override
    public final boolean isDisabled()
    {
        return DISABLED_FLAG.get();
    }

    @Override
    public final boolean get()
    {
        return ENABLED_FLAG.get();
    }
}
