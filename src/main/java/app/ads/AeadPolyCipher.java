/*
 * Seals a payload together with associated data. The encrypter writes a nonce and the payload
 * bytes into one buffer. A Poly1305 tag is then computed by hand over the padded associated data,
 * those payload bytes and both lengths, and appended after them. The decrypter's block for the
 * same nonce supplies the one-time MAC key. Subclasses provide both cipher objects through
 * createCipher, and the returned array is laid out as nonce, payload bytes, then a 16-byte tag.
 */
package app.ads;

import Strings.StringDecoder;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.Arrays;

public abstract class AeadPolyCipher implements SymmetricCipher {
    public final com.google.android.gms.internal.ads.s1_2 encrypter;
    public final com.google.android.gms.internal.ads.s1_2 decrypter;

    public AeadPolyCipher(byte[] key) throws InvalidKeyException {
        this.encrypter = createCipher(key, 1);
        this.decrypter = createCipher(key, 0);
    }

    @Override
    public final byte[] transform(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        int length = plaintext.length;
        // Rejects lengths where adding the nonce and 16 tag bytes would overflow int in the
        // allocation below.
        if (length > (Integer.MAX_VALUE - this.encrypter.c()) - 16) {
            throw new GeneralSecurityException(StringDecoder.decode(""));
        }
        ByteBuffer allocate = ByteBuffer.allocate((this.encrypter.c() + length) + 16);
        if (allocate.remaining() < (this.encrypter.c() + length) + 16) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        int position = allocate.position();
        // The write starts at the buffer's start position, which is restored afterwards so the
        // nonce can be read back from those same bytes.
        this.encrypter.d(allocate, plaintext);
        ((Buffer) allocate).position(position);
        byte[] nonce = new byte[this.encrypter.c()];
        // After this read the limit is pulled in by 16, so remaining() covers only the payload
        // bytes after the nonce, which is the span the MAC covers.
        allocate.get(nonce);
        ((Buffer) allocate).limit(allocate.limit() - 16);
        // The first 32 bytes of this block, taken for the nonce with argument 0, become the
        // one-time key: bytes 0-15 give r and bytes 16-31 are added at the end.
        ByteBuffer keyBlock = this.decrypter.e(nonce, 0);
        byte[] polyKey = new byte[32];
        keyBlock.get(polyKey);
        int adLength = associatedData.length;
        // Associated data is zero-padded up to a multiple of 16; for example, 5 bytes gives
        // remainder 5 and a padded length of 16.
        int adRemainder = adLength & 15;
        int paddedAdLength;
        if (adRemainder == 0) {
            paddedAdLength = adLength;
        } else {
            paddedAdLength = adLength + 16 - adRemainder;
        }
        int remaining = allocate.remaining();
        int remainder = remaining % 16;
        // The payload is padded the same way and placed after the padded associated data; 5 bytes
        // of associated data and 20 payload bytes give 16 + 32 = 48.
        int macDataLength = (remainder == 0 ? remaining : remaining + 16 - remainder) + paddedAdLength;
        // The 16 extra bytes hold the two 64-bit lengths; a new buffer is zeroed, so moving the
        // position ahead leaves zero padding behind.
        ByteBuffer order = ByteBuffer.allocate(macDataLength + 16).order(ByteOrder.LITTLE_ENDIAN);
        order.put(associatedData);
        ((Buffer) order).position(paddedAdLength);
        order.put(allocate);
        ((Buffer) order).position(macDataLength);
        order.putLong(adLength);
        order.putLong(remaining);
        byte[] array = order.array();
        // Poly1305 over the MAC data, with the clamped key split into 26-bit limbs.
        long r0 = (com.google.android.gms.internal.ads.h1_2.c(polyKey, 0) >> 0) & 0x3ffffffL;
        long r1 = ((com.google.android.gms.internal.ads.h1_2.c(polyKey, 3) >> 2) & 0x3ffffffL) & 0x3ffff03L;
        long r2 = ((com.google.android.gms.internal.ads.h1_2.c(polyKey, 6) >> 4) & 0x3ffffffL) & 0x3ffc0ffL;
        long r3 = ((com.google.android.gms.internal.ads.h1_2.c(polyKey, 9) >> 6) & 0x3ffffffL) & 0x3f03fffL;
        long r4 = ((com.google.android.gms.internal.ads.h1_2.c(polyKey, 12) >> 8) & 0x3ffffffL) & 0xfffffL;
        // Multiplying by 5 folds product terms above 2^130 back down, because 2^130 equals 5
        // modulo 2^130 - 5.
        long s1 = r1 * 5L;
        long s2 = r2 * 5L;
        long s3 = r3 * 5L;
        long s4 = r4 * 5L;
        byte[] block = new byte[17];
        long h1 = 0L;
        long h2 = 0L;
        long h3 = 0L;
        long h4 = 0L;
        long h0 = 0L;
        int offset = 0;
        while (offset < array.length) {
            int blockLength = block.length;
            int min = Math.min(16, array.length - offset);
            System.arraycopy(array, offset, block, 0, min);
            // Each block gets a 1 byte just past its data, and a final block shorter than 16 bytes
            // is zero-filled after that marker.
            block[min] = 1;
            if (min != 16) {
                Arrays.fill(block, min + 1, blockLength, (byte) 0);
            }
            long m0 = h0 + ((com.google.android.gms.internal.ads.h1_2.c(block, 0) >> 0) & 0x3ffffffL);
            long m1 = h1 + ((com.google.android.gms.internal.ads.h1_2.c(block, 3) >> 2) & 0x3ffffffL);
            long m2 = h2 + ((com.google.android.gms.internal.ads.h1_2.c(block, 6) >> 4) & 0x3ffffffL);
            long m3 = h3 + ((com.google.android.gms.internal.ads.h1_2.c(block, 9) >> 6) & 0x3ffffffL);
            long m4 = h4 + (((com.google.android.gms.internal.ads.h1_2.c(block, 12) >> 8) & 0x3ffffffL) | (block[16] << 24));
            // Schoolbook product of accumulator and r in 26-bit limbs, with the wrapped terms
            // using the s values; each limb keeps 26 bits and passes its carry upward.
            long d0 = m4 * s1 + (m3 * s2 + (m2 * s3 + (m1 * s4 + m0 * r0)));
            long d1 = m4 * s2 + (m3 * s3 + (m2 * s4 + (m1 * r0 + m0 * r1))) + (d0 >> 26);
            long d2 = m4 * s3 + (m3 * s4 + (m2 * r0 + (m1 * r1 + m0 * r2))) + (d1 >> 26);
            long d3 = m4 * s4 + (m3 * r0 + (m2 * r1 + (m1 * r2 + m0 * r3))) + (d2 >> 26);
            long d4 = m4 * r0 + (m3 * r1 + (m2 * r2 + (m1 * r3 + m0 * r4))) + (d3 >> 26);
            long carry = (d4 >> 26) * 5L + (d0 & 0x3ffffffL);
            h0 = carry & 0x3ffffffL;
            offset += 16;
            h4 = d4 & 0x3ffffffL;
            h3 = d3 & 0x3ffffffL;
            h2 = d2 & 0x3ffffffL;
            h1 = (d1 & 0x3ffffffL) + (carry >> 26);
        }
        long sum2 = h2 + (h1 >> 26);
        long limb2 = sum2 & 0x3ffffffL;
        long sum3 = h3 + (sum2 >> 26);
        long limb3 = sum3 & 0x3ffffffL;
        long sum4 = h4 + (sum3 >> 26);
        long limb4 = sum4 & 0x3ffffffL;
        long sum0 = (sum4 >> 26) * 5L + h0;
        long limb0 = sum0 & 0x3ffffffL;
        long limb1 = (h1 & 0x3ffffffL) + (sum0 >> 26);
        // g is h + 5 - 2^130, since -67108864 is -2^26 at the top limb's weight; a negative g4
        // means h was already below 2^130 - 5.
        long g0 = limb0 + 5L;
        long g1 = (g0 >> 26) + limb1;
        long g2 = limb2 + (g1 >> 26);
        long g3 = limb3 + (g2 >> 26);
        long g4 = limb4 + (g3 >> 26) + -67108864L;
        // mask is all ones when g4 is negative, which selects h, and zero otherwise, which selects
        // g, with no branch.
        long mask = g4 >> 63;
        long notMask = ~mask;
        long out1 = g1 & 0x3ffffffL & notMask | limb1 & mask;
        long out2 = limb2 & mask | g2 & 0x3ffffffL & notMask;
        long out3 = limb3 & mask | g3 & 0x3ffffffL & notMask;
        // The result is repacked into 32-bit words and key bytes 16-31 are added, with carries
        // passed through tag0, tag1 and tag2; the top carry is dropped, giving the sum modulo
        // 2^128.
        long tag0 = com.google.android.gms.internal.ads.h1_2.c(polyKey, 16)
                + ((limb0 & mask | g0 & 0x3ffffffL & notMask | out1 << 26) & 0xffffffffL);
        long tag1 = com.google.android.gms.internal.ads.h1_2.c(polyKey, 20) + ((out1 >> 6 | out2 << 20) & 0xffffffffL)
                + (tag0 >> 32);
        long tag2 = com.google.android.gms.internal.ads.h1_2.c(polyKey, 24) + ((out2 >> 12 | out3 << 14) & 0xffffffffL)
                + (tag1 >> 32);
        long pad3 = com.google.android.gms.internal.ads.h1_2.c(polyKey, 28);
        byte[] tag = new byte[16];
        com.google.android.gms.internal.ads.h1_2.f(tag, tag0 & 0xffffffffL, 0);
        com.google.android.gms.internal.ads.h1_2.f(tag, tag1 & 0xffffffffL, 4);
        com.google.android.gms.internal.ads.h1_2.f(tag, tag2 & 0xffffffffL, 8);
        com.google.android.gms.internal.ads.h1_2.f(tag,
                ((((out3 >> 18 | (limb4 & mask | g4 & notMask) << 8) & 0xffffffffL) + pad3 + (tag2 >> 32)) & 0xffffffffL), 12);
        ((Buffer) allocate).limit(allocate.limit() + 16);
        // The limit was first widened by the 16 bytes hidden earlier, so the tag lands right after
        // the payload at the array's end.
        allocate.put(tag);
        return allocate.array();
    }

    /**
     * Called with mode 1 for the encrypter and 0 for the decrypter; transform sizes the nonce and
     * buffer from the returned object's c().
     */
    public abstract com.google.android.gms.internal.ads.s1_2 createCipher(byte[] key, int mode) throws InvalidKeyException;
}
