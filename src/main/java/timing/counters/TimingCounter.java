/*
 * Holds a single static long counter shared across the process.
 */
package timing.counters;

public class TimingCounter {
    public static long count;
}
