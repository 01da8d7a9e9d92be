package app.ads;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Preloads an ad's video asset for the ad view it works for and reports the load's progress, end and errors to that
 * view as events ({@link #upload}); the subclasses load through a player ({@link ProgressiveLoader}) or only report
 * that they can't ({@link RequestLogger}).
 */
public abstract class EventUploader {
    public final Context context;
    public final WeakReference<AdViewHost> hostRef;

    public EventUploader(AdViewHost host) {
        this.context = host.getContext();
        this.hostRef = new WeakReference<>(host);
    }

    /** Hands an event of the preload to the ad view, when it is still there. */
    public static void upload(EventUploader uploader, Map<String, String> params) {
        AdViewHost host = uploader.hostRef.get();
        if (host != null) {
            host.onReport(StringDecoder.decode(""), params);
        }
    }

    /** Preloads the asset; false when it couldn't. */
    public abstract boolean preload(String assetId);

    /** Preloads the asset from the first of the urls that loads; by default as {@link #preload}. */
    public boolean preloadFromUrls(String assetId, String[] urls) {
        return preload(assetId);
    }

    /** Stops a preload under way. */
    public abstract void cancel();

    /** Lets go of what the preload holds. */
    public void releasePlayer() {
    }

    public void setPrefetchSize(int prefetchSize) {
    }

    public void setMaxSize(int maxSize) {
    }

    public void setMaxBufferSize(int maxSize) {
    }

    public void setBufferPrefetchSize(int prefetchSize) {
    }

    /** Reports on the main thread that the preload of the asset failed, with the kind of failure and a message. */
    public final void reportError(String assetId, String assetIdHash, String type, String message) {
        DeviceUtils.MAIN_HANDLER.post(new BackgroundTask(this, assetId, assetIdHash, type, message));
    }
}
