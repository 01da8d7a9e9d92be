/*
 * A number counts as supported exactly when k_2.b returns non-null for it, and INSTANCE is the
 * shared check.
 */
package app.ads;

public final class ResponseCodeValidator implements ProtoSupportCheck {

    public static final ProtoSupportCheck INSTANCE = new ResponseCodeValidator();

    @Override
    public final boolean isSupported(int number) {
        return com.google.android.gms.internal.ads.k_2.b(number) != null;
    }

}
