/*
 * Mutable holder for an AdSession2; both constructors leave task null.
 */
package app.ads;

public final class TaskHolder implements LoadRequest {
    public AdSession2 task;

    public TaskHolder(TaskHandler taskHandler) {
    }

    public TaskHolder() {
    }
}
