package app.ads;

// Receives the events of a tracked ad view: whether it is active (on screen) and its bounds.
public interface TouchHandler {
    void onEvent(TouchEvent event);
}
