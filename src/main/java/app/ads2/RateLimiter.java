/*
 * Lets a call through at most once per minInterval milliseconds, measured with the service
 * container's clock. The check and the update share one lock, so concurrent callers cannot both
 * pass the same window.
 */
package app.ads2;

import javax.annotation.concurrent.GuardedBy;

import ads.signals.ServiceContainer;

public final class RateLimiter {
    public long minInterval;
    public final Object lock = new Object();
    @GuardedBy("lock")
    public long lastTime = Long.MIN_VALUE;

    /**
     * Worked example with minInterval 1000 and lastTime 5000: at 5500 the check 6000 > 5500 denies
     * the call, and at 6000 it passes and lastTime becomes 6000.
     */
    public final boolean tryAcquire() {
        synchronized (this.lock) {
            long currentTime = ServiceContainer.INSTANCE.idProvider.currentTimeMillis();
            if (this.lastTime + this.minInterval > currentTime) {
                return false;
            }
            this.lastTime = currentTime;
            return true;
        }
    }

    public RateLimiter(long minInterval) {
        this.minInterval = minInterval;
    }
}
