package app.ads;

/** One mark of a {@link TimingLog}: its name, the thread that made it and when. */
public final class TimingEntry {
    public final String name;
    public final long id;
    public final long time;

    public TimingEntry(String name, long id, long time) {
        this.name = name;
        this.id = id;
        this.time = time;
    }
}
