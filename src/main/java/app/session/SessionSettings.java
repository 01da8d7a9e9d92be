package app.session;

/** The settings' limits for a session's events and the sessions kept. */
public class SessionSettings {
    public final int maxCustomExceptionEvents;
    public final int maxCompleteSessionsCount;
    public final int maxCustomKeys;

    public SessionSettings(int maxCustomExceptionEvents, int maxCompleteSessionsCount, int maxCustomKeys) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.maxCompleteSessionsCount = maxCompleteSessionsCount;
        this.maxCustomKeys = maxCustomKeys;
    }
}
