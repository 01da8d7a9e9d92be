/*
 * Builds the sixteen-word ChaCha20 starting block from the superclass's key, a 32-bit counter and
 * a three-word nonce, and reports the nonce size it accepts.
 */
package app.ads;

import java.security.InvalidKeyException;

/** ChaCha20 with a 12-byte nonce. */
public final class CipherInstance extends com.google.android.gms.internal.ads.s1_2 {
    public CipherInstance(byte[] key, int initialCounter) throws InvalidKeyException {
        super(key, initialCounter);
    }

    @Override
    public final int[] a(int[] nonce, int counter) {
        if (nonce.length != 3) {
            // The message gives the rejected nonce size in bits, for example 64 for a two-word
            // nonce.
            throw new IllegalArgumentException(String.valueOf(nonce.length * 32));
        }
        int[] state = new int[16];
        com.google.android.gms.internal.ads.s1_2.setSigmaAndKey(state, this.key);
        // Word 12 takes the counter and words 13 to 15 take the nonce in order; setSigmaAndKey
        // fills the rest from the key.
        state[12] = counter;
        System.arraycopy(nonce, 0, state, 13, nonce.length);
        return state;
    }

    @Override
    public final int c() {
        // Twelve bytes, which is the three 32-bit nonce words that a requires.
        return 12;
    }
}
