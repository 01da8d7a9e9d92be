/*
 * Defines boolean flags from one flag store when the class loads and gives each its own getter.
 * Flags A and B default to true, C and D to false. A long flag with default zero is also built
 * from the same builder, but no field keeps it.
 */
package app.proto;

import r2.Strings;

public final class FeatureGate implements BooleanFlagSource2 {
    public static final Flag<Boolean> featureA;
    public static final Flag<Boolean> featureB;
    public static final Flag<Boolean> featureC;
    public static final Flag<Boolean> featureD;

    static {
        FlagBuilder builder = new FlagBuilder(FlagStore.of(Strings.decode("")));
        featureA = builder.booleanFlag(Strings.decode(""), true);
        featureB = builder.booleanFlag(Strings.decode(""), true);
        featureC = builder.booleanFlag(Strings.decode(""), false);
        featureD = builder.booleanFlag(Strings.decode(""), false);
        builder.longFlag(Strings.decode(""), 0L);
    }

    @Override
    public final boolean isFeatureDEnabled() {
        // Each getter reads the flag's current value on every call; nothing is cached here.
        return featureD.get().booleanValue();
    }

    @Override
    public final boolean isFeatureCEnabled() {
        return featureC.get().booleanValue();
    }

    @Override
    public final boolean isFeatureAEnabled() {
        return featureA.get().booleanValue();
    }

    @Override
    public final boolean isFeatureBEnabled() {
        return featureB.get().booleanValue();
    }
}
