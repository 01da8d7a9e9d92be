/*
 * Adds a start position and position clamping to TimeSource.
 */
package app.ads;

public interface ExtendedTimeSource extends TimeSource {
    long clampPosition(long position);

    long getStart();
}
