package app.ads;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** A hash of strings over one shared message digest, made on first use; the digest is null where none can be made. */
public abstract class DigestBase {
    public static MessageDigest sharedDigest;
    public final Object lock = new Object();

    public abstract byte[] hash(String value);

    public final MessageDigest getDigest() {
        synchronized (this.lock) {
            MessageDigest digest = DigestBase.sharedDigest;
            if (digest != null) {
                return digest;
            }
            for (int i = 0; i < 2 && DigestBase.sharedDigest == null; i++) {
                try {
                    DigestBase.sharedDigest = MessageDigest.getInstance(StringDecoder.decode(""));
                } catch (NoSuchAlgorithmException | IllegalArgumentException e) {
                    // no digest under that name: tried again, then left null
                }
            }
            return DigestBase.sharedDigest;
        }
    }
}
