/*
 * Enum verifier that accepts an int exactly when SignalConfig.fromValue maps it to a non-null
 * constant.
 */
package app.proto;

public final class ValidIdPredicate implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ValidIdPredicate();

    @Override
    public final boolean isInRange(int value) {
        return SignalConfig.fromValue(value) != null;
    }
}
