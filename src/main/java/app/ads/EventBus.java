package app.ads;

/**
 * Where ad events go: posted to be reported, or serialized to be sent with a request.
 */
public interface EventBus {
    void post(EventRecord event);

    String serialize(EventRecord event);
}
