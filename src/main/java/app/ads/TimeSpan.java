package app.ads;

/** One span of time that StatsCollector reports: when it began and when it ended, -1 while not known. */
public final class TimeSpan {
    public long startMs = -1;
    public long endMs = -1;
}
