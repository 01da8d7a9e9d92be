package app.ads;

import android.media.AudioTrack;

/** The audio output an offloaded audio track's stream events are reported for: its track, state and error reporter. */
public final class AudioOutput {
    public AudioTrack audioTrack;
    public boolean playing;
    public ErrorReporter2 errorReporter;
}
