package app.ads;

/** Tells the ad slot config's schema ({@link AdSlotConfig}) which numbers its slot type field ({@code m_2}) knows. */
public final class SlotTypeChecker implements ProtoSupportCheck {

    public static final ProtoSupportCheck INSTANCE = new SlotTypeChecker();

    @Override
    public final boolean isSupported(int number) {
        return com.google.android.gms.internal.ads.m_2.b(number) != null;
    }
}
