/*
 * Client-side player facade. The constructor sets the initial state (state 1, empty timeline,
 * default parameters) and creates an InternalPlayer that shares the renderers, the track selector
 * and a handler bound to the caller's looper. Message batches reach the internal player as message
 * code 11 on its handler, either without waiting or blocking until they are processed. Both send
 * paths log a warning and drop the batch once the internal player is released.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.CopyOnWriteArraySet;

public final class PlaybackController {
    public Timeline timeline;
    public Object manifest;
    public final Renderer[] renderers;
    public final TrackSelector trackSelector;
    public boolean playWhenReady;
    public int playbackState;
    public boolean loading;
    public final CopyOnWriteArraySet<PlayerListener> listeners;
    public final Handler handler;
    public final InternalPlayer internalPlayer;
    public final TrackSelectionResult emptyTrackSelectorResult;
    public final PositionHolder positionHolder;
    public final EventFilter eventFilter;
    public PlaybackInfo playbackInfo;
    public PlaybackParameters playbackParameters;
    public TrackSelectionResult trackSelectorResult;
    public int pendingOperations;
    public int pendingSeeks;
    public MediaMetadata mediaMetadata;
    public boolean released;
    public long contentPosition;

    @SuppressLint({"HandlerLeak"})
    public PlaybackController(Renderer[] renderers, TrackSelector trackSelector, LoadControl loadControl, byte[] policy) {
        String deviceInfo = DeviceUtils2.deviceInfo;
        Log.i(Strings.StringDecoder.decode(""), new StringBuilder(String.valueOf(deviceInfo).length() + 26).append(Strings.StringDecoder.decode("")).append(deviceInfo).append(Strings.StringDecoder.decode("")).toString());
        this.renderers = renderers;
        // getClass() acts as a null check, so a null track selector fails here with
        // NullPointerException.
        trackSelector.getClass();
        this.trackSelector = trackSelector;
        this.playWhenReady = false;
        this.playbackState = 1;
        this.listeners = new CopyOnWriteArraySet();
        // A result with two empty selection slots is the default, and it is also the initial
        // trackSelectorResult.
        this.emptyTrackSelectorResult = new TrackSelectionResult(new TrackSelection[2]);
        this.timeline = Timeline.EMPTY;
        this.positionHolder = new PositionHolder(0);
        this.eventFilter = new EventFilter();
        this.playbackParameters = PlaybackParameters.DEFAULT;
        this.trackSelectorResult = this.emptyTrackSelectorResult;
        this.mediaMetadata = MediaMetadata.EMPTY;
        // Events go to the looper of the constructing thread, or to the main looper when that
        // thread has none.
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.handler = new PlayerEventHandler(this, looper);
        this.playbackInfo = new PlaybackInfo(0, 0L);
        // The internal player is built last because it receives the handler and playbackInfo
        // created above.
        this.internalPlayer = new InternalPlayer(renderers, trackSelector, loadControl, this.playWhenReady, this.handler, this.playbackInfo, this);
    }

    public final void sendMessages(PlayerMessage... messages) {
        InternalPlayer player = this.internalPlayer;
        if (!player.released) {
            // Unlike the blocking variant, this path neither holds the player's monitor nor waits.
            player.sentMessageCount++;
            player.handler.obtainMessage(11, messages).sendToTarget();
        } else {
            Log.w(Strings.StringDecoder.decode(""),
                    Strings.StringDecoder.decode(""));
        }
    }

    public final void sendMessagesBlocking(PlayerMessage... messages) {
        InternalPlayer player = this.internalPlayer;
        synchronized (player) {
            if (!player.released) {
                // For example, after 4 earlier batches sent is 4 and the counter becomes 5; the
                // loop waits until processedMessageCount exceeds 4, and wait() releases the
                // monitor while it waits.
                int sent = player.sentMessageCount;
                player.sentMessageCount = sent + 1;
                player.handler.obtainMessage(11, messages).sendToTarget();
                // Wait until the internal player has handled this batch.
                while (player.processedMessageCount <= sent) {
                    try {
                        player.wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            } else {
                Log.w(Strings.StringDecoder.decode(""),
                        Strings.StringDecoder.decode(""));
            }
        }
    }

    /**
     * When the timeline is non-empty and no seek is pending, fills eventFilter with the current
     * period's data as a side effect; the result is 0 in every case.
     */
    public final int checkState() {
        Timeline timeline = this.timeline;
        if (!timeline.isEmpty()) {
            int pending = this.pendingSeeks;
            if (pending > 0) {
                return 0;
            }
            timeline.getPeriod(this.playbackInfo.periodIndex, this.eventFilter, false);
            return 0;
        }
        return 0;
    }
}
