package util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

// MessageDigest lookup that answers null when the platform lacks the algorithm.
public final class MessageDigests {
    public static MessageDigest getInstance(String algorithm) {
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest digest = MessageDigest.getInstance(algorithm);
                if (digest != null) {
                    return digest;
                }
            } catch (NoSuchAlgorithmException e) {
                // tried once more, then null
            }
        }
        return null;
    }
}
