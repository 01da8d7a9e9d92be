package app.ads;

/** Told by {@link ActivityTracker} when the app's activities come to the foreground or leave it. */
public interface ActivityListener {
    void onActivityChanged(boolean active);
}
