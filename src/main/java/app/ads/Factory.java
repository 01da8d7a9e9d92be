package app.ads;

/**
 * A {@link Provider2} that makes its value from the providers it was given (the component graph's factories).
 */
public interface Factory<T> extends Provider2<T> {
}
