package app.ads;

// An action applied to a listener or the object that holds it (StringPairAction, EventForwarder3).
public interface Acceptor {
    void accept(Object target);
}
