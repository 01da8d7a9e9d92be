package app.proto;

public final class ValidTypePredicate implements EventFilter {
    public static final EventFilter INSTANCE = new ValidTypePredicate();

    @Override
    public final boolean isValid(int value) {
        EventType level = EventType.FIRST;
        return (value != 1 ? value != 2 ? null : EventType.SECOND : EventType.FIRST) != null;
    }
}
