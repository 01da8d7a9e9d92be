/*
 * Parses key formats from bytes and builds fresh keys from them: getPrimitive makes a BytesMessage
 * builder, clears its bits field, sets its key to 32 bytes from SecureRandoms and builds it, while
 * validateKey accepts any format.
 */
package app.ads;

/** Makes the 32-byte keys of {@link KeyManagerV1} (as {@link BytesMessage}) from their empty key format. */
public final class ParsedMessageFactory extends PrimitiveWrapper {
    public final KeyTypeInfo keyManager;

    public ParsedMessageFactory(KeyTypeInfo keyManager, Class formatClass) {
        super(formatClass);
        this.keyManager = keyManager;
    }

    @Override
    public final Key2 createKey(ByteString bytes) {
        return ParsedMessage.parseFrom(bytes, ExtensionIndex.getGlobalInstance());
    }

    @Override
    public final void validateKey(Key2 keyFormat) {
    }

    @Override
    public final Object getPrimitive(Key2 keyFormat) {
        MessageBuilder2 builder = BytesMessage.newBuilder();
        builder.copyOnWrite();
        BytesMessage.clearBits((BytesMessage) builder.instance);
        byte[] keyBytes = SecureRandoms.randomBytes(32);
        builder.copyOnWrite();
        // copyFrom copies all of keyBytes, from 0 to its length, into the key.
        BytesMessage.setKey((BytesMessage) builder.instance, ByteString.copyFrom(keyBytes, 0, keyBytes.length));
        return (BytesMessage) builder.build();
    }
}
