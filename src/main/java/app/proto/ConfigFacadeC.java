/*
 * Exposes five settings of four kinds, each a Flag built once in the static block from one
 * FlagBuilder over a single settings store. Each getter delegates to its flag. The class supplies
 * itself through get, and the flag field wraps the on/off flag in a constant supplier.
 */
package app.proto;

import app.text.Strings;

// The measurement's check settings, one of each kind (on/off, text, whole numbers, decimal), read from the settings store.
public final class ConfigFacadeC implements Supplier<ConfigFacadeC> {
    public static final ConfigFacadeC INSTANCE = new ConfigFacadeC();
    public static final ConfigFacadeC instance = INSTANCE;
    public static final Flag<Boolean> batchFlag;
    public static final Flag<String> uploadFlag;
    public static final Flag<Long> longFlagG;
    public static final Flag<Long> longFlagC;
    public static final Flag<Double> doubleFlagA;

    static {
        FlagBuilder builder = new FlagBuilder(FlagStore.of(Strings.get("")));
        batchFlag = builder.booleanFlag(Strings.get(""), false);
        // The defaults are -3.0 here, -2 and -1 for the two whole-number flags, and false for the
        // on/off flag; each applies when the store gives no value.
        doubleFlagA = new DoubleFlag(builder, Strings.get(""), -3.0d);
        longFlagC = builder.longFlag(Strings.get(""), -2L);
        longFlagG = builder.longFlag(Strings.get(""), -1L);
        uploadFlag = new StringFlag(builder, Strings.get(""), Strings.get(""));
    }

    public final Supplier<Flag<Boolean>> flag = new ConstantSupplier<Flag<Boolean>>(batchFlag);

    @Override
    public final ConfigFacadeC get() {
        return this;
    }

    public final boolean getBatchValue() {
        return batchFlag.get();
    }

    public final String getUploadValue() {
        return uploadFlag.get();
    }

    public final long getValueG() {
        return longFlagG.get();
    }

    public final long getValueC() {
        return longFlagC.get();
    }

    public final double getValueA() {
        return doubleFlagA.get();
    }

    /**
     * Reads the same flag as getValueC, so both getters return the same number.
     */
    public final long getValue() {
        return longFlagC.get();
    }
}
