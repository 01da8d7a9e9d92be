package app.proto;

import app.text.Strings;

// A measurement setting pair (an on/off switch and a number), read from the settings store; get() hands out the values.
public final class ValueHolderD implements Supplier<ValueHolderD.Values> {
    public static final ValueHolderD INSTANCE = new ValueHolderD();
    public static final Flag<Boolean> enabledFlag;
    public static final Flag<Long> longFlag;
    public final Values values = new Values();

    static {
        FlagBuilder builder = new FlagBuilder(FlagStore.of(Strings.get("")));
        enabledFlag = builder.booleanFlag(Strings.get(""), false);
        longFlag = builder.longFlag(Strings.get(""), 0L);
    }

    @Override
    public final Values get() {
        return this.values;
    }

    public static final class Values {
        public final boolean get() {
            return enabledFlag.get();
        }

        public final long getLong() {
            return longFlag.get();
        }
    }
}
