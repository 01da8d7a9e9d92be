/*
 * Enum verifier that accepts only 1 and 2, which the code maps to EventType.FIRST and SECOND; any
 * other int, such as 0 or 3, is rejected.
 */
package app.proto;

public final class ValidTypePredicate implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ValidTypePredicate();

    @Override
    public final boolean isInRange(int value) {
        EventType level = EventType.FIRST;
        return (value != 1 ? value != 2 ? null : EventType.SECOND : EventType.FIRST) != null;
    }
}
