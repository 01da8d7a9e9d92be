package app.proto;

// A boolean setting.
public interface FeatureFlag {
    boolean isEnabled();
}
