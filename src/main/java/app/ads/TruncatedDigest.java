/*
 * Hashes a string's bytes and keeps only the first bitLength bits of the digest. The work runs
 * under a lock because the MessageDigest is shared and reset on each call. If no digest is
 * available, an empty array is returned.
 */
package app.ads;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class TruncatedDigest extends DigestBase {
   public final int bitLength;
   public final int digestLength;
   public MessageDigest digest;

   public TruncatedDigest(int bitLength) {
      int byteLength = bitLength >> 3;
      // Rounds bits up to whole bytes. For example, 20 bits is 2 full bytes plus 1, so 3 bytes.
      this.digestLength = (bitLength & 7) > 0 ? byteLength + 1 : byteLength;
      this.bitLength = bitLength;
   }

   @Override
   public final byte[] hash(String value) {
      byte[] empty;
      synchronized(this.lock) {
         MessageDigest current = this.getDigest();
         this.digest = current;
         int i = 0;
         if (current != null) {
            current.reset();
            this.digest.update(value.getBytes(Charset.forName(Strings.StringDecoder.decode(""))));
            byte[] full = this.digest.digest();
            int length = full.length;
            int maxLength = this.digestLength;
            // The digest is truncated to digestLength bytes when it is longer.
            if (length > maxLength) {
               length = maxLength;
            }

            byte[] result = new byte[length];
            System.arraycopy(full, 0, result, 0, length);
            // For a bit count that is not a multiple of 8, the kept bytes are read big-endian into
            // a long and shifted right, so the result is right-aligned. For example, with
            // bitLength 12 the bytes AB CD become 0xABCD, shifted by 4 to 0xABC, and are written
            // back as 0A BC.
            if ((this.bitLength & 7) > 0) {
               long bits = 0L;

               for(; i < length; ++i) {
                  if (i > 0) {
                     bits <<= 8;
                  }

                  bits += (long)(result[i] & 255);
               }

               // Drop the bits beyond the requested length and write the value back big-endian.
               long shifted = bits >>> 8 - (this.bitLength & 7);
               int index = this.digestLength;
               while(--index >= 0) {
                  result[index] = (byte)(int)(255L & shifted);
                  shifted >>>= 8;
               }
            }

            return result;
         }

         empty = new byte[0];
      }

      return empty;
   }
}
