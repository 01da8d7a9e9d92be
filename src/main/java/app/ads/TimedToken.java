package app.ads;

/** An {@code (id, timeMs)} pair. */
public final class TimedToken {

  public final int id;
  public final long timeMillis;

  public TimedToken(int id, long timeMs) {
    this.id = id;
    this.timeMillis = timeMs;
  }

}
