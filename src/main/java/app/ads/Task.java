package app.ads;

// Told when the ad has loaded (the listener set's "loaded" event).
public interface Task {
    void onAdLoaded();
}
