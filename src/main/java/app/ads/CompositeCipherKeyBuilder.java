/*
 * Builds CompositeCipherKey messages, starting from its registered default instance.
 */
package app.ads;

public final class CompositeCipherKeyBuilder extends MessageBuilder2<CompositeCipherKey, CompositeCipherKeyBuilder> {
    public CompositeCipherKeyBuilder() {
        super(CompositeCipherKey.getDefaultInstance());
    }
}
