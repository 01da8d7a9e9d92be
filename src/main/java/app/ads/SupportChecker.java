/*
 * Returns true for 0, 1, 2 and 1000 when the a0_2 constant matched to that value is non-null, and
 * false for every other value.
 */
package app.ads;

public final class SupportChecker implements ProtoSupportCheck {
    public static final ProtoSupportCheck INSTANCE = new SupportChecker();

    @Override
    public final boolean isSupported(int i) {
        return (i != 0
                ? i != 1
                ? i != 2 ? i != 1000 ? null : com.google.android.gms.internal.ads.a0_2.q
                : com.google.android.gms.internal.ads.a0_2.p : com.google.android.gms.internal.ads.a0_2.o
                : com.google.android.gms.internal.ads.a0_2.g) != null;
    }
}
