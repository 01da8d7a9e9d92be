package app.proto;

// Two boolean settings.
public interface BooleanFlagPair {
    boolean isFirstEnabled();
    boolean isSecondEnabled();
}
