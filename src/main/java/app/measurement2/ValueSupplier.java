package app.measurement2;

// Gives a measurement setting's current value.
public interface ValueSupplier<V> {
    V get();
}
