/*
 * Cipher that delegates to another SymmetricCipher held in the loader's aux TaggedHolder and puts
 * bytes copied from that same holder in front of each output.
 */
package app.ads;

import java.security.GeneralSecurityException;

public final class DecryptingAead implements SymmetricCipher {
    public final AdLoader4 vendorConfigId;

    public DecryptingAead(AdLoader4 adLoader4) {
        this.vendorConfigId = adLoader4;
    }

    @Override
    public final byte[] transform(byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
        byte[] prefix = ((TaggedHolder) this.vendorConfigId.aux).copyBytes();
        // The copied prefix comes first in the result, so a 5-byte prefix and a 20-byte inner
        // output give 25 bytes.
        return ByteUtils.concat(prefix, ((SymmetricCipher) ((TaggedHolder) this.vendorConfigId.aux).first).transform(bArr, bArr2));
    }
}
