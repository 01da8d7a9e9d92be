package app.ads;

/**
 * Callback which consumes an accepted object.
 */
public interface Callback5<T> {

    /**
     * Accepts the given object.
     * @param object the object to consume.
     */
    void accept(T object);
}
