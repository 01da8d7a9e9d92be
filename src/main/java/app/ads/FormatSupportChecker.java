/*
 * Reports whether an int code maps to a z_2 constant: 0 through 5 select g, o, p, q, r and s, any
 * other code selects null. The answer is true only when the selected constant is non-null.
 */
package app.ads;

public final class FormatSupportChecker implements ProtoSupportCheck {

    public static final ProtoSupportCheck INSTANCE = new FormatSupportChecker();

    /**
     * Example: 4 selects r and returns true if r is non-null; 6 or a negative code selects null
     * and returns false.
     */
    @Override
    public final boolean isSupported(int visibility) {
        com.google.android.gms.internal.ads.z_2 firstValue = com.google.android.gms.internal.ads.z_2.g;
        // Supported only when the number maps to a known constant
        return (visibility != 0
                ? visibility != 1
                ? visibility != 2
                ? visibility != 3
                ? visibility != 4 ? visibility != 5 ? null : com.google.android.gms.internal.ads.z_2.s
                : com.google.android.gms.internal.ads.z_2.r : com.google.android.gms.internal.ads.z_2.q
                : com.google.android.gms.internal.ads.z_2.p : com.google.android.gms.internal.ads.z_2.o
                : com.google.android.gms.internal.ads.z_2.g) != null;
    }
}
