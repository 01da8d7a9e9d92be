/*
 * Mutable counters and flags tied to one ht1 listener.
 */
package app.ads;

public final class CounterState {
    public boolean active;
    public int count;
    public ht1 listener;
    public boolean paused;
    public int retries;
    public boolean closed;
    public int limit;

    public CounterState(ht1 listener) {
        this.listener = listener;
    }

    /**
     * Adds i to count. active ends true only when (active ? 1 : 0) | i equals 1, so i = 1 sets it
     * and i = 2 clears it.
     */
    public final void accumulate(int i) {
        this.active = 1 == ((this.active ? 1 : 0) | i);
        this.count += i;
    }
}
