/*
 * Singleton check that accepts a number exactly when n_2.b(number) gives a non-null result.
 */
package app.ads;

public final class SupportedCheck2 implements ProtoSupportCheck {
    public static final ProtoSupportCheck INSTANCE = new SupportedCheck2();

    @Override
    public final boolean isSupported(int number) {
        return com.google.android.gms.internal.ads.n_2.b(number) != null;
    }
}
