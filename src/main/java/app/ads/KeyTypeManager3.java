/*
 * Creates, parses and checks key messages of one of two kinds, fixed by which constructor ran.
 * Variant 0 builds a KeyMessage2 holding random bytes whose count comes from the parsed format.
 * Variant 1 builds a RequestOptions with a random payload. createKey parses serialized bytes as
 * the format type of the current variant, and validateKey enforces a size rule only for variant 0.
 * The manager arguments given to the constructors are not stored.
 */
package app.ads;

import java.security.InvalidAlgorithmParameterException;

public final class KeyTypeManager3 extends PrimitiveWrapper {

    // 0 for keys sized by their format, 1 for fixed 32-byte keys.
    public final int variant;

    public KeyTypeManager3(CipherKeyManager keyManager, Class cls) {
        super(cls);
        this.variant = 1;
    }

    public KeyTypeManager3(KeyTypeInfo keyManager, Class cls) {
        super(cls);
        this.variant = 0;
    }

    @Override
    public final Object getPrimitive(Key2 key) {
        switch (this.variant) {
            case 0:
                ServiceState2 format = (ServiceState2) key;
                MessageBuilder2 builder = KeyMessage2.newBuilder();
                // The key length is the format's state code; for example, a code of 16 yields 16
                // random bytes.
                byte[] randomBytes = SecureRandoms.randomBytes(format.getStateCode());
                ByteString value = ByteString.copyFrom(randomBytes, 0, randomBytes.length);
                // Every setter below is preceded by this guard: when isBuilt is set,
                // ensureOwnInstance runs and the flag is cleared before the instance is changed.
                if (builder.isBuilt) {
                    builder.ensureOwnInstance();
                    builder.isBuilt = false;
                }
                KeyMessage2.setKeyValue((KeyMessage2) builder.instance, value);
                if (builder.isBuilt) {
                    builder.ensureOwnInstance();
                    builder.isBuilt = false;
                }
                // The version is cleared after the key value is set, and then the message is built
                // and returned.
                KeyMessage2.clearVersion((KeyMessage2) builder.instance);
                return (KeyMessage2) builder.build();
            default:
                ParsedConfigMessage configFormat = (ParsedConfigMessage) key;
                MessageBuilder2 optionsBuilder = RequestOptions.newBuilder();
                if (optionsBuilder.isBuilt) {
                    optionsBuilder.ensureOwnInstance();
                    optionsBuilder.isBuilt = false;
                }
                // The bit field is cleared before the payload is set, and the parsed format itself
                // is never read. The payload length is always 32 whatever the format holds.
                RequestOptions.clearBitField((RequestOptions) optionsBuilder.instance);
                byte[] payloadBytes = SecureRandoms.randomBytes(32);
                ByteString payload = ByteString.copyFrom(payloadBytes, 0, payloadBytes.length);
                if (optionsBuilder.isBuilt) {
                    optionsBuilder.ensureOwnInstance();
                    optionsBuilder.isBuilt = false;
                }
                RequestOptions.setPayload((RequestOptions) optionsBuilder.instance, payload);
                return (RequestOptions) optionsBuilder.build();
        }
    }

    @Override
    public final Key2 createKey(ByteString bytes) {
        switch (this.variant) {
            case 0:
                // Both parse paths use the global extension instance.
                return ServiceState2.parseFrom(bytes, ExtensionIndex.getGlobalInstance());
            default:
                return ParsedConfigMessage.parseFrom(bytes, ExtensionIndex.getGlobalInstance());
        }
    }

    @Override
    public final void validateKey(Key2 key) throws InvalidAlgorithmParameterException {
        switch (this.variant) {
            case 0:
                // Passes the format's state code to CipherParams.validateKeySize as the key size.
                CipherParams.validateKeySize(((ServiceState2) key).getStateCode());
                return;
            default:
                // Variant 1 accepts any parsed format; only the cast can fail, throwing
                // ClassCastException on an object of another type.
                ParsedConfigMessage configFormat = (ParsedConfigMessage) key;
                return;
        }
    }
}
