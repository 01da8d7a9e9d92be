package app.ads;

// A renderer's answer for a format: the low three bits say how far it can handle it.
public final class FormatSupport {
    public static final int HANDLED = 4;
    public static final int EXCEEDS_CAPABILITIES = 3;

    public static boolean isSupported(int formatSupport, boolean allowExceedsCapabilities) {
        int support = formatSupport & 7;
        return support == HANDLED || (allowExceedsCapabilities && support == EXCEEDS_CAPABILITIES);
    }
}
