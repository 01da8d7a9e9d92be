package app.proto;

// A setting and whether it applies.
public interface FlagValue {
    boolean isEnabled();
    boolean isAvailable();
}
