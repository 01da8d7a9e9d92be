package app.proto;

public interface BooleanFlagSource {
    boolean isEnabled();

    boolean isSupported();
}
