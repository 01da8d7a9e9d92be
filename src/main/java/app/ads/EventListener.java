/*
 * Receives start and end notices, each frame read (which may throw), progress counts, and events
 * paired with a Throttler.
 */
package app.ads;

public interface EventListener {
  void onFrame(ByteArrayReader frame) throws BaseException;

  void onStart();

  void onEvent(Throttler client, EventData event);

  void onProgress(long downloaded, int total);

  void onEnd();
}
