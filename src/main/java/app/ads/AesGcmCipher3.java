/*
 * Encrypts byte arrays with AES-GCM under a fixed key and returns a fresh random 12-byte nonce
 * followed by the ciphertext and its 16-byte tag. Each thread gets its own Cipher from a shared
 * ThreadLocal, so concurrent calls on different threads never use the same Cipher object. That
 * Cipher is re-initialised on every call with the new nonce.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.util.ParseUtils;

public final class AesGcmCipher3 implements SymmetricCipher {

    public static final ThreadLocal<Cipher> cipherHolder = new CipherThreadLocal4();
    public final SecretKey key;

    /**
     * The key length is checked before the key object is built, so a bad size fails at
     * construction.
     */
    public AesGcmCipher3(byte[] keyBytes) throws InvalidAlgorithmParameterException {
        CipherParams.validateKeySize(keyBytes.length);
        this.key = new SecretKeySpec(keyBytes, strings.Strings.decode(""));
    }

    @Override
    public final byte[] transform(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // 2147483619 is Integer.MAX_VALUE minus 28, so plaintext.length + 28 below cannot overflow
        // int.
        if (plaintext.length > 2147483619) {
            throw new GeneralSecurityException(strings.Strings.decode(""));
        } else {
            // Output layout: bytes 0 to 11 hold the nonce, followed by the ciphertext and tag. For
            // example, 100 bytes in gives 128 bytes out.
            byte[] ciphertext = new byte[plaintext.length + 28];
            byte[] iv = SecureRandoms.randomBytes(12);
            System.arraycopy(iv, 0, ciphertext, 0, 12);
            // where the looked-up level is 19 or lower (or unreadable), the nonce goes in as a plain IV
            boolean plainIv = false;
            if (ParseUtils.isClassAvailable()) {
                int level = -1;
                try {
                    level = Class.forName(strings.Strings.decode(""))
                            .getDeclaredField(strings.Strings.decode("")).getInt(null);
                } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
                    // level stays -1
                }
                plainIv = level <= 19;
            }
            AlgorithmParameterSpec spec = plainIv ? new IvParameterSpec(iv, 0, iv.length) : new GCMParameterSpec(128, iv, 0, iv.length);
            // Mode 1 is encrypt mode. A new random nonce on each init keeps the same key and nonce
            // pair from being reused.
            AesGcmCipher3.cipherHolder.get().init(1, this.key, spec);
            // associatedData must be non-null because its length is read; empty data skips the AAD
            // step.
            if (associatedData.length != 0) {
                AesGcmCipher3.cipherHolder.get().updateAAD(associatedData);
            }

            int written = AesGcmCipher3.cipherHolder.get().doFinal(plaintext, 0, plaintext.length, ciphertext, 12);
            // doFinal must write the ciphertext plus a 16-byte tag, matching the 128-bit tag
            // length above; any other count throws instead of returning a short buffer.
            if (written != plaintext.length + 16) {
                throw new GeneralSecurityException(String.format(strings.Strings.decode(""), Integer.valueOf(16), Integer.valueOf(written - plaintext.length)));
            } else {
                return ciphertext;
            }
        }
    }
}
