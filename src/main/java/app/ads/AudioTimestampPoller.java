package app.ads;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

/** Polls the timestamps of the audio track that AudioTrackPositionTracker follows. */
public final class AudioTimestampPoller {
    public final AudioTrack audioTrack;
    public final AudioTimestamp timestamp = new AudioTimestamp();

    public AudioTimestampPoller(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}
