/*
 * Maps an integer code to one of the g2_2 constants listed in the switch and answers whether that
 * code is supported. Codes 0 through 9 each select a constant, and every other code is rejected.
 */
package app.ads;

public final class AdFormatValidator implements ProtoSupportCheck {

    /**
     * A shared instance; the class keeps no state, so callers can reuse it.
     */
    public static final ProtoSupportCheck INSTANCE = new AdFormatValidator();

    @Override
    public final boolean isSupported(int i) {
        com.google.android.gms.internal.ads.g2_2 defaultFormat = com.google.android.gms.internal.ads.g2_2.g;
        com.google.android.gms.internal.ads.g2_2 g = null;
        switch (i) {
            case 0:
                g = com.google.android.gms.internal.ads.g2_2.g;
                break;
            case 1:
                g = com.google.android.gms.internal.ads.g2_2.o;
                break;
            case 2:
                g = com.google.android.gms.internal.ads.g2_2.p;
                break;
            case 3:
                g = com.google.android.gms.internal.ads.g2_2.q;
                break;
            case 4:
                g = com.google.android.gms.internal.ads.g2_2.r;
                break;
            case 5:
                g = com.google.android.gms.internal.ads.g2_2.s;
                break;
            case 6:
                g = com.google.android.gms.internal.ads.g2_2.t;
                break;
            case 7:
                g = com.google.android.gms.internal.ads.g2_2.u;
                break;
            case 8:
                g = com.google.android.gms.internal.ads.g2_2.v;
                break;
            case 9:
                g = com.google.android.gms.internal.ads.g2_2.w;
                break;
            default:
        }
        return g != null;
    }
}
