/*
 * Reports whether an int code maps to a b0_2 constant: 0, 1, 2 and 3 select g, o, p and q, any
 * other code selects null. The answer is true when the selected constant is non-null.
 */
package app.ads;

public final class ExtendedFormatChecker implements ProtoSupportCheck {

    public static final ProtoSupportCheck INSTANCE = new ExtendedFormatChecker();

    /**
     * Example: 2 selects p and returns true if p is non-null; 7 or -1 selects null and returns
     * false.
     */
    @Override
    public final boolean isSupported(int visibility) {
        com.google.android.gms.internal.ads.b0_2 firstValue = com.google.android.gms.internal.ads.b0_2.g;
        // Supported only when the number maps to a known constant
        return (visibility != 0
                ? visibility != 1
                ? visibility != 2 ? visibility != 3 ? null : com.google.android.gms.internal.ads.b0_2.q
                : com.google.android.gms.internal.ads.b0_2.p : com.google.android.gms.internal.ads.b0_2.o
                : com.google.android.gms.internal.ads.b0_2.g) != null;
    }
}
