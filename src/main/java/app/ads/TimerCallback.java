/*
 * Passes playback events to a Ticker: release sends message 2 to its handler, and seekTo marks
 * pastThreshold once a seek reaches 2000.
 */
package app.ads;

public final class TimerCallback implements Seekable {

  public final Ticker target;

  public TimerCallback(Ticker target) {
    this.target = target;
  }

  @Override
  public final void release() {
    ((MessageTarget) target.handler).sendMessage(2);
  }

  @Override
  public final void seekTo(long itemIndex) {
    // Seeks below 2000 are ignored: 1999 changes nothing, 2000 sets the flag; nothing here clears
    // it again.
    if (itemIndex < 2000L) {
      return;
    }
    target.pastThreshold = true;
  }
}
