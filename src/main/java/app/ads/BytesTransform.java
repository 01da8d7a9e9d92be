/*
 * Declares a single operation that maps a byte array and an int offset to a byte array, failing
 * with GeneralSecurityException.
 */
package app.ads;

import java.security.GeneralSecurityException;

public interface BytesTransform {
    byte[] transform(byte[] data, int offset) throws GeneralSecurityException;
}
