/*
 * Exposes four settings, each a Flag made once in the static block from one FlagBuilder over a
 * single settings store. Each getter simply delegates to its flag. The class acts as its own
 * Supplier, so both get and supplier hand back the same object.
 */
package app.proto;

import app.text.Strings;

// The measurement's session and client settings (two numbers, a text and a value), read from the settings store.
public final class ConfigFacadeA implements Supplier<ConfigFacadeA> {
    public static final ConfigFacadeA INSTANCE = new ConfigFacadeA();
    public static final ConfigFacadeA instance = INSTANCE;
    public static final Flag<Long> sessionFlag;
    public static final Flag<Long> clientFlag;
    public static final Flag<Long> valueFlag;
    public static final Flag<String> stringFlag;
    public final Supplier<ConfigFacadeA> supplier = new ConstantSupplier<ConfigFacadeA>(this);

    static {
        // All four flags share this one builder, so they are read from the same store.
        FlagBuilder builder = new FlagBuilder(FlagStore.of(Strings.get("")));
        // The three whole-number settings fall back to 0 when the store gives no value.
        sessionFlag = builder.longFlag(Strings.get(""), 0L);
        clientFlag = builder.longFlag(Strings.get(""), 0L);
        valueFlag = builder.longFlag(Strings.get(""), 0L);
        stringFlag = new StringFlag(builder, Strings.get(""), Strings.get(""));
    }

    @Override
    public final ConfigFacadeA get() {
        return this;
    }

    public final long getSessionValue() {
        return sessionFlag.get();
    }

    public final long getClientValue() {
        return clientFlag.get();
    }

    public final long getValue() {
        return valueFlag.get();
    }

    public final String getStringValue() {
        return stringFlag.get();
    }
}
