/*
 * Parses a serialized key format into a CompositeCipherKeyFormat, checks its two parts and turns
 * it into a CompositeCipherKey. The cipher part always goes through a TypedKeyManager over
 * KeyManagerWrapper for KeyFormatProto, and the MAC part through one over RsKeyManager for
 * KeysetMessage2, in both validateKey and getPrimitive.
 */
package app.ads;

import java.security.GeneralSecurityException;

/** Makes new encrypt-then-MAC keys: an AES-CTR key and a MAC key, each from its own format. */
public final class KeyFactoryImpl extends PrimitiveWrapper {
    public final KeyTypeManager2 keyManager;

    public KeyFactoryImpl(KeyTypeManager2 keyManager, Class formatClass) {
        super(formatClass);
        this.keyManager = keyManager;
    }

    @Override
    public final Key2 createKey(ByteString bytes) {
        // Reads the bytes as a CompositeCipherKeyFormat, resolving extensions through the global
        // index.
        return CompositeCipherKeyFormat.parseFrom(bytes, ExtensionIndex.getGlobalInstance());
    }

    @Override
    public final void validateKey(Key2 key) throws GeneralSecurityException {
        CompositeCipherKeyFormat format = (CompositeCipherKeyFormat) key;
        // The cipher format is checked first, so an invalid one throws before the MAC format is
        // looked at.
        new TypedKeyManager(new KeyManagerWrapper(), KeyFormatProto.class).validateKey(format.getCipherKeyFormat());
        new TypedKeyManager(new RsKeyManager(), KeysetMessage2.class).validateKey(format.getMacKeyFormat());
    }

    @Override
    public final Object getPrimitive(Key2 key) throws GeneralSecurityException {
        CompositeCipherKeyFormat format = (CompositeCipherKeyFormat) key;
        EncryptedKeyMessage cipherKey = (EncryptedKeyMessage) new TypedKeyManager(new KeyManagerWrapper(), KeyFormatProto.class).getPrimitive(format.getCipherKeyFormat());
        EncryptedKeyset macKey = (EncryptedKeyset) new TypedKeyManager(new RsKeyManager(), KeysetMessage2.class).getPrimitive(format.getMacKeyFormat());
        CompositeCipherKeyBuilder builder = CompositeCipherKey.newBuilder();
        // Each static setter below writes builder.instance directly, so copyOnWrite has to run
        // before every one of those writes.
        builder.copyOnWrite();
        CompositeCipherKey.setCipherKey((CompositeCipherKey) builder.instance, cipherKey);
        builder.copyOnWrite();
        CompositeCipherKey.setMacKey((CompositeCipherKey) builder.instance, macKey);
        builder.copyOnWrite();
        CompositeCipherKey.clearVersion((CompositeCipherKey) builder.instance);
        return (CompositeCipherKey) builder.build();
    }
}
