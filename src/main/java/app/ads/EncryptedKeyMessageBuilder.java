/*
 * Builder for EncryptedKeyMessage values; both constructors start it from the message's shared
 * default instance.
 */
package app.ads;

public final class EncryptedKeyMessageBuilder extends MessageBuilder2<EncryptedKeyMessage, EncryptedKeyMessageBuilder> {
    public EncryptedKeyMessageBuilder() {
        super(EncryptedKeyMessage.getDefaultInstance());
    }

    public EncryptedKeyMessageBuilder(Marker tag) {
        super(EncryptedKeyMessage.getDefaultInstance());
    }
}
