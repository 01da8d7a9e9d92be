/*
 * Implements ExtendedTimeSource with every method ending in throw null. Each call therefore raises
 * a NullPointerException instead of returning.
 */
package app.ads;

public final class StubSeekMap implements ExtendedTimeSource {
  @Override
  public final long getLength() {
    throw null;
  }

  @Override
  public final long clampPosition(long j) {
    throw null;
  }

  @Override
  public final long getStart() {
    throw null;
  }

  @Override
  public final boolean isLive() {
    throw null;
  }

  @Override
  public final SeekPositionPair seekTo(long j) {
    throw null;
  }
}
