package app.proto;

// A boolean setting.
public interface Feature2 {
    boolean isEnabled();
}
