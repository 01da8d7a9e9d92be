/*
 * Runs the ByteTransform held in the primitive set's TaggedHolder on both inputs and prefixes the
 * result with the holder's copyBytes output. The two are joined by ByteUtils.concat, which throws
 * GeneralSecurityException if the combined length overflows.
 */
package app.ads;

import java.security.GeneralSecurityException;

public final class PrefixedAead implements ByteTransform {
    public final AdLoader4 primitiveSet;

    public PrefixedAead(AdLoader4 adLoader4) {
        this.primitiveSet = adLoader4;
    }

    @Override
    public final byte[] transform(byte[] first, byte[] second) throws GeneralSecurityException {
        return ByteUtils.concat(((TaggedHolder) this.primitiveSet.aux).copyBytes(), ((ByteTransform) ((TaggedHolder) this.primitiveSet.aux).first).transform(first, second));
    }
}
