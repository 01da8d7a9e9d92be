/*
 * A setting holding text; parseValue returns the stored object as is, with no conversion.
 */
package app.proto;

// A setting holding text.
public final class StringFlag extends Flag<String> {
    public StringFlag(FlagBuilder builder, String name, String defaultValue) {
        super(builder, name, defaultValue);
    }

    @Override
    public final Object parseValue(Object value) {
        return value;
    }
}
