/*
 * Builds codec description strings: formatTriple formats three ints with a decoded pattern, and
 * readCodecString reads profile space, tier, profile, compatibility flags, six constraint bytes
 * and level from a BitReader and formats them, appending the constraint bytes one at a time.
 */
package app.ads;

import app.ads.StringDecoder;

public final class CodecUtil {

  public static final byte[] startCode = new byte[] {0, 0, 0, 1};
  /**
   * Indexed by the 2-bit profile space read in readCodecString, so its four entries cover every
   * value from 0 to 3.
   */
  public static final String[] profileNames = new String[] {"", StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};

  public static String formatTriple(int value1, int value2, int value3) {
    Object[] values = {value1, value2, value3};
    return String.format(StringDecoder.decode(""), values);
  }

  /**
   * Builds a codec string from the profile, tier, level and constraint fields read from {@code reader}.
   */
  public static String readCodecString(BitReader reader) {
    reader.skipBits(24);
    int generalProfileSpace = reader.readBits(2);
    boolean generalTierFlag = reader.readBit();
    int generalProfileIdc = reader.readBits(5);
    int generalProfileCompatibilityFlags = 0;
    // The first flag read lands in bit 0 and the 32nd in bit 31, so a set 32nd flag makes the int
    // negative; with only that flag set the value is 1 << 31 = -2147483648.
    for (int i = 0; i < 32; i++) {
      boolean profileCompatibilityFlag = reader.readBit();
      if (profileCompatibilityFlag) {
        generalProfileCompatibilityFlags |= 1 << i;
      }
    }
    int[] constraintBytes = new int[6];
    for (int i = 0; i < 6; i++) {
      constraintBytes[i] = reader.readBits(8);
    }
    int generalLevelIdc = reader.readBits(8);

    Object[] values = {
        profileNames[generalProfileSpace],
        generalProfileIdc,
        generalProfileCompatibilityFlags,
        generalTierFlag ? 'H' : 'L',
        generalLevelIdc};
    String encoderParameters = DeviceUtils2.formatInvariant(StringDecoder.decode(""), values);
    StringBuilder encoderParametersBuilder = new StringBuilder(encoderParameters);
    // Trailing zero constraint bytes are left out.
    int lastByteIndex = 6;
    // Example: constraint bytes 0x90,0,0,0,0,0 stop at index 1, so only 0x90 is appended; six zero
    // bytes append none.
    while (lastByteIndex > 0 && constraintBytes[lastByteIndex - 1] == 0) {
      lastByteIndex--;
    }
    for (int i = 0; i < lastByteIndex; i++) {
      encoderParametersBuilder.append(
          String.format(StringDecoder.decode(""), constraintBytes[i]));
    }
    return encoderParametersBuilder.toString();
  }
}
