package common;

import java.util.concurrent.atomic.AtomicReference;

/** Runs the action it holds at most once: the first run takes it out of the reference, later runs find nothing. */
public final class RunnableReference implements Runnable {
    public final AtomicReference<Runnable> reference;

    public RunnableReference(AtomicReference<Runnable> reference) {
        this.reference = reference;
    }

    @Override
    public final void run() {
        Runnable action = this.reference.getAndSet(null);
        if (action != null) {
            action.run();
        }
    }
}
