/*
 * Builds a StringPairMessage starting from its default instance; it adds no setters.
 */
package app.proto;

public final class StringPairBuilder extends BuilderBase<StringPairMessage, StringPairBuilder> {
    public StringPairBuilder() {
        super(StringPairMessage.getDefaultInstance());
    }
}
