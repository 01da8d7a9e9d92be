package app.proto;

// A boolean setting.
public interface FeatureSwitch {
    boolean isEnabled();
}
