package app.measurement2;

import app.proto.Flag;
import app.proto.FlagBuilder;
import app.proto.FlagStore;
import app.text.Strings;

// Gives the current value of one on/off measurement setting of Flags2: read from the settings store, else its default.
public final class BooleanSupplierQ2 implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new BooleanSupplierQ2();
    public static final Flag<Boolean> FLAG = new FlagBuilder(FlagStore.of(Strings.get(""))).booleanFlag(Strings.get(""), false);

    @Override
    public final Object get() {
        // Reading a Flags2 field makes sure that class is initialized first.
        ConfigFlag<Long> flag = Flags2.shortTimeoutMs;
        return FLAG.get();
    }
}
