/*
 * Builds CompositeCipherKeyFormat messages, starting from its registered default instance.
 */
package app.ads;

public final class CompositeCipherKeyFormatBuilder extends MessageBuilder2<CompositeCipherKeyFormat, CompositeCipherKeyFormatBuilder> {
    public CompositeCipherKeyFormatBuilder() {
        super(CompositeCipherKeyFormat.getDefaultInstance());
    }
}
