package app.proto;

public interface BooleanFlagSource2 {
    boolean isPrimaryEnabled();

    boolean isSecondaryEnabled();

    boolean isTertiaryEnabled();

    boolean isEnabled();
}
