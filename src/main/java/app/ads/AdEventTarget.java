package app.ads;

// A listener of a ListenerBroadcaster, told of each event it forwards.
public interface AdEventTarget {
    void onEvent();
}
