/*
 * Turns a stored private key message into a hybrid decrypter. The curve, encoding variant and
 * output prefix type come from the public key's header, and the scalar comes from the key bytes.
 * The JCA key factory builds the ECPrivateKey, which HybridDecrypter receives together with a
 * DemHelper built from the header's params.
 */
package app.ads;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;

import app.ads.StringDecoder;

public final class EcPrivateKeyManager extends PrimitiveFactory {
   public EcPrivateKeyManager(Class keyClass) {
      super(keyClass);
   }

   @Override
   public final Object getPrimitive(Object key) throws GeneralSecurityException {
      PrivateKeyMessage privateKey = (PrivateKeyMessage)key;
      KeyTemplateMessage params = privateKey.getPublicKey().getHeader();
      SignalConfigMessage kemParams = params.getKeyFormat();
      int curve = FileUtils.mapModeToInt(kemParams.getSignalType());
      byte[] keyValue = privateKey.getKeyValue().toByteArray();
      ECParameterSpec curveSpec = EllipticCurveUtil.getCurveSpec(curve);
      // Signum 1 reads the key bytes as an unsigned big-endian number, so a leading byte with its
      // high bit set does not produce a negative scalar.
      ECPrivateKeySpec keySpec = new ECPrivateKeySpec(new BigInteger(1, keyValue), curveSpec);
      ECPrivateKey ecKey = (ECPrivateKey)CipherRegistry.KEY_FACTORY.getInstance(StringDecoder.decode("DSI=")).generatePrivate(keySpec);
      DemHelper demHelper = new DemHelper(params.getParams().getValue());
      return new HybridDecrypter<>(ecKey, kemParams.getUnknownFields().toByteArray(), FileUtils.getVariantName(kemParams.getFormatType()), FileUtils.mapVariantToInt(params.getOutputPrefixType()), demHelper);
   }
}
