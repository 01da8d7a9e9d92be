package app.proto;

// A boolean setting.
public interface BoolSupplier {
    boolean isEnabled();
}
