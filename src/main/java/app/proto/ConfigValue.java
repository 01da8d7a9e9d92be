package app.proto;

// One on/off measurement setting.
public interface ConfigValue {
    boolean getValue();
}
