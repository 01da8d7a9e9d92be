package app.flags;

// Whether the measurement settings are held at the values already read (a run sets it); until then a read refreshes them.
public final class Config {
    public static volatile boolean ready;

    public static boolean isReady() {
        return ready;
    }
}
