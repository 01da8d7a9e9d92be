package app.ads;

/** Callback for flushing at most one item once. */
public final class Flusher implements Listener2 {
  public static final Listener2 INSTANCE = new Flusher();

  @Override
  public final void accept(Object o) {
    PendingFlush pending = (PendingFlush) o;
    if (!pending.flushed) {
      pending.target.accept(pending.value);
      pending.flushed = true;
    }
  }
}
