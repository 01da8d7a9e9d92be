package app.ads;

/**
 * Tells a video controller's listener what one state change meant: the first play, a play, a pause, the end, or a
 * change of the muted flag. States are the controller's playback states (1 playing, 2 paused, 3 ended).
 */
public final class VideoStateChangeTask implements Runnable {
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_ENDED = 3;

    public final VideoController controller;
    public final int oldState;
    public final int newState;
    public final boolean wasMuted;
    public final boolean muted;

    public VideoStateChangeTask(VideoController controller, int oldState, int newState, boolean wasMuted, boolean muted) {
        this.controller = controller;
        this.oldState = oldState;
        this.newState = newState;
        this.wasMuted = wasMuted;
        this.muted = muted;
    }

    @Override
    public final void run() {
        synchronized (controller.lock) {
            boolean changed = oldState != newState;
            boolean firstPlay = !controller.started && newState == STATE_PLAYING;
            if (firstPlay) {
                controller.started = true;
            }
            VideoControls listener = controller.listener;
            if (listener == null) {
                return;
            }
            if (firstPlay) {
                listener.onShow();
            }
            if (changed && newState == STATE_PLAYING) {
                listener.onResume();
            }
            if (changed && newState == STATE_PAUSED) {
                listener.onPause();
            }
            if (changed && newState == STATE_ENDED) {
                listener.onDestroy();
            }
            if (wasMuted != muted) {
                listener.setMuted(muted);
            }
        }
    }
}
