/*
 * Releases an AudioTrack on its own thread, then signals the owner that the release is done.
 */
package app.ads;

import android.media.AudioTrack;

import text.Strings;

public final class ReleaseThread extends Thread {
    /**
     * 0 marks a PlaybackOwner and 1 a PlaybackController; run uses it to cast owner back to the
     * right type.
     */
    public final int kind;
    public final Object owner;
    public final AudioTrack track;

    public ReleaseThread(PlaybackOwner playbackController, AudioTrack audioTrack) {
        super();
        this.kind = 0;
        this.owner = playbackController;
        this.track = audioTrack;
    }

    public ReleaseThread(PlaybackController playbackController, AudioTrack audioTrack) {
        // Only this variant gives the thread a name.
        super(Strings.decode(""));
        this.kind = 1;
        this.owner = playbackController;
        this.track = audioTrack;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The owner's releaseCondition is opened in finally, so anyone waiting on it wakes
                // even if flush or release throws.
                try {
                    this.track.flush();
                    this.track.release();
                } finally {
                    ((PlaybackOwner) this.owner).releaseCondition.open();
                }
                return;
            default:
                try {
                    this.track.flush();
                    this.track.release();
                } finally {
                    ((PlaybackController) this.owner).releaseCondition.open();
                }
                return;
        }
    }
}
