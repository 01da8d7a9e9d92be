/*
 * Binder interface for video control: play, pause and stop, mute and volume, timing and state
 * queries, and getting or setting a VideoControls model.
 */
package app.ads;

import android.os.IInterface;

public interface VideoControllerInterface extends IInterface {
    void setVideoModel(VideoControls model);

    void pause();

    boolean isMuted();

    void setMuted(boolean muted);

    float getCurrentTime();

    int getPlaybackState();

    float getVolume();

    float getDuration();

    boolean isReady();

    void play();

    boolean isPlaying();

    void stop();

    VideoControls getVideoModel();
}
