/*
 * Immutable holder for a BaseTimeline request, its retry count and a timeout in milliseconds.
 */
package app.ads;

public final class ScheduledItem {
    public final BaseTimeline request;
    public final int retryCount;
    public final long timeoutMs;

    public ScheduledItem(BaseTimeline request, int retryCount, long timeoutMs) {
        this.request = request;
        this.retryCount = retryCount;
        this.timeoutMs = timeoutMs;
    }
}
