package app.ads;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

import app.ads.StringDecoder;

/** Static methods for working with Elliptic Curves. */
@Deprecated
public final class EllipticCurveUtil {

  /**
   * Parses a keyset, rejecting keys of three of the key types and empty keysets. Checked
   * exceptions are rethrown without being declared.
   */
  @Deprecated
  public static final KeysetHandle parseKeyset(byte[] serialized) {
    try {
      KeysetMessage3 keyProto = null;
      try {
        keyProto = KeysetMessage3.parseFrom(serialized, ExtensionIndex.EMPTY);
        for (KeyTemplateProto key : keyProto.getItemsList()) {
          if (key.getKeyData().getKeyMaterialType() == com.google.android.gms.internal.ads.o1_2.g
              || key.getKeyData().getKeyMaterialType() == com.google.android.gms.internal.ads.o1_2.o
              || key.getKeyData().getKeyMaterialType() == com.google.android.gms.internal.ads.o1_2.p) {
            throw new GeneralSecurityException(StringDecoder.decode(""));
          }
        }
        if (keyProto.getItemsCount() <= 0) {
          throw new GeneralSecurityException(StringDecoder.decode(""));
        }
        return new KeysetHandle(keyProto);
      } catch (AdIoException e) {
        throw new GeneralSecurityException(StringDecoder.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Checks if the provided public point has the right format.
   *
   * @param pubPoint Public point to be verified.
   * @param curve The elliptic curve specification with the parameters.
   */
  public static void checkPointOnCurve(ECPoint pubPoint, EllipticCurve curve)
      throws GeneralSecurityException {
    BigInteger p = getPrime(curve);
    BigInteger x = pubPoint.getAffineX();
    BigInteger y = pubPoint.getAffineY();
    if (x == null || y == null) {
      throw new GeneralSecurityException(StringDecoder.decode(""));
    }

    if (x.signum() == -1 || x.compareTo(p) >= 0) {
      throw new GeneralSecurityException(StringDecoder.decode(""));
    }

    if (y.signum() == -1 || y.compareTo(p) >= 0) {
      throw new GeneralSecurityException(StringDecoder.decode(""));
    }

    // Check that y^2 == x^3 + ax + b (mod p).
    BigInteger lhs = y.multiply(y).mod(p);
    BigInteger rhs = x.multiply(x).add(curve.getA()).multiply(x).add(curve.getB()).mod(p);
    if (!lhs.equals(rhs)) {
      throw new GeneralSecurityException(StringDecoder.decode(""));
    }
  }

  /**
   * Returns the prime <b>p</b> of the underlying field F<sub>p</sub>.
   *
   * @param curve The elliptic curve specification with the parameters.
   */
  public static BigInteger getPrime(EllipticCurve curve)
      throws GeneralSecurityException {
    if (curve.getField() instanceof ECFieldFp) {
      return ((ECFieldFp) curve.getField()).getP();
    }
    throw new GeneralSecurityException(StringDecoder.decode(""));
  }

  /**
   * Generates an Elliptic Curve keypair.
   *
   * @param spec The specification of Elliptic Curve domain parameters
   * @return A {@code KeyPair}
   */
  public static KeyPair generateKeyPair(ECParameterSpec spec)
      throws GeneralSecurityException {
    KeyPairGenerator keyGen =
        CipherRegistry.KEY_PAIR_GENERATOR.getInstance(StringDecoder.decode(""));
    keyGen.initialize(spec);
    return keyGen.generateKeyPair();
  }

  /**
   * Returns the specification of a curve.
   *
   * @param c Selects one of three curves.
   * @return The specification of the curve.
   */
  public static ECParameterSpec getCurveSpec(int c) {
    switch (c) {
      case 1:
        {
          return createCurveSpec(
              StringDecoder.decode(""),
              StringDecoder.decode(""),
              StringDecoder.decode(""),
              StringDecoder.decode(""),
              StringDecoder.decode(""));
        }
      case 2:
        return createCurveSpec(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""));
      default:
        return createCurveSpec(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""));
    }
  }

  public static ECParameterSpec createCurveSpec(
      String dec_p, String dec_order, String hex_b, String hex_x, String hex_y) {
    BigInteger p = new BigInteger(dec_p);
    BigInteger order = new BigInteger(dec_order);
    BigInteger a = p.subtract(new BigInteger(StringDecoder.decode("")));
    BigInteger b = new BigInteger(hex_b, 16);
    BigInteger x = new BigInteger(hex_x, 16);
    BigInteger y = new BigInteger(hex_y, 16);

    ECFieldFp field = new ECFieldFp(p);
    EllipticCurve curve = new EllipticCurve(field, a, b);
    ECPoint g = new ECPoint(x, y);

    return new ECParameterSpec(curve, g, order, 1);
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
