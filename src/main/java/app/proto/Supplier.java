package app.proto;

// Gives a value of type T.
public interface Supplier<T> {
    T get();
}
