/*
 * Key manager with three behaviors fixed by the constructor. Kind 0 reads FlagsProto formats and
 * produces a KeyMessage2 holding random bytes. Kind 1 wraps an AdSignalMessage into a
 * KeysetMessage, and kind 2 generates an elliptic-curve key pair and packs it into a
 * PrivateKeyMessage. For every kind, createKey parses a serialized format with the global
 * ExtensionIndex, validateKey checks a parsed format, and getPrimitive builds the key message from
 * one. getPrimitive does not call validateKey itself.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;

import app.ads.StringDecoder;

public final class EcKeyManager extends PrimitiveWrapper {
    /**
     * 0 comes from the KeyManagerAdapter constructor, 1 from KeyTypeManager6 and 2 from
     * KeyManagerFactory, and every switch below picks its branch from this value.
     */
    public final int kind;

    public EcKeyManager(KeyManagerAdapter adapter, Class cls) {
        super(cls);
        kind = 0;
    }

    @Override
    public final void validateKey(Key2 keyProto) throws GeneralSecurityException {
        switch (kind) {
            case 0:
                // The value checked here, getBitField0, is the byte count getPrimitive later draws
                // at random for kind 0.
                CipherParams.validateKeySize(((FlagsProto) keyProto).getBitField0());
                return;
            case 1: {
                AdSignalMessage message = (AdSignalMessage) keyProto;
                // An empty name or a missing config rejects the message before any keyset is
                // built.
                if (message.getName().isEmpty() || !message.hasConfig()) {
                    throw new GeneralSecurityException(StringDecoder.decode(""));
                }
                return;
            }
            default:
                // Kind 2 validates only the params, through FileUtils.checkKeyEnabled.
                FileUtils.checkKeyEnabled(((CurveKeyFormat) keyProto).getParams());
                return;
        }
    }

    @Override
    public final Key2 createKey(ByteString byteString) {
        switch (kind) {
            case 0:
                return FlagsProto.parseFrom(byteString, ExtensionIndex.getGlobalInstance());
            case 1:
                return AdSignalMessage.parseFrom(byteString, ExtensionIndex.getGlobalInstance());
            default:
                return CurveKeyFormat.parseFrom(byteString, ExtensionIndex.getGlobalInstance());
        }
    }

    @Override
    public final Object getPrimitive(Key2 keyProto) throws GeneralSecurityException {
        switch (kind) {
            case 0: {
                FlagsProto keyFormat = (FlagsProto) keyProto;
                MessageBuilder2 builder = KeyMessage2.newBuilder();
                // The key length in bytes equals getBitField0; for example, 32 yields 32 random
                // bytes copied into the key value.
                byte[] keyBytes = SecureRandoms.randomBytes(keyFormat.getBitField0());
                ByteString keyValue = ByteString.copyFrom(keyBytes, 0, keyBytes.length);
                // Each write below is preceded by this guard: if build() has already run,
                // ensureOwnInstance is called and isBuilt reset before the instance is changed.
                if (builder.isBuilt) {
                    builder.ensureOwnInstance();
                    builder.isBuilt = false;
                }

                KeyMessage2.setKeyValue((KeyMessage2) builder.instance, keyValue);
                if (builder.isBuilt) {
                    builder.ensureOwnInstance();
                    builder.isBuilt = false;
                }

                // The version is cleared to its default rather than taken from the format.
                KeyMessage2.clearVersion((KeyMessage2) builder.instance);
                return (KeyMessage2) builder.build();
            }
            case 1: {
                AdSignalMessage signalMessage = (AdSignalMessage) keyProto;
                MessageBuilder2 keysetBuilder = KeysetMessage.newBuilder();
                if (keysetBuilder.isBuilt) {
                    keysetBuilder.ensureOwnInstance();
                    keysetBuilder.isBuilt = false;
                }

                // The whole input message becomes the keyset field, and flags are then cleared.
                KeysetMessage.setKeyset((KeysetMessage) keysetBuilder.instance, signalMessage);
                if (keysetBuilder.isBuilt) {
                    keysetBuilder.ensureOwnInstance();
                    keysetBuilder.isBuilt = false;
                }

                KeysetMessage.clearFlags((KeysetMessage) keysetBuilder.instance);
                return (KeysetMessage) keysetBuilder.build();
            }
            default: {
                CurveKeyFormat ecKey = (CurveKeyFormat) keyProto;

                // The curve is chosen from the params' key format signal type, mapped to an int by
                // FileUtils.mapModeToInt and then to a curve spec.
                KeyPair keyPair = EllipticCurveUtil.generateKeyPair(EllipticCurveUtil.getCurveSpec(FileUtils.mapModeToInt(ecKey.getParams().getKeyFormat().getSignalType())));
                ECPublicKey publicKey = (ECPublicKey) keyPair.getPublic();
                ECPrivateKey privateKey = (ECPrivateKey) keyPair.getPrivate();
                // W is the public point; its affine X and Y become the body and the trailer of the
                // DeviceConfig.
                ECPoint w = publicKey.getW();

                MessageBuilder2 deviceConfigBuilder = DeviceConfig.newBuilder();
                if (deviceConfigBuilder.isBuilt) {
                    deviceConfigBuilder.ensureOwnInstance();
                    deviceConfigBuilder.isBuilt = false;
                }

                DeviceConfig.clearBitField((DeviceConfig) deviceConfigBuilder.instance);
                KeyTemplateMessage header = ecKey.getParams();
                if (deviceConfigBuilder.isBuilt) {
                    deviceConfigBuilder.ensureOwnInstance();
                    deviceConfigBuilder.isBuilt = false;
                }

                DeviceConfig.setHeader((DeviceConfig) deviceConfigBuilder.instance, header);
                // BigInteger.toByteArray gives minimal two's-complement bytes, so a coordinate
                // with its top bit set gains a leading zero byte and encoded lengths can differ
                // between keys.
                ByteString bodyBytes = ByteString.copyFrom(w.getAffineX().toByteArray());
                if (deviceConfigBuilder.isBuilt) {
                    deviceConfigBuilder.ensureOwnInstance();
                    deviceConfigBuilder.isBuilt = false;
                }

                DeviceConfig.setBody((DeviceConfig) deviceConfigBuilder.instance, bodyBytes);
                ByteString trailerBytes = ByteString.copyFrom(w.getAffineY().toByteArray());
                if (deviceConfigBuilder.isBuilt) {
                    deviceConfigBuilder.ensureOwnInstance();
                    deviceConfigBuilder.isBuilt = false;
                }

                DeviceConfig.setTrailer((DeviceConfig) deviceConfigBuilder.instance, trailerBytes);
                // The public-key message is finished first because the private-key message embeds
                // it.
                DeviceConfig deviceConfig = (DeviceConfig) deviceConfigBuilder.build();

                MessageBuilder2 keyBuilder = PrivateKeyMessage.newBuilder();
                if (keyBuilder.isBuilt) {
                    keyBuilder.ensureOwnInstance();
                    keyBuilder.isBuilt = false;
                }

                PrivateKeyMessage.clearVersion((PrivateKeyMessage) keyBuilder.instance);
                if (keyBuilder.isBuilt) {
                    keyBuilder.ensureOwnInstance();
                    keyBuilder.isBuilt = false;
                }

                PrivateKeyMessage.setPublicKey((PrivateKeyMessage) keyBuilder.instance, deviceConfig);
                // The private scalar S is stored in the same two's-complement byte form as the
                // coordinates.
                ByteString privateValue = ByteString.copyFrom(privateKey.getS().toByteArray());
                if (keyBuilder.isBuilt) {
                    keyBuilder.ensureOwnInstance();
                    keyBuilder.isBuilt = false;
                }

                PrivateKeyMessage.setKeyValue((PrivateKeyMessage) keyBuilder.instance, privateValue);
                return (PrivateKeyMessage) keyBuilder.build();
            }
        }
    }

    public EcKeyManager(KeyManagerFactory factory, Class cls) {
        super(cls);
        kind = 2;
    }

    public EcKeyManager(KeyTypeManager6 typeManager, Class cls) {
        super(cls);
        kind = 1;
    }
}
