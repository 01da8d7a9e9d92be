/*
 * A Clock backed by the device, shared through one instance: currentTimeMillis and nanoTime come
 * from System, and elapsedRealtime comes from SystemClock.
 */
package app.time;

import android.os.SystemClock;

// the device clock
public final class LoggerFactory implements Clock {
    public static final LoggerFactory instance = new LoggerFactory();

    @Override
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public final long elapsedRealtime() {
        // This counts from boot, including deep sleep, and does not jump when the wall clock is
        // changed.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public final long nanoTime() {
        return System.nanoTime();
    }
}
