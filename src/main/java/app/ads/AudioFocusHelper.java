/*
 * Keeps the system's audio focus in line with whether playback should be audible. blockingUpdate
 * requests transient focus when playWhenReady is set, suppressed is false and volume is above
 * zero, and it abandons focus otherwise; pause clears playWhenReady first. Each request or abandon
 * attempt made because hasFocus differed, and each system focus change, calls onFocusChanged so
 * the callback can then read hasFocus.
 */
package app.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;

import app.ads.StringDecoder;

/**
 * Requests and abandons audio focus and reports focus changes to a callback.
 */
@TargetApi(14)
public final class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

  public final AudioManager audioManager;
  public final FocusCallback listener;

  public boolean playWhenReady;
  public boolean hasFocus;
  public float volume;
  public boolean suppressed;

  public AudioFocusHelper(Context context, FocusCallback listener) {
    volume = 1;
    // The service lookup may give null; requestFocus and abandonFocus then skip the system call
    // and only notify the callback.
    audioManager =
        (AudioManager) context.getSystemService(StringDecoder.decode(""));
    this.listener = listener;
  }

  public void pause() {
    playWhenReady = false;
    blockingUpdate();
  }

  public void blockingUpdate() {
    if (playWhenReady && !suppressed && volume > 0) {
      requestFocus();
    } else {
      abandonFocus();
    }
  }

  private void requestFocus() {
    if (!hasFocus) {
      if (audioManager != null) {
        // hasFocus becomes true only for a granted request; any other result leaves it false.
        hasFocus =
            audioManager.requestAudioFocus(
                this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
      }
      listener.onFocusChanged();
    }
  }

  private void abandonFocus() {
    if (hasFocus) {
      if (audioManager != null) {
        // Focus counts as still held only when abandoning reports failure.
        hasFocus =
            audioManager.abandonAudioFocus(this) == AudioManager.AUDIOFOCUS_REQUEST_FAILED;
      }
      listener.onFocusChanged();
    }
  }

  @Override
  public void onAudioFocusChange(int focusChange) {
    // Gain codes are positive and loss codes negative, so any loss, transient or not, clears
    // hasFocus.
    hasFocus = focusChange > 0;
    listener.onFocusChanged();
  }
}
