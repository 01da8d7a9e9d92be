/*
 * A number counts as supported exactly when o_2.b returns non-null for it, and INSTANCE is the
 * shared check.
 */
package app.ads;

public final class ErrorCodeValidator implements ProtoSupportCheck {

    public static final ProtoSupportCheck INSTANCE = new ErrorCodeValidator();

    @Override
    public final boolean isSupported(int number) {
        return com.google.android.gms.internal.ads.o_2.b(number) != null;
    }

}
