package app.proto;

public interface BooleanSupplier {
    boolean getAsBoolean();
}
