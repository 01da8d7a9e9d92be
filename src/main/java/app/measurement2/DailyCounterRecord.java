package app.measurement2;

// One app's counts for the current day, as MeasurementStore reads and updates them (each counter is raised by the
// flag of the same position in updateDailyCounters).
public final class DailyCounterRecord {
    public long dailyEventsCount;
    public long dailyPublicEventsCount;
    public long dailyConversionsCount;
    public long dailyErrorEventsCount;
    public long dailyRealtimeEventsCount;
}
