/*
 * Turns a stored EC public key message into a hybrid encrypter. The curve comes from the header's
 * key format and the point from the body and trailer bytes. The point is checked against the
 * curve, converted to a platform ECPublicKey, and wrapped together with the DEM key size, the
 * format's unknown-field bytes, the variant name and the output prefix mapping.
 */
package app.ads;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;

public final class EcPublicKeyFactory extends PrimitiveFactory {
   public EcPublicKeyFactory(Class primitiveClass) {
      super(primitiveClass);
   }

   @Override
   public final Object getPrimitive(Object key) throws GeneralSecurityException {
      DeviceConfig config = (DeviceConfig)key;
      KeyTemplateMessage header = config.getHeader();
      SignalConfigMessage format = header.getKeyFormat();
      int curve = FileUtils.mapModeToInt(format.getSignalType());
      byte[] xBytes = config.getBody().toByteArray();
      byte[] yBytes = config.getTrailer().toByteArray();
      ECParameterSpec spec = EllipticCurveUtil.getCurveSpec(curve);
      // Signum 1 reads the bytes as an unsigned magnitude, so a leading 0xFF byte still gives a
      // positive coordinate.
      BigInteger x = new BigInteger(1, xBytes);
      BigInteger y = new BigInteger(1, yBytes);
      ECPoint point = new ECPoint(x, y);
      // The point is checked before the key spec is built, so coordinates off the curve are caught
      // before any key generation.
      EllipticCurveUtil.checkPointOnCurve(point, spec.getCurve());
      ECPublicKeySpec publicSpec = new ECPublicKeySpec(point, spec);
      String algorithm = Strings.StringDecoder.decode("");
      ECPublicKey publicKey = (ECPublicKey)CipherRegistry.KEY_FACTORY.getInstance(algorithm).generatePublic(publicSpec);
      DemParams demParams = new DemParams(header.getDemParams().getDemKeySize());
      return new HybridEncrypter(publicKey, format.getUnknownFields().toByteArray(), FileUtils.getVariantName(format.getFormatType()), FileUtils.mapVariantToInt(header.getOutputPrefixType()), demParams);
   }
}
