/*
 * Encrypts byte arrays with a symmetric key and returns a random IV followed by ciphertext of the
 * same length as the plaintext. The constructor validates the key size and checks the IV length
 * against the block size of a per-thread Cipher. encrypt copies the IV into a zero-filled
 * block-sized parameter, initialises the calling thread's Cipher for encryption, and writes the
 * output directly after the IV in a single buffer.
 */
package app.ads;

import app.util.TextAppender;
import app.ads.StringDecoder;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcmCipher2 implements RawCipher {
    /**
     * Each thread gets its own Cipher, because Cipher instances are not thread-safe and each init
     * resets their state.
     */
    public static final ThreadLocal<Cipher> CIPHER = new CipherThreadLocal2();

    public final SecretKeySpec keySpec;
    public final int ivSize;

    public final int blockSize;

    public AesGcmCipher2(byte[] key, int ivSize) throws GeneralSecurityException {
        CipherParams.validateKeySize(key.length);
        this.keySpec = new SecretKeySpec(key, StringDecoder.decode(""));
        int blockSize = CIPHER.get().getBlockSize();
        this.blockSize = blockSize;
        // The IV must be at least 12 bytes and at most one block; with a 16-byte block, sizes 12
        // through 16 pass.
        if (ivSize < 12 || ivSize > blockSize) {
            throw new GeneralSecurityException(StringDecoder.decode(""));
        }
        this.ivSize = ivSize;
    }

    // Output is the random IV followed by the ciphertext.
    @Override
    public final byte[] encrypt(byte[] plaintext) throws GeneralSecurityException {
        int length = plaintext.length;
        int ivSize = this.ivSize;
        // Keeps ivSize + length within int range before the output array is sized.
        int maxLength = Integer.MAX_VALUE - ivSize;
        if (length > maxLength) {
            throw new GeneralSecurityException(TextAppender.appendLabelled("", new StringBuilder(43), maxLength));
        }
        byte[] output = new byte[ivSize + length];
        byte[] iv = SecureRandoms.randomBytes(ivSize);
        System.arraycopy(iv, 0, output, 0, this.ivSize);
        int outputOffset = this.ivSize;
        Cipher cipher = CIPHER.get();
        // Bytes after the IV stay zero; a 12-byte IV in a 16-byte block leaves four trailing zero
        // bytes.
        byte[] counterBlock = new byte[this.blockSize];
        System.arraycopy(iv, 0, counterBlock, 0, this.ivSize);
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, this.keySpec, new IvParameterSpec(counterBlock));
        // Any output count other than the plaintext length is treated as failure, so only a
        // length-preserving transformation succeeds.
        if (cipher.doFinal(plaintext, 0, length, output, outputOffset) == length) {
            return output;
        }
        throw new GeneralSecurityException(StringDecoder.decode(""));
    }
}
