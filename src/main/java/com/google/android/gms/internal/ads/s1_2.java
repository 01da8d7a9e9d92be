/*
 * Keeps the key as eight little-endian words. Both d and e go through the subclass's a to build
 * the 16-word state. e runs that state through 20 rounds and adds it back to give each key stream
 * block, and d XORs the plaintext against successive blocks.
 */
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import app.ads.SecureRandoms;

/**
 * The ChaCha20 stream cipher over a 32-byte key: c() is the nonce size, d() writes a fresh nonce and the
 * ciphertext of a plaintext, e() gives the 64-byte key stream block of a nonce and block counter. Subclasses set
 * the nonce into the initial state (12-byte nonce, or 24-byte nonce through HChaCha20).
 */
public abstract class s1_2 {
    // The four constant words of the ChaCha20 state.
    public static final int[] SIGMA = {0x61707865, 0x3320646e, 0x79622d32, 0x6b206574};

    public final int[] key;
    public final int initialCounter;

    public s1_2(byte[] key, int initialCounter) throws InvalidKeyException {
        if (key.length != 32) {
            throw new InvalidKeyException(String.valueOf(key.length));
        }
        // The 32 key bytes become eight little-endian words, the count setSigmaAndKey copies.
        this.key = s1_2.toIntArray(key);
        this.initialCounter = initialCounter;
    }

    public abstract int[] a(int[] nonce, int counter);

    public abstract int c();

    public final void d(ByteBuffer output, byte[] plaintext) throws GeneralSecurityException {
        // The output needs room for the nonce plus one byte for each plaintext byte.
        if (output.remaining() - c() < plaintext.length) {
            throw new IllegalArgumentException(String.valueOf(output.remaining()));
        }
        byte[] nonce = SecureRandoms.randomBytes(c());
        output.put(nonce);
        ByteBuffer input = ByteBuffer.wrap(plaintext);
        int length = input.remaining();
        // Block i uses counter initialCounter + i. For 130 bytes there are 3 blocks, with counts
        // 64, 64 and 2. For 128 bytes the third block's count is 0, so its key stream is computed
        // but unused.
        int blocks = length / 64 + 1;
        for (int i = 0; i < blocks; i++) {
            ByteBuffer keyStream = e(nonce, i + this.initialCounter);
            int count = i == blocks - 1 ? length % 64 : 64;
            for (int j = 0; j < count; j++) {
                output.put((byte) (input.get() ^ keyStream.get()));
            }
        }
    }

    public final ByteBuffer e(byte[] nonce, int counter) {
        int[] state = a(s1_2.toIntArray(nonce), counter);
        int[] working = state.clone();
        // The rounds run on a copy, and each word is then added back to the original state. Java
        // int addition wraps mod 2^32, as the cipher needs.
        s1_2.shuffleState(working);
        for (int i = 0; i < state.length; i++) {
            state[i] += working[i];
        }
        ByteBuffer out = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        // The 16 words, written little-endian, form the 64-byte block, which d reads from position
        // 0.
        out.asIntBuffer().put(state, 0, 16);
        return out;
    }

    public static void setSigmaAndKey(int[] state, int[] key) {
        System.arraycopy(SIGMA, 0, state, 0, SIGMA.length);
        System.arraycopy(key, 0, state, SIGMA.length, 8);
    }

    public static void shuffleState(int[] state) {
        // Each pass is a column round followed by a diagonal round, so 10 passes make 20 rounds.
        for (int i = 0; i < 10; i++) {
            quarterRound(state, 0, 4, 8, 12);
            quarterRound(state, 1, 5, 9, 13);
            quarterRound(state, 2, 6, 10, 14);
            quarterRound(state, 3, 7, 11, 15);
            quarterRound(state, 0, 5, 10, 15);
            quarterRound(state, 1, 6, 11, 12);
            quarterRound(state, 2, 7, 8, 13);
            quarterRound(state, 3, 4, 9, 14);
        }
    }

    public static void quarterRound(int[] x, int a, int b, int c, int d) {
        x[a] += x[b];
        // The rotations are 16, 12, 8 and 7, on ints that wrap on overflow.
        x[d] = Integer.rotateLeft(x[d] ^ x[a], 16);
        x[c] += x[d];
        x[b] = Integer.rotateLeft(x[b] ^ x[c], 12);
        x[a] += x[b];
        x[d] = Integer.rotateLeft(x[d] ^ x[a], 8);
        x[c] += x[d];
        x[b] = Integer.rotateLeft(x[b] ^ x[c], 7);
    }

    public static int[] toIntArray(byte[] input) {
        // Reads length/4 words little-endian, dropping trailing bytes that do not fill a word; a
        // 12-byte nonce gives three words.
        IntBuffer buffer = ByteBuffer.wrap(input).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int[] result = new int[buffer.remaining()];
        buffer.get(result);
        return result;
    }
}
