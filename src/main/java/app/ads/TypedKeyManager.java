/*
 * One PrimitiveWrapper class serves three key formats, selected by variant, which each constructor
 * fixes. The KeyManagerWrapper constructor sets 0, EciesKeyManager sets 1 and RsKeyManager sets 2.
 * createKey, validateKey and getPrimitive each handle variants 0 and 1 in switch cases and fall
 * through to the variant-2 code otherwise. getPrimitive builds a new key message from a format
 * message, filling key bytes from SecureRandoms where the format gives a size.
 */
package app.ads;

import java.security.GeneralSecurityException;

import app.ads.StringDecoder;

public final class TypedKeyManager extends PrimitiveWrapper {
    /**
     * Set to 0, 1 or 2 at construction; any value other than 0 or 1 takes the variant-2 path.
     */
    public final int variant;

    public TypedKeyManager(KeyManagerWrapper manager, Class c) {
        super(c);
        this.variant = 0;
    }
    public TypedKeyManager(EciesKeyManager manager, Class c) {
        super(c);
        this.variant = 1;
    }

    @Override
    public final Key2 createKey(ByteString bytes) {
        // Parses the bytes with an empty extension registry: as KeyFormatProto for variant 0,
        // NamedMessage for variant 1, and KeysetMessage2 otherwise.
        switch (variant) {
            case 0:
                return KeyFormatProto.parseFrom(bytes, ExtensionIndex.EMPTY);
            case 1:
                return NamedMessage.parseFrom(bytes, ExtensionIndex.EMPTY);
        }
        return KeysetMessage2.parseFrom(bytes, ExtensionIndex.EMPTY);
    }

    @Override
    public final void validateKey(Key2 key) throws GeneralSecurityException {
        switch (variant) {
            case 0:
                final KeyFormatProto format = (KeyFormatProto) key;
                CipherParams.validateKeySize(format.getKeySize());
                // Variant 0 first passes the key size to CipherParams.validateKeySize, then
                // accepts only a getBitField value of 12 or 16. A value of 14, for example, throws
                // GeneralSecurityException.
                if (format.getParams().getBitField() != 12 && format.getParams().getBitField() != 16) throw new GeneralSecurityException(StringDecoder.decode(""));
                return;
            case 1:
                final NamedMessage keyParams = (NamedMessage) key;
                return;
        }
        KeysetMessage2 keyData = (KeysetMessage2) key;
        // Variant 2 needs a key size of at least 16 before RsKeyManager checks its parameters; a
        // size of 15 throws.
        if ((keyData.getKeySize() >= 16)) {
            RsKeyManager.validateParams(keyData.getParams());
        } else {
            throw new GeneralSecurityException(StringDecoder.decode(""));
        }
    }

    @Override
    public final Object getPrimitive(Key2 key) {
        switch (variant) {
            case 0:
                final KeyFormatProto format = (KeyFormatProto) key;
                final MessageBuilder2 keyBuilder = EncryptedKeyMessage.newBuilder();
                // Generates as many random bytes as the format's key size.
                final byte[] keyBytes = SecureRandoms.randomBytes(format.getKeySize());
                final ByteString keyValue = ByteString.copyFrom(keyBytes, 0, keyBytes.length);
                // Each setter below is preceded by the same guard. If the builder has already
                // built, copyOnWrite runs and isBuilt is reset before the instance is mutated.
                if (keyBuilder.isBuilt) {
                    keyBuilder.copyOnWrite();
                    keyBuilder.isBuilt = false;
                }
                EncryptedKeyMessage.setKeyBytes((EncryptedKeyMessage) keyBuilder.instance, keyValue);
                final OutputPrefixMessage params = format.getParams();
                if (keyBuilder.isBuilt) {
                    keyBuilder.copyOnWrite();
                    keyBuilder.isBuilt = false;
                }
                EncryptedKeyMessage.setParams((EncryptedKeyMessage) keyBuilder.instance, params);

                if (keyBuilder.isBuilt) {
                    keyBuilder.copyOnWrite();
                    keyBuilder.isBuilt = false;
                }
                EncryptedKeyMessage.clearVersion((EncryptedKeyMessage) keyBuilder.instance);
                // The result holds the random key bytes and the format's params.
                return (EncryptedKeyMessage) keyBuilder.build();

            case 1:
                // Variant 1 generates no random material; its result carries only the format's
                // params and a reset version.
                final NamedMessage namedParams = (NamedMessage) key;
                final MessageBuilder2 builder = KeyWrapper.newBuilder();
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }

                KeyWrapper.setParams((KeyWrapper) builder.instance, namedParams);
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                KeyWrapper.resetVersion((KeyWrapper) builder.instance);
                return (KeyWrapper) builder.build();
        }
        // Variant 2 copies the format's params into the new keyset. Random bytes of the format's
        // key size go in through setPrimaryKeyId.
        final KeysetMessage2 keysetFormat = (KeysetMessage2) key;
        final MessageBuilder2 keysetBuilder = EncryptedKeyset.newBuilder();
        if (keysetBuilder.isBuilt) {
            keysetBuilder.copyOnWrite();
            keysetBuilder.isBuilt = false;
        }

        EncryptedKeyset.clearPrimaryKeyId((EncryptedKeyset) keysetBuilder.instance);
        final KeyDataMessage keysetParams = keysetFormat.getParams();
        if (keysetBuilder.isBuilt) {
            keysetBuilder.copyOnWrite();
            keysetBuilder.isBuilt = false;
        }

        EncryptedKeyset.setKeyData((EncryptedKeyset) keysetBuilder.instance, keysetParams);
        final byte[] keysetBytes = SecureRandoms.randomBytes(keysetFormat.getKeySize());
        final ByteString keysetValue = ByteString.copyFrom(keysetBytes, 0, keysetBytes.length);
        if (keysetBuilder.isBuilt) {
            keysetBuilder.copyOnWrite();
            keysetBuilder.isBuilt = false;
        }

        EncryptedKeyset.setPrimaryKeyId((EncryptedKeyset) keysetBuilder.instance, keysetValue);
        return (EncryptedKeyset) keysetBuilder.build();
    }

    /**
     * The variant-2 constructor; the default branch of each switch handles instances built through
     * it.
     */
    public TypedKeyManager(RsKeyManager manager, Class c) {
        super(c);
        this.variant = 2;
    }
}
