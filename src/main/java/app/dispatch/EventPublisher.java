package app.dispatch;

/** A source of events that hands each on to the callback registered with it. */
public interface EventPublisher {
    void register(EventCallback callback);
}
