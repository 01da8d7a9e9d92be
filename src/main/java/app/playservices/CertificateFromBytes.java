/*
 * Wraps a caller's byte array as a certificate without copying it; getBytes returns that same
 * array.
 */
package app.playservices;

import java.util.Arrays;

public final class CertificateFromBytes extends CertificateBase {

    public final byte[] certBytes;

    /**
     * Input shorter than 25 bytes is zero-padded by copyOfRange before hashing.
     */
    public CertificateFromBytes(byte[] certBytes) {
        // Only the leading 25 bytes feed the hash.
        super(Arrays.copyOfRange(certBytes, 0, 25));
        this.certBytes = certBytes;
    }

    @Override public final byte[] getBytes() {
        return this.certBytes;
    }
}
