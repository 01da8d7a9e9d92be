/*
 * Key manager hooks for ProtoMessage2 keys. validateKey checks the config and requires getBits to
 * equal 32. createKey parses serialized bytes with the global extension index. getPrimitive
 * produces a ProtoProfileMessage that holds getBits fresh random bytes plus the key's config.
 */
package app.ads;

import java.security.GeneralSecurityException;

import app.ads.StringDecoder;

public final class KeyTypeManager5 extends PrimitiveWrapper {
    public KeyTypeManager5(Class cls) {
        super(cls);
    }

    @Override
    public final void validateKey(Key2 key2) throws GeneralSecurityException {
        ProtoMessage2 protoMessage2 = (ProtoMessage2) key2;
        KeyManagerAdapter.validateKeySize(protoMessage2.getConfig());
        if (protoMessage2.getBits() != 32) {
            throw new GeneralSecurityException(StringDecoder.decode(""));
        }
    }

    @Override
    public final Key2 createKey(ByteString byteString) {
        return ProtoMessage2.parseFrom(byteString, ExtensionIndex.getGlobalInstance());
    }

    @Override
    public final Object getPrimitive(Key2 key2) {
        MessageBuilder2 newBuilder = ProtoProfileMessage.newBuilder();
        // This check is repeated before each setter, so that after build has run the builder calls
        // ensureOwnInstance and clears isBuilt before instance is changed.
        if (newBuilder.isBuilt) {
            newBuilder.ensureOwnInstance();
            newBuilder.isBuilt = false;
        }
        ProtoProfileMessage.clearFlags((ProtoProfileMessage) newBuilder.instance);
        // For a key that has passed validateKey, this draws 32 bytes.
        byte[] randomBytes = SecureRandoms.randomBytes(((ProtoMessage2) key2).getBits());
        ByteString keyValue = ByteString.copyFrom(randomBytes, 0, randomBytes.length);
        if (newBuilder.isBuilt) {
            newBuilder.ensureOwnInstance();
            newBuilder.isBuilt = false;
        }
        ProtoProfileMessage.setKey((ProtoProfileMessage) newBuilder.instance, keyValue);
        ProtoMessage3 config = ((ProtoMessage2) key2).getConfig();
        if (newBuilder.isBuilt) {
            newBuilder.ensureOwnInstance();
            newBuilder.isBuilt = false;
        }
        ProtoProfileMessage.setConfig((ProtoProfileMessage) newBuilder.instance, config);
        return (ProtoProfileMessage) newBuilder.build();
    }
}
