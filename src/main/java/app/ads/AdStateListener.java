package app.ads;

// Told of the app events an ad sends: a name and its data.
public interface AdStateListener {
    void onAppEvent(String name, String info);
}
