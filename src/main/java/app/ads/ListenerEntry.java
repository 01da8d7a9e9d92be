package app.ads;

/** A source of one request signal: its future yields the signal that writes itself into the request's bundle. */
public interface ListenerEntry<T> {
    ExecutableFuture<T> get();
}
