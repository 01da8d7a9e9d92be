package app.proto;

// A boolean setting that is always supported.
public interface FlagSourceBase {
    boolean isAlwaysSupported();
    boolean isEnabled();
}
