/*
 * Groups two h0_2 values with a label string decoded in the constructor; all three fields are
 * final.
 */
package app.ads;

import com.google.android.gms.internal.ads.h0_2;

public final class EncryptedPair {
    public final h0_2 first;
    public final h0_2 second;
    public final String label;

    public EncryptedPair(h0_2 firstCipher, h0_2 secondCipher) {
        this.label = Strings.StringDecoder.decode("PBUv");
        this.first = firstCipher;
        this.second = secondCipher;
    }
}
