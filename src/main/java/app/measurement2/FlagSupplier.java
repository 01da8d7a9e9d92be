package app.measurement2;

// Gives a measurement setting's current value.
public interface FlagSupplier<V> extends ValueSupplier<V> {
}
