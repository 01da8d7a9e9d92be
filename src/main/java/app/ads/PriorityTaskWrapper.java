/*
 * Subclass of UpdateHelper built with the constant 4 that also stores an int priority.
 */
package app.ads;

public final class PriorityTaskWrapper extends UpdateHelper {
    public final int priority;

    public PriorityTaskWrapper(final int priority) {
        super(4);
        this.priority = priority;
    }
}
