/*
 * Each isEnabled call reads and unboxes a boolean flag that is built once, when the class loads,
 * with false passed in.
 */
package app.proto;

public final class FlagProviderTrue implements FeatureFlag {
    public static final Flag<Boolean> FLAG;

    static {
        FLAG = new FlagBuilder(FlagStore.of(text.Strings.decode("")))
                .booleanFlag(text.Strings.decode(""), false);
    }

    @Override
    public final boolean isEnabled() {
        return FLAG.get().booleanValue();
    }
}
