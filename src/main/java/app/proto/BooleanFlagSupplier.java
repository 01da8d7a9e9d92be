package app.proto;

// A boolean setting.
public interface BooleanFlagSupplier {
    boolean get();
}
