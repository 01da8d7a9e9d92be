/*
 * Holds a key with a start time and an expiry time, both stored as given.
 */
package app.ads;

public final class TimedRecord {
    public final long startTimeMs;
    public final long expiresAtMs;
    public final String key;

    public TimedRecord(final String s, final String s2, final long startTimeMs, final long expiresAtMs) {
        this.key = s;
        this.startTimeMs = startTimeMs;
        this.expiresAtMs = expiresAtMs;
    }
}
