/*
 * Builds KeyDataMessage values, each starting from KeyDataMessage's default instance.
 */
package app.ads;

public final class KeyDataMessageBuilder extends MessageBuilder2<KeyDataMessage, KeyDataMessageBuilder> {
    public KeyDataMessageBuilder() {
        super(KeyDataMessage.getDefaultInstance());
    }
}
