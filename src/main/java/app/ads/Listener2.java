package app.ads;

/** An action applied to each registered listener (see {@link ListenerRegistry#notifyListeners}). */
public interface Listener2<ListenerT> {
    void accept(ListenerT listener);
}
