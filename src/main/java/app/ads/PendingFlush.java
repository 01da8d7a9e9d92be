package app.ads;

/** A value waiting to be handed once to its target (see {@link Flusher}). */
public final class PendingFlush {
    public final Listener2 target;
    public final Object value;
    public boolean flushed;

    public PendingFlush(Listener2 target, Object value) {
        this.target = target;
        this.value = value;
    }
}
