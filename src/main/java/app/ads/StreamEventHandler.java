/*
 * Pairs an AudioTrack stream event callback with a Handler created at construction and the audio
 * output that the callback is built for.
 */
package app.ads;

import android.media.AudioTrack;
import android.os.Handler;

public final class StreamEventHandler
{
    public final AudioTrack.StreamEventCallback callback;
    public final Handler handler;
    public final AudioOutput owner;
    
    public StreamEventHandler(AudioOutput audioOutput) 
    {
        this.owner = audioOutput;
        // The no-argument Handler binds to the constructing thread's Looper, so this must be built
        // on a thread that has one.
        this.handler = new Handler();
        this.callback = new AudioTrackCallback(this, audioOutput);
    }
}
