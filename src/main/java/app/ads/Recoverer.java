package app.ads;

// turns a value (or a failure) into a future of the next value
public interface Recoverer<I, O> {
    ExecutableFuture<O> apply(I input) throws Exception;
}
