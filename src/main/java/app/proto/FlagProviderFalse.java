/*
 * isEnabled unboxes the current value of one boolean flag, which is built once at class load with
 * true as its last argument.
 */
package app.proto;

public final class FlagProviderFalse implements FeatureSwitch {
    public static final Flag<Boolean> FLAG;

    static {
        FLAG = new FlagBuilder(FlagStore.of(text.Strings.decode("")))
                .booleanFlag(text.Strings.decode(""), true);
    }

    @Override
    public final boolean isEnabled() {
        return FLAG.get().booleanValue();
    }
}
