/*
 * Declares an operation that combines two byte arrays into one and may throw
 * GeneralSecurityException.
 */
package app.ads;

import java.security.GeneralSecurityException;

public interface ByteTransform {
    public byte[] transform(byte[] first, byte[] second) throws GeneralSecurityException;
}
