/*
 * Key manager for DeviceConfig keys. It parses them from a ByteString with the global extension
 * index, validates them, and offers one primitive factory, an EcPublicKeyFactory that produces
 * ByteTransform primitives.
 */
package app.ads;

import java.security.GeneralSecurityException;

import app.ads.StringDecoder;

public final class DeviceConfigKeyManager extends KeyTypeInfo {
    public DeviceConfigKeyManager() {
        super(DeviceConfig.class, new PrimitiveFactory[]{new EcPublicKeyFactory(ByteTransform.class)});
    }

    @Override
    public final com.google.android.gms.internal.ads.o1_2 keyMaterialType() {
        return com.google.android.gms.internal.ads.o1_2.q;
    }

    @Override
    public final Key2 parseKey(ByteString byteString) {
        return DeviceConfig.parseFrom(byteString, ExtensionIndex.getGlobalInstance());
    }

    @Override
    public final void validateKey(Key2 message) throws GeneralSecurityException {
        DeviceConfig deviceConfig = (DeviceConfig) message;
        // The bit field is checked against 0 first, then the header through checkKeyEnabled;
        // either check can throw GeneralSecurityException.
        CipherParams.checkZeroRange(deviceConfig.getBitField(), 0);
        FileUtils.checkKeyEnabled(deviceConfig.getHeader());
    }

    @Override
    public final String getKeyType() {
        return StringDecoder.decode("");
    }
}
