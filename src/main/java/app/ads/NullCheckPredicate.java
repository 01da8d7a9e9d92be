/*
 * Stateless, shared through INSTANCE: an int counts as supported exactly when
 * com.google.android.gms.internal.ads.m_2.b returns non-null for it.
 */
package app.ads;

public final class NullCheckPredicate implements ProtoSupportCheck {
    public static final ProtoSupportCheck INSTANCE = new NullCheckPredicate();

    @Override
    public final boolean isSupported(int i8) {
        return com.google.android.gms.internal.ads.m_2.b(i8) != null;
    }
}
