/*
 * Checks whether an int is a known FlagValues code: 0 to 5 map to FIRST through SIXTH and give
 * true, and any other value maps to null and gives false. One shared INSTANCE is exposed as an
 * EnumVerifier.
 */
package app.proto;

public final class SettingLookup implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new SettingLookup();

    @Override // app.proto.EnumVerifier
    public final boolean isInRange(int i) {
        FlagValues first = FlagValues.FIRST;
        FlagValues flagsMatchingHeight;
        switch (i) {
            case 0:
                flagsMatchingHeight = FlagValues.FIRST;
                break;
            case 1:
                flagsMatchingHeight = FlagValues.SECOND;
                break;
            case 2:
                flagsMatchingHeight = FlagValues.THIRD;
                break;
            case 3:
                flagsMatchingHeight = FlagValues.FOURTH;
                break;
            case 4:
                flagsMatchingHeight = FlagValues.FIFTH;
                break;
            case 5:
                flagsMatchingHeight = FlagValues.SIXTH;
                break;
            // For example, 6 or -1 lands here, so isInRange returns false.
            default:
                flagsMatchingHeight = null;
                break;
        }
        return flagsMatchingHeight != null;
    }
}
