package app.measurement2;

// A screen the app showed: its name and class, an id, whether the app set it itself, and when it began.
public final class Session {
    public final String name;
    public final String className;
    public final String screenName;
    public final String screenClass;
    public final long id;
    public final boolean manual;
    public final long timestamp;
    // Whether engagement time is still to be logged for it, and whether it was logged as a screen view.
    public boolean engagementPending;
    public boolean logged;

    public Session(String name, String className, long id) {
        this(name, className, id, false, 0L);
    }

    public Session(String name, String className, long id, boolean manual, long timestamp) {
        this.name = name;
        this.className = className;
        this.screenName = name;
        this.screenClass = className;
        this.id = id;
        this.manual = manual;
        this.timestamp = timestamp;
    }
}
