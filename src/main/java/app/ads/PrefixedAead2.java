/*
 * Transforms bytes with the primitive held in primitiveSet.aux and prepends that holder's bytes to
 * the result. When the holder's fourth field equals one particular value, a zero byte is first
 * appended to the input.
 */
package app.ads;

import java.security.GeneralSecurityException;

public final class PrefixedAead2 implements ByteTransform2 {
    public final AdLoader4 primitiveSet;
    public final byte[] PREFIX_BYTE;

    public PrefixedAead2(AdLoader4 primitiveSet) {
        this.PREFIX_BYTE = new byte[]{0};
        this.primitiveSet = primitiveSet;
    }

    @Override
    public final byte[] transform(byte[] plaintext) throws GeneralSecurityException {
        byte[] prefixedPlaintext;
        // For this prefix type a single zero byte is appended before the transform.
        if (((TaggedHolder) this.primitiveSet.aux).fourth.equals(com.google.android.gms.internal.ads.q1_2.p)) {
            prefixedPlaintext = ByteUtils.concat(plaintext, this.PREFIX_BYTE);
        } else {
            prefixedPlaintext = plaintext;
        }
        // The output is laid out as the holder bytes, then the transform output. For example, a
        // 5-byte input in the zero-byte case reaches the transform as 6 bytes.
        return ByteUtils.concat(((TaggedHolder) this.primitiveSet.aux).copyBytes(), ((ByteTransform2) ((TaggedHolder) this.primitiveSet.aux).first).transform(prefixedPlaintext));
    }
}
