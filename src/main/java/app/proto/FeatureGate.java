package app.proto;

import r2.Strings;

public final class FeatureGate implements BooleanFlagSource2 {
    public static final Flag<Boolean> featureA;
    public static final Flag<Boolean> featureB;
    public static final Flag<Boolean> featureC;
    public static final Flag<Boolean> featureD;

    static {
        FlagBuilder builder = new FlagBuilder(FlagStore.resolve(Strings.decode("")));
        featureA = builder.createBoolean(Strings.decode(""), true);
        featureB = builder.createBoolean(Strings.decode(""), true);
        featureC = builder.createBoolean(Strings.decode(""), false);
        featureD = builder.createBoolean(Strings.decode(""), false);
        builder.createLong(Strings.decode(""), 0L);
    }

    @Override
    public final boolean isFeatureDEnabled() {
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
