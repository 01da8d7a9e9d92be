package app.proto;

public final class ValidIdPredicate implements EventFilter {
    public static final EventFilter INSTANCE = new ValidIdPredicate();

    @Override
    public final boolean isValid(int value) {
        return SignalConfig.fromValue(value) != null;
    }
}
