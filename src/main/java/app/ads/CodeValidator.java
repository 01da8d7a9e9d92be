/*
 * Treats an int as supported exactly when p_2.b returns non-null for it; INSTANCE is a shared
 * instance.
 */
package app.ads;

public final class CodeValidator implements ProtoSupportCheck {
    public static final ProtoSupportCheck INSTANCE = new CodeValidator();

    @Override
    public final boolean isSupported(int i) {
        return com.google.android.gms.internal.ads.p_2.b(i) != null;
    }
}
