/*
 * Builds the ChaCha20 start state for a nonce of six ints. hChaCha20 mixes the key with the first
 * four nonce words into a subkey, and a places that subkey, the block counter and the last two
 * nonce words.
 */
package app.ads;

import java.security.InvalidKeyException;
import java.util.Arrays;

/** XChaCha20: ChaCha20 with a 24-byte nonce, keyed by the HChaCha20 subkey of the key and the nonce's first 16 bytes. */
public final class CipherEngine extends com.google.android.gms.internal.ads.s1_2 {
    public CipherEngine(byte[] key, int initialCounter) throws InvalidKeyException {
        super(key, initialCounter);
    }

    @Override
    public final int[] a(int[] nonce, int counter) {
        if (nonce.length != 6) {
            // The message is the nonce size in bits; six ints give 192.
            throw new IllegalArgumentException(String.valueOf(nonce.length * 32));
        }
        int[] state = new int[16];
        com.google.android.gms.internal.ads.s1_2.setSigmaAndKey(state, CipherEngine.hChaCha20(this.key, nonce));
        state[12] = counter;
        state[13] = 0;
        state[14] = nonce[4];
        state[15] = nonce[5];
        return state;
    }

    @Override
    public final int c() {
        return 24;
    }

    public static int[] hChaCha20(int[] key, int[] nonce) {
        int[] x = new int[16];
        com.google.android.gms.internal.ads.s1_2.setSigmaAndKey(x, key);
        x[12] = nonce[0];
        x[13] = nonce[1];
        x[14] = nonce[2];
        x[15] = nonce[3];
        com.google.android.gms.internal.ads.s1_2.shuffleState(x);
        // The subkey is words 0 to 3 and 12 to 15 of the shuffled state, moved together before the
        // first eight are copied.
        x[4] = x[12];
        x[5] = x[13];
        x[6] = x[14];
        x[7] = x[15];
        return Arrays.copyOf(x, 8);
    }
}
