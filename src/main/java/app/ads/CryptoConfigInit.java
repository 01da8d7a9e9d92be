/*
 * The static initializer registers wrapper and key-manager bridges with KeyManagerRegistry2 and
 * BaseConfig once, when the class is first loaded, and exposes the default RegistryConfig.
 */
package app.ads;

import java.security.GeneralSecurityException;

public final class CryptoConfigInit {
    @Deprecated
    public static final RegistryConfig registry;

    static {
        new AesGcmFactoryBridge();
        new KeyManagerFactory();
        registry = RegistryConfig.getDefaultInstance();
        int fieldNumber = RegistryConfig.CONFIG_FIELD_NUMBER;
        try {
            KeyManagerRegistry2.registerPrimitiveWrapper(new PrimitiveWrapperBridge());
            KeyManagerRegistry2.registerPrimitiveWrapper(new AesGcmSivKeyFactoryBridge());
            BaseConfig.register();
            KeyManagerRegistry2.registerAsymmetricKeyManagers(new KeyManagerFactory(), new AesGcmFactoryBridge(), true);
        } catch (GeneralSecurityException e) {
            // Any registration failure aborts class initialization, so later uses of this class
            // fail with NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }


}
