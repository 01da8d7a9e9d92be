/*
 * Combines a keyed computation over the first input with a transform over the second input. It
 * returns the keyed result followed by the transformed bytes.
 */
package app.ads;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class MacWithLength implements SymmetricCipher {
    public final ByteTransform2 macCipher;
    public final RawCipher keyHmac;

    public MacWithLength(RawCipher keyHmac, ByteTransform2 macCipher) {
        this.keyHmac = keyHmac;
        this.macCipher = macCipher;
    }

    @Override
    public final byte[] transform(byte[] aad, byte[] plaintext) throws GeneralSecurityException {
        // keyValue serves both as the output's prefix and as part of the transformed input. The 8L
        // multiplier keeps the bit count in long arithmetic, so 16 bytes give 128 with no int
        // overflow.
        byte[] keyValue = this.keyHmac.encrypt(aad);
        // The length of the second input is appended in bits, as 8 big-endian bytes.
        return ByteUtils.concat(keyValue, this.macCipher.transform(ByteUtils.concat(plaintext, keyValue, Arrays.copyOf(ByteBuffer.allocate(8).putLong(plaintext.length * 8L).array(), 8))));
    }
}
