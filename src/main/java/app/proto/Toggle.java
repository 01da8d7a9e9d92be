package app.proto;

// A boolean setting.
public interface Toggle {
    boolean isEnabled();
}
