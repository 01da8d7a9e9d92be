/*
 * Holds video playback state under one lock and reports changes to listeners. updateState is the
 * only path that writes the playback values. It stores them, redraws the host view when the
 * opacity moves, notifies the remote mediaPlayer when duration or opacity differ, and then posts a
 * state-change task. play, pause, stop and setMuted only post an event map through the shared
 * executor. handleAdConfig sets the two visibility flags that isPlaying and isReady read, and also
 * posts a config event.
 */
package app.ads;

import android.os.RemoteException;

import ads.overlay.RunnableTask;
import app.util.LogUtils;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import javax.annotation.concurrent.GuardedBy;

public final class VideoController extends AdServiceStub3 {

    public final Object lock = new Object();

    public final AdViewHost adConfig;

    @GuardedBy("lock")
    public ServiceProxy2 mediaPlayer;

    @GuardedBy("lock")
    public float aspectRatio;

    @GuardedBy("lock")
    public float volume;

    /**
     * Starts true; isMuted returns it, and only updateState replaces it, with its audible
     * argument.
     */
    @GuardedBy("lock")
    public boolean enabled = true;

    @GuardedBy("lock")
    public int playbackState;

    @GuardedBy("lock")
    public float opacity;

    public final boolean visibleAllowed;

    @GuardedBy("lock")
    public boolean fullyVisible;

    public final boolean offscreenAllowed;

    @GuardedBy("lock")
    public boolean partiallyVisible;

    @GuardedBy("lock")
    public VideoControls listener;

    @GuardedBy("lock")
    public boolean started;

    @Override
    public final void setVideoModel(VideoControls videoController) {
        synchronized(this.lock) {
            this.listener = videoController;
        }
    }

    @Override
    public final float getCurrentTime() {
        // Returns the first argument of the latest updateState call, or 0 before any call.
        synchronized(this.lock) {
            return this.volume;
        }
    }

    @Override
    public final void play() {
        // play, pause and stop change no stored state; they only post an event with no extra data.
        this.postEvent(Strings.StringDecoder.decode(""), null);
    }

    @Override
    public final void pause() {
        this.postEvent(Strings.StringDecoder.decode(""), null);
    }

    @Override
    public final void stop() {
        this.postEvent(Strings.StringDecoder.decode(""), null);
    }

    @Override
    public final float getDuration() {
        // Returns the constructor's aspectRatio until updateState replaces it with its duration
        // argument.
        synchronized(this.lock) {
            return this.aspectRatio;
        }
    }

    @Override
    public final int getPlaybackState() {
        synchronized(this.lock) {
            return this.playbackState;
        }
    }

    @Override
    public final float getVolume() {
        // Returns the last opacity given to updateState, or 0 before any call.
        synchronized(this.lock) {
            return this.opacity;
        }
    }

    @Override
    public final void setMuted(boolean mute) {
        // Chooses between two event names by mute but leaves the enabled flag untouched.
        this.postEvent(mute ? Strings.StringDecoder.decode("") : Strings.StringDecoder.decode(""), null);
    }

    @Override
    public final VideoControls getVideoModel() {
        synchronized(this.lock) {
            return this.listener;
        }
    }

    @Override
    public final boolean isPlaying() {
        synchronized(this.lock) {
            // Requires both the fixed visibleAllowed flag and the fullyVisible flag that
            // handleAdConfig sets.
            return this.visibleAllowed && this.fullyVisible;
        }
    }

    @Override
    public final boolean isReady() {
        // isPlaying takes and releases the lock by itself first. Example: visibleAllowed false,
        // partiallyVisible true and offscreenAllowed true give true.
        boolean isPlaying = this.isPlaying();
        synchronized(this.lock) {
            if(!isPlaying && this.partiallyVisible && this.offscreenAllowed) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean isMuted() {
        synchronized(this.lock) {
            return this.enabled;
        }
    }

    /**
     * The visibleAllowed and offscreenAllowed flags stay fixed for the object's life.
     */
    public VideoController(AdViewHost adViewHost, float aspectRatio, boolean visibleAllowed, boolean offscreenAllowed) {
        this.aspectRatio = aspectRatio;
        this.adConfig = adViewHost;
        this.visibleAllowed = visibleAllowed;
        this.offscreenAllowed = offscreenAllowed;
    }

    public final void updateState(float volume, float duration, int state, boolean audible, float opacity) {
        boolean changed;
        boolean oldAudible;
        int oldState;
        synchronized(this.lock) {
            // Checked before the fields are overwritten, using exact inequality. So an opacity
            // change from 0.5 to 0.50005 counts as changed here, even though the tolerance test
            // below does not redraw for it.
            changed = duration != this.aspectRatio || opacity != this.opacity;
            this.aspectRatio = duration;
            this.volume = volume;
            oldAudible = this.enabled;
            this.enabled = audible;
            oldState = this.playbackState;
            this.playbackState = state;
            float oldOpacity = this.opacity;
            this.opacity = opacity;
            // Redraws the host view only when opacity moves by more than 0.0001.
            if(Math.abs(opacity - oldOpacity) > 0.0001f) {
                this.adConfig.getView().invalidate();
            }
        }
        // The remote call happens outside the lock, so a slow binder never blocks the getters.
        if(changed) {
            try {
                // Notify the remote listener of the change
                BinderProxyBase callbacks = this.mediaPlayer;
                // A null mediaPlayer means no remote listener, and the request is skipped.
                if(callbacks != null) {
                    // Sends request code 2. A RemoteException is logged as a warning and not
                    // rethrown, so postStateChange still runs.
                    callbacks.sendRequest(2, callbacks.obtainRequest());
                }
            }
            catch(RemoteException e) {
                LogUtils.logCaughtWarning(Strings.StringDecoder.decode(""), e);
            }
        }
        // Posts the old and new state and audible values, which were captured together under the
        // lock.
        this.postStateChange(oldState, state, oldAudible, audible);
    }

    public final void postEvent(String eventType, Map<String, String> map) {
        Map map1;
        // Copies the caller's map, or starts an empty one, so the added entry never alters the
        // input. handleAdConfig passes an unmodifiable map, which could not take the put.
        if(map == null) {
            map1 = new HashMap();
        }
        else {
            map1 = new HashMap(map);
        }
        // The event type goes under a fixed key and overwrites any entry the input already had for
        // that key.
        map1.put(Strings.StringDecoder.decode(""), eventType);
        // postEvent and postStateChange both hand their tasks to the shared executor in
        // ExecutorHolder2.
        TaskExecutor2 executor = ExecutorHolder2.directExecutor;
        ((ExecutorAdapter) executor).execute(new RunnableTask(this, map1));
    }

    public final void postStateChange(int oldState, int newState, boolean oldAudible, boolean newAudible) {
        TaskExecutor2 executor = ExecutorHolder2.directExecutor;
        ((ExecutorAdapter) executor).execute(new VideoStateChangeTask(this, oldState, newState, oldAudible, newAudible));
    }

    public final void handleAdConfig(NativeAdOptionsParcel adOptions) {
        boolean customControls = adOptions.customControls;
        boolean startMuted = adOptions.startMuted;
        boolean clickToExpand = adOptions.clickToExpand;
        synchronized(this.lock) {
            // startMuted is stored in fullyVisible and clickToExpand in partiallyVisible, which
            // drive isPlaying and isReady.
            this.fullyVisible = startMuted;
            this.partiallyVisible = clickToExpand;
        }
        // Each option picks one of two fixed strings by its boolean, and the three results are
        // posted under three fixed keys.
        String startMutedStr = true != customControls ? Strings.StringDecoder.decode("") : Strings.StringDecoder.decode("");
        String visibleStr = true != startMuted ? Strings.StringDecoder.decode("") : Strings.StringDecoder.decode("");
        String clickToExpandStr = true != clickToExpand ? Strings.StringDecoder.decode("") : Strings.StringDecoder.decode("");
        final String eventName = Strings.StringDecoder.decode("");
        final String customControlsKey = Strings.StringDecoder.decode("");
        final String startMutedKey = Strings.StringDecoder.decode("");
        final String clickToExpandKey = Strings.StringDecoder.decode("");
        // Sized for exactly the three entries added below.
        androidx.collection.ArrayMap<String, String> arrayMap = new androidx.collection.ArrayMap<>(3);
        arrayMap.put(customControlsKey, startMutedStr);
        arrayMap.put(startMutedKey, visibleStr);
        arrayMap.put(clickToExpandKey, clickToExpandStr);
        this.postEvent(eventName, Collections.unmodifiableMap(arrayMap));
    }
}
