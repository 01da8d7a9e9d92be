package app.ads;

// A period of a timeline: its ids, the window it belongs to, its duration, and whether it is the last one.
public final class Period {
    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public boolean isLastPeriod;

    public final Period set(Object id, Object uid, int windowIndex, long durationUs) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.isLastPeriod = false;
        return this;
    }
}
