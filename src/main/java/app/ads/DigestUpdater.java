/*
 * Feeds a byte range from a source of known total length into several message digests.
 */
package app.ads;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestUpdater {
    long getTotalLength();

    public abstract void updateDigests(MessageDigest[] digests, long offset, int length) throws IOException;
}
