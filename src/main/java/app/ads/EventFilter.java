package app.ads;

// A period of a timeline: its ids and its duration.
public final class EventFilter {
    public Object id;
    public Object uid;
    public long durationUs;
}
