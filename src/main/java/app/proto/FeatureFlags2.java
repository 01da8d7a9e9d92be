package app.proto;

import app.strings.Strings;

public final class FeatureFlags2 implements FeatureFlagSupplier
{

    public static final Flag<Boolean> ENABLED_FLAG;
    public static final Flag<Boolean> DISABLED_FLAG;

    static
    {
        final FlagBuilder flagBuilder =
                new FlagBuilder(FlagStore.create(Strings.get("")));

        flagBuilder.addLong(Strings.get(""), 0L);

        ENABLED_FLAG = flagBuilder.addBoolean(Strings.get(""), false);

        flagBuilder.addBoolean(Strings.get(""), true);

        DISABLED_FLAG = flagBuilder.addBoolean(Strings.get(""), false);

        flagBuilder.addLong(Strings.get(""), 0L);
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
