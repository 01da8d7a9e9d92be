/*
 * Listener contract with a release call and a seekTo that takes a long.
 */
package app.ads;

public interface TimerListener {
  void release();

  void seekTo(long j);
}
