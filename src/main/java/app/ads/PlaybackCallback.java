/*
 * Binder interface through which playback state changes, errors with an int code, and metadata are
 * reported.
 */
package app.ads;

import android.os.IInterface;

public interface PlaybackCallback extends IInterface {
  void onPlaybackError(int i);

  void onPlay();

  void onPause();

  void onStop();

  void onSkip();

  void onMetadata(RemoteInterface2 remoteConfigualtor);

  void onBuffering();

  void onComplete();
}
