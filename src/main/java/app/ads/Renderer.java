/*
 * Declares what a renderer exposes: its track type, capabilities, state and media clock; setup
 * from TrackFormat arrays and a SampleStream at a start position; rendering at a position and
 * elapsed time; and stop, disable, reset and release. start, resetPosition, render and
 * handleMessage can throw WrappedException2.
 */
package app.ads;

public interface Renderer {

  int getTrackType();

  Writer2 getCapabilities();

  int getState();

  MediaClock getMediaClock();

  void setMode(int mode);

  void enable(TrackFormat[] formats, SampleStream stream, long positionUs);

  void start(
      EmptySingleton configuration, TrackFormat[] formats, SampleStream stream, long positionUs,
      boolean joining, long offsetUs) throws WrappedException2;

  void resetPosition(long positionUs) throws WrappedException2;

  boolean isReady();

  boolean isCurrentStreamFinal();

  boolean hasReadStreamToEnd();

  SampleStream getStream();

  void render(long positionUs, long elapsedRealtimeUs) throws WrappedException2;

  boolean isEnded();

  void stop();

  void disable();

  void reset();

  void release();

  void handleMessage(int messageType, Object message) throws WrappedException2;

  void maybeThrow();
}
