/*
 * A time source giving wall-clock millis, elapsed real time and a nanosecond counter.
 */
package app.time;

public interface Clock {
    long currentTimeMillis();

    long elapsedRealtime();

    long nanoTime();
}
