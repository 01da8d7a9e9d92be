package app.ads;

import java.security.GeneralSecurityException;

/**
 * Describes EncryptedKeyMessage keys. They produce RawCipher through a PrivateToPublicKeyManager
 * factory, get a key factory typed on KeyFormatProto, and are parsed using the global extension
 * index. Validation checks the version, the key length and the allowed parameter sizes.
 */
public final class KeyManagerWrapper extends KeyTypeInfo {
   public KeyManagerWrapper() {
      super(EncryptedKeyMessage.class, new PrimitiveFactory[]{new PrivateToPublicKeyManager(RawCipher.class)});
   }

   @Override
   public final com.google.android.gms.internal.ads.o1_2 keyMaterialType() {
      return com.google.android.gms.internal.ads.o1_2.o;
   }

   @Override
   public final PrimitiveWrapper newKeyFactory() {
      return new TypedKeyManager(this, KeyFormatProto.class);
   }

   @Override
   public final String getKeyType() {
      return Strings.StringDecoder.decode("");
   }

   @Override
   public final Key2 parseKey(ByteString bytes) {
      return EncryptedKeyMessage.parseFrom(bytes, ExtensionIndex.getGlobalInstance());
   }

   @Override
   public final void validateKey(Key2 message) throws GeneralSecurityException {
      EncryptedKeyMessage key = (EncryptedKeyMessage)message;
      // The checks run in order: version, key length, then parameter size. The first one that
      // fails throws, and the rest are skipped.
      CipherParams.checkZeroRange(key.getVersion(), 0);
      CipherParams.validateKeySize(key.getKeyBytes().size());
      // Only 12- and 16-byte IVs are accepted.
      if (key.getParams().getBitField() != 12 && key.getParams().getBitField() != 16) {
         throw new GeneralSecurityException(Strings.StringDecoder.decode(""));
      }
   }
}
