/*
 * Describes a track's encryption settings and derives a CacheKey from them. The crypto mode is
 * chosen by matching the mimeType string, and format is built last, once the mode is known.
 */
package app.ads;

import android.util.Log;

import app.ads.StringDecoder;

public final class CodecSpec {

  public final CacheKey format;
  public final boolean isEncrypted;
  public final int schemeType;
  public final byte[] encryptionKey;
  public final String mimeType;

  public CodecSpec(
      boolean isEncrypted,
      String mimeType,
      int schemeType,
      byte[] keyData,
      int perSampleIvSize,
      int constantIv,
      byte[] encryptionKey) {
    // mimeIndex -1 means unrecognized; cryptoMode stays 1 unless one of two specific strings
    // matches.
    int mimeIndex = 0;
    int cryptoMode = 1;
    com.google.android.gms.internal.ads.c_2.a((schemeType == 0) ^ (encryptionKey == null));
    this.isEncrypted = isEncrypted;
    this.mimeType = mimeType;
    this.schemeType = schemeType;
    this.encryptionKey = encryptionKey;
    if (mimeType != null) {
      // The switch on hashCode narrows the match and equals confirms it, since different strings
      // can share a hash. A hash hit that fails equals gives -1 and takes the warning path.
      switch (mimeType.hashCode()) {
        case 3046605:
          mimeIndex = mimeType.equals(StringDecoder.decode("")) ? 2 : -1;
          break;
        case 3046671:
          mimeIndex = mimeType.equals(StringDecoder.decode("")) ? 3 : -1;
          break;
        case 3049879:
          mimeIndex = mimeType.equals(StringDecoder.decode("")) ? 0 : -1;
          break;
        case 3049895:
          mimeIndex = mimeType.equals(StringDecoder.decode("")) ? 1 : -1;
          break;
        default:
          mimeIndex = -1;
          break;
      }
      // Indexes 0 and 1 keep mode 1, indexes 2 and 3 use mode 2, anything else is logged.
      if (mimeIndex != 0 && mimeIndex != 1) {
        if (mimeIndex != 2 && mimeIndex != 3) {
          // Unrecognized values are only logged as a warning, and cryptoMode stays 1.
          String message = StringDecoder.decode("") + mimeType + StringDecoder.decode("");
          Log.w(StringDecoder.decode(""), message);
        } else {
          cryptoMode = 2;
        }
      }
    }
    // A null mimeType skips the matching entirely, so format is created with mode 1.
    this.format = new CacheKey(cryptoMode, keyData, perSampleIvSize, constantIv);
  }
}
