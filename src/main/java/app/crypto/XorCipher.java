/*
 * XORs data in place, cycling through the key's characters, and returns the same array; reapplying
 * the same key restores it.
 */
package app.crypto;

public final class XorCipher {
    public static byte[] xor(byte[] data, String key) {
        int dataLength = data.length;
        int keyLength = key.length();
        int keyIndex = 0;

        for (int i = 0; i < dataLength; ++i) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }

            data[i] = (byte) (data[i] ^ key.charAt(keyIndex));
            ++keyIndex;
        }

        return data;
    }
}
