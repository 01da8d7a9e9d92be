package app.ads;

// Box (atom) type codes of the ISO media file format.
public final class BoxTypes {
    public static final int DATA_BOX = 0x64617461;

    // The four characters of a box type.
    public static String toTypeString(int type) {
        StringBuilder builder = new StringBuilder(4);
        for (int shift = 24; shift >= 0; shift -= 8) {
            builder.append((char) ((type >> shift) & 0xFF));
        }
        return builder.toString();
    }
}
