package app.proto;

// A feature's setting and its kill switch.
public interface FeatureFlagSupplier {
    boolean isDisabled();
    boolean get();
}
