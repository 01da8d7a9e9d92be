/*
 * Reports a value as supported exactly when the lookup call for that value returns non-null;
 * INSTANCE is the shared instance.
 */
package app.ads;

public final class SupportedCheck implements ProtoSupportCheck {
    public static final ProtoSupportCheck INSTANCE = new SupportedCheck();

    @Override
    public final boolean isSupported(int i) {
        return com.google.android.gms.internal.ads.h2_2.b(i) != null;
    }
}
