/*
 * Runs on the given Looper, applies player updates that arrive as messages to the shared
 * PlaybackController, and then notifies its listeners, with msg.what choosing the update. Two
 * counters filter out stale updates: format and timeline changes apply only while pendingRequests
 * is zero, and load state is taken only once pendingCount reaches zero. The Handler processes
 * messages one at a time on the looper's thread, and an unknown what value throws
 * IllegalStateException.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class PlayerEventHandler extends Handler {
    public final PlaybackController owner;

    public PlayerEventHandler(PlaybackController owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        PlaybackController playbackController = owner;
        playbackController.getClass();
        switch (msg.what) {
            case 0:
                // Acknowledges one outstanding request without notifying anyone.
                playbackController.pendingRequests--;
                return;
            case 1:
                // arg1 carries the new playback state; listeners get it together with the current
                // playWhenReady.
                playbackController.playbackState = msg.arg1;
                for (PlayerListener listener : playbackController.listeners) {
                    listener.onStateChanged(playbackController.playWhenReady,
                            playbackController.playbackState);
                }
                return;
            case 2:
                // Any nonzero arg1 means enabled; for example arg1 2 sets true.
                playbackController.enabled = msg.arg1 != 0;
                for (PlayerListener listener : playbackController.listeners) {
                    listener.onEnabledChanged(playbackController.enabled);
                }
                return;
            case 3:
                // Format updates are dropped rather than queued while requests are outstanding;
                // with pendingRequests 1 this message changes nothing.
                if (playbackController.pendingRequests == 0) {
                    TimelineMessage obj = (TimelineMessage) msg.obj;
                    playbackController.timelineReady = true;
                    playbackController.format = obj.format;
                    playbackController.formatDetails = obj.formatDetails;
                    playbackController.timelineOwner.getClass();
                    TimelineSource source = (TimelineSource) obj.source;
                    for (PlayerListener listener : playbackController.listeners) {
                        listener.onFormatChanged(playbackController.format,
                                playbackController.formatDetails);
                    }
                    return;
                }
                return;
            case 4:
                // Decrements first, then tests: with pendingCount 2 the first such message only
                // lowers it to 1, and the second stores the load state. Listeners get onIdle only
                // when that last message has a nonzero arg1.
                playbackController.pendingCount--;
                if (playbackController.pendingCount == 0) {
                    playbackController.loadState = (LoadState) msg.obj;
                    if (msg.arg1 != 0) {
                        for (PlayerListener listener : playbackController.listeners) {
                            listener.onIdle();
                        }
                        return;
                    }
                    return;
                }
                return;
            case 5:
                // Unlike what 4, this leaves the counter alone and applies only when nothing is
                // pending, always notifying onIdle.
                if (playbackController.pendingCount == 0) {
                    playbackController.loadState = (LoadState) msg.obj;
                    for (PlayerListener listener : playbackController.listeners) {
                        listener.onIdle();
                    }
                    return;
                }
                return;
            case 6:
                FetchListener fetchResult = (FetchListener) msg.obj;
                // ackCount is subtracted even when the timeline is then discarded because requests
                // are still outstanding, so the count keeps track of every acknowledgement.
                playbackController.pendingCount -= fetchResult.ackCount;
                if (playbackController.pendingRequests == 0) {
                    playbackController.timeline = fetchResult.timeline;
                    playbackController.manifest = fetchResult.manifest;
                    playbackController.loadState = fetchResult.loadState;
                    for (PlayerListener listener : playbackController.listeners) {
                        listener.onTimelineChanged(playbackController.timeline,
                                playbackController.manifest);
                    }
                    return;
                }
                return;
            case 7:
                RenderersInfo rendererData = (RenderersInfo) msg.obj;
                // Renderer info equal to the current value is ignored, so listeners hear only real
                // changes; renderers must be non-null for this equals call.
                if (playbackController.renderers.equals(rendererData)) {
                    return;
                }
                playbackController.renderers = rendererData;
                for (PlayerListener listener : playbackController.listeners) {
                    listener.onRenderersChanged(rendererData);
                }
                return;
            case 8:
                WrappedException2 error = (WrappedException2) msg.obj;
                // Errors change no controller state and go straight to every listener.
                for (PlayerListener listener : playbackController.listeners) {
                    listener.onError(error);
                }
                return;
            default:
                throw new IllegalStateException();
        }
    }
}
