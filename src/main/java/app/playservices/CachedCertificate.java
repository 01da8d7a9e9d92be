/*
 * Builds a certificate's bytes on demand through the subclass's computeBytes and caches them
 * weakly; once the garbage collector clears them, the next getBytes call rebuilds them under the
 * object's lock.
 */
package app.playservices;

import java.lang.ref.WeakReference;

public abstract class CachedCertificate extends CertificateBase {

    /**
     * Shared sentinel whose get() returns null, so the first getBytes call always computes.
     */
    public static final WeakReference<byte[]> EMPTY_REF = new WeakReference<>(null);
    public WeakReference<byte[]> cachedRef = EMPTY_REF;

    public CachedCertificate(byte[] content) {
        super(content);
    }

    // The bytes are computed on demand and held only weakly.
    @Override public final byte[] getBytes() {
        synchronized (this) {
            byte[] bytes = cachedRef.get();
            if (bytes == null) {
                bytes = computeBytes();
                cachedRef = new WeakReference<>(bytes);
            }
            return bytes;
        }
    }

    public abstract byte[] computeBytes();
}
