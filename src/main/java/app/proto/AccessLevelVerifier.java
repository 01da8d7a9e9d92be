/*
 * Accepts a number exactly when MatchType.fromNumber returns a non-null constant for it.
 */
package app.proto;

public final class AccessLevelVerifier implements EnumVerifier {
    public static final AccessLevelVerifier INSTANCE = new AccessLevelVerifier();

    @Override
    public final boolean isInRange(int number) {
        return MatchType.fromNumber(number) != null;
    }
}
