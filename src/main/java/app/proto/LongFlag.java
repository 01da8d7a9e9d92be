/*
 * Setting whose stored text is parsed into a Long.
 */
package app.proto;

// A setting holding a whole number.
public final class LongFlag extends Flag<Long> {
    public LongFlag(FlagBuilder builder, String name, Long defaultValue) {
        super(builder, name, defaultValue);
    }

    /**
     * Returns null instead of throwing on text that is not a whole number or null: "42" gives 42,
     * "4.2" null.
     */
    @Override
    public final Object parseValue(Object value) {
        try {
            return Long.valueOf(Long.parseLong((String) value));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
