/*
 * Builds PrivateKeyMessage values, starting from that message's shared default instance.
 */
package app.ads;

public final class PrivateKeyBuilder extends MessageBuilder2<PrivateKeyMessage, PrivateKeyBuilder> {
    public PrivateKeyBuilder() {
        super(PrivateKeyMessage.getDefaultInstance());
    }
}
