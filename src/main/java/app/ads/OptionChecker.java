/*
 * Reports whether a numeric option code maps to a known value. Codes 0, 1 and 2 are supported, and
 * every other code is not.
 */
package app.ads;

public final class OptionChecker implements ProtoSupportCheck {
    public static final ProtoSupportCheck INSTANCE = new OptionChecker();

    @Override
    public final boolean isSupported(int value) {
        com.google.android.gms.internal.ads.l_2 first = com.google.android.gms.internal.ads.l_2.g;
        return (value != 0
                ? value != 1 ? value != 2 ? null : com.google.android.gms.internal.ads.l_2.p
                : com.google.android.gms.internal.ads.l_2.o : com.google.android.gms.internal.ads.l_2.g) != null;
    }
}
