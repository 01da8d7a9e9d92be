/*
 * A Flag whose stored text is parsed as a double; text that does not parse yields null instead of
 * throwing.
 */
package app.proto;

// A setting holding a decimal number.
public final class DoubleFlag extends Flag<Double> {
    public DoubleFlag(FlagBuilder builder, String name, Double defaultValue) {
        super(builder, name, defaultValue);
    }

    @Override
    public final Object parseValue(Object value) {
        try {
            return Double.valueOf(Double.parseDouble((String) value));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
