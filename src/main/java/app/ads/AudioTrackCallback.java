/*
 * Stream event callback on an AudioTrack that releases the timer listener of the owning output's
 * error reporter host. It does this when the track asks for data or is torn down while the output
 * is playing; both handlers follow the same check and release path.
 */
package app.ads;

import android.media.AudioTrack;

public final class AudioTrackCallback extends AudioTrack.StreamEventCallback {
    public final StreamEventHandler owner;

    public AudioTrackCallback(StreamEventHandler streamEventHandler, AudioOutput audioState) {
        super();
        owner = streamEventHandler;
    }

    @Override
    public final void onDataRequest(AudioTrack audioTrack, int i) {
        // Passes to c_2.c whether the track in this callback is the one the owning AudioOutput
        // holds.
        com.google.android.gms.internal.ads.c_2.c(audioTrack == owner.owner.audioTrack);
        AudioOutput state = owner.owner;
        ErrorReporter2 errorReporter = state.errorReporter;
        // Nothing is released unless an error reporter is attached and the output is playing, and
        // a null timer listener is skipped.
        if (errorReporter != null && state.playing) {
            TimerListener timer = errorReporter.host.timerListener;
            if (timer != null) {
                timer.release();
            }
        }
    }

    @Override
    public final void onTearDown(AudioTrack audioTrack) {
        // Same track check as in onDataRequest, run before teardown handling.
        com.google.android.gms.internal.ads.c_2.c(audioTrack == owner.owner.audioTrack);
        AudioOutput state = owner.owner;
        ErrorReporter2 errorReporter = state.errorReporter;
        if (errorReporter != null && state.playing) {
            TimerListener timer = errorReporter.host.timerListener;
            if (timer != null) {
                timer.release();
            }
        }
    }
}
