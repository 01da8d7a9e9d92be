/*
 * Creates boolean and long flags that all read from the one store given here, boxing each default.
 */
package app.proto;

// Makes the settings of one settings store.
public final class FlagBuilder {
    public final FlagStore store;

    public FlagBuilder(FlagStore store) {
        this.store = store;
    }

    public final Flag<Boolean> booleanFlag(String name, boolean defaultValue) {
        return new BooleanFlag2(this, name, Boolean.valueOf(defaultValue));
    }

    public final Flag<Long> longFlag(String name, long defaultValue) {
        return new LongFlag(this, name, Long.valueOf(defaultValue));
    }
}
