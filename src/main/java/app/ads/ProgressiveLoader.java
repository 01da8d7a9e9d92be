/*
 * Drives a media player that fetches a video from one or more URLs, and blocks the calling thread
 * until enough of it is loaded. preloadFromUrls starts the load and registers the loader with its
 * host. It then polls the player under this object's monitor, posting progress tasks to the main
 * handler until the asset finishes, buffers enough, times out or fails. cancel shares that
 * monitor, and its notify cuts a wait short. releasePlayer detaches and frees the player after a
 * failure or a cancellation.
 */
package app.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;

import java.io.IOException;

import app.util.LogUtils;
import ads.signals.ServiceContainer;
import text.Strings;
import app.time.Clock;

/**
 * Loads a video asset through a player and reports its loading progress.
 */
@TargetApi(16)
public final class ProgressiveLoader extends EventUploader implements Listener {
    public MediaPlayer2 player;
    /**
     * Set by cancel while holding this object's lock; the polling loop turns it into an
     * IOException.
     */
    public boolean cancelled;
    /**
     * When set, the polling loop returns true on its next pass.
     */
    public boolean stopped;
    public String assetId;

    public ProgressiveLoader(AdViewHost mgr, AdConfig podDebugCfg) {
        super(mgr);

        Context ctx = mgr.getContext();
        // A debug-enabled config selects the Owner player and any other config the DefaultPlayer;
        // both receive the same context, config and host.
        if (podDebugCfg.debugEnabled) {
            this.player = new Owner(ctx, podDebugCfg, hostRef.get());
        } else {
            this.player = new DefaultPlayer(ctx, podDebugCfg, hostRef.get());
        }

        player.setListener(this);
    }
    /**
     * Loads the asset using its id as the only URL.
     */
    @Override
    public boolean preload(String assetId) {
        return preloadFromUrls(assetId, new String[] { assetId });
    }

    /**
     * Prefixes the DeviceUtils hash of the id with a fixed tag; the result keys the host's child
     * entry and the progress reports.
     */
    public static final String formatTag(String assetId) {
        String hash = DeviceUtils.hash(assetId);
        return Strings.decode("") + hash;
    }

    /**
     * Waits until the asset is loaded or enough of it is buffered, returning false if
     * loading failed.
     */
    @Override
    public boolean preloadFromUrls(String assetId, String[] progressiveUrls) {
        this.assetId = assetId;
        String assetIdHash = formatTag(assetId);
        // Records the stage reached; each failure branch reassigns it so the catch block includes
        // it in the error report.
        String progUrl = Strings.decode("");
        try {
            Uri[] uris = new Uri[progressiveUrls.length];
            for (int i = 0; i < progressiveUrls.length; i++) {
                uris[i] = Uri.parse(progressiveUrls[i]);
            }

            player.load(uris, sourceTag);

            AdViewHost mgr = hostRef.get();
            if (mgr != null) {
                // Registered under the hashed tag, and skipped when hostRef no longer yields a
                // host.
                mgr.addChild(assetIdHash, this);
            }

            // Wait until we have preloaded a fair amount of buffer & size
            Clock clock = ServiceContainer.INSTANCE.idProvider;
            long ts = clock.currentTimeMillis();

            long lastPosition = -1;
            FeatureFlags config = FeatureFlags.instance;
            long sleepMs = config.store.get(Flags.CVR_PROGRESSIVE_VIDEO_NOTIF_INTERVAL_MS).longValue();
            // The flag is in seconds, so a value of 30 gives a maxLoadMs of 30000.
            long maxLoadMs = config.store.get(Flags.CVR_MAX_PROG_VIDEO_LOAD_S).longValue() * 1000L;
            long bufferBackoffMs = config.store.get(Flags.CVR_PROG_VIDEO_MIN_BUFFER_MS).intValue();
            boolean logProgressData = config.store.get(Flags.CVR_LOG_PROGRESS_METRICS).booleanValue();

            while (true) {
                synchronized (this) {
                    long now = clock.currentTimeMillis();
                    // Measured from the start of polling: with ts at 1000 and maxLoadMs at 30000,
                    // a check at 31001 fails the load.
                    if (now - ts > maxLoadMs) {
                        progUrl = Strings.decode("");
                        throw new IOException(Strings.decode("") + maxLoadMs +
                                Strings.decode(""));
                    }

                    if (cancelled) {
                        progUrl = Strings.decode("");
                        throw new IOException(Strings.decode(""));
                    }

                    if (stopped) {
                        return true;
                    }

                    // Report the current loading progress
                    if (player.isReady()) {
                        long dur = player.getDuration();
                        if (dur > 0) {
                            long pos = player.getPosition();
                            // lastPosition starts at -1, so the first ready pass reports unless
                            // the player returns -1; later passes report only when the position
                            // has changed.
                            if (pos != lastPosition) {
                                boolean playing = pos > 0;
                                long size = -1;
                                long rx_bytes = -1;
                                long repBitRate = -1;

                                // Size, received bytes and bitrate are queried only when the
                                // metrics flag is on; otherwise they stay at -1.
                                if (logProgressData) {
                                    size = player.getSize();
                                    rx_bytes = player.getReceivedBytes();
                                    repBitRate = player.getBitrate();
                                }

                                int reportedBw = MediaPlayer2.reportedBandwidth.get();
                                int videoDim = MediaPlayer2.getVideoDimension();
                                DeviceUtils.MAIN_HANDLER.post(
                                        new ProgressEventTask(this, assetId, assetIdHash, pos, dur, size, rx_bytes, repBitRate, playing, reportedBw, videoDim));

                                lastPosition = pos;
                            }

                            // Reaching the duration means the whole asset is loaded, so a
                            // completion report is posted and the load succeeds.
                            if (pos >= dur) {
                                DeviceUtils.MAIN_HANDLER.post(new ReportEventTask(this, assetId, assetIdHash, dur));
                                return true;
                            } else {
                                // Enough buffers are loaded to start
                                if (player.getBufferCount() >= bufferBackoffMs && pos > 0) {
                                    return true;
                                }
                            }
                        }
                    } else {
                        // A player that is not ready fails the load on any pass, including the
                        // first pass right after load.
                        progUrl = Strings.decode("");
                        throw new IOException(Strings.decode(""));
                    }

                    try {
                        // wait releases the monitor, which lets cancel set its flag and call
                        // notify to end the wait before sleepMs has elapsed.
                        wait(sleepMs);
                    } catch (InterruptedException e) {
                        progUrl = Strings.decode("");
                        throw new IOException(Strings.decode(""));
                    }
                }
            }
        } catch (Exception e) {
            String errMsg = e.getMessage();
            LogUtils.logWarning(Strings.decode("") + assetId + Strings.decode("") + errMsg);
            releasePlayer();

            String cn = e.getClass().getCanonicalName();
            errMsg = e.getMessage();
            String msg = progUrl + Strings.decode("") + cn + Strings.decode("") + errMsg;
            reportError(assetId, assetIdHash, progUrl, msg);
        }
        return false;
    }

    @Override
    public void onProgress(int totalChunks, int fetchedChunks) {
    }

    @Override
    public void setPrefetchSize(int prefetchSize) {
        player.setPrefetchSize(prefetchSize);
    }

    @Override
    public void setMaxSize(int maxSize) {
        player.setMaxSize(maxSize);
    }

    @Override
    public void setMaxBufferSize(int maxSize) {
        player.setMaxBufferSize(maxSize);
    }

    @Override
    public void setBufferPrefetchSize(int prefetchSize) {
        player.setBufferPrefetchSize(prefetchSize);
    }

    @Override
    public void onCode(int code) {
        // NOP
    }

    @Override
    public void onError(String playUri, Exception e) {
        LogUtils.logWarningThrowable(Strings.decode(""), e);
    }

    @Override
    public void onWarning(String playUri, Exception e) {
        LogUtils.logWarningThrowable(Strings.decode(""), e);
    }

    @Override
    public void onStart() {
        LogUtils.logWarning(Strings.decode(""));
    }

    @Override
    public void onFinish(boolean fromFile, long length) {
        // The finish task runs on the background executor, and it is dropped if no host is
        // available.
        AdViewHost mgr = hostRef.get();
        if (mgr != null) {
            ((TaskExecutor) ExecutorHolder2.BACKGROUND).execute(new LoadFinishedTask(mgr, fromFile, length));
        }
    }

    @Override
    public void releasePlayer() {
        if (player != null) {
            // Detach this loader from the player before releasing it.
            player.setListener(null);

            player.release();
        }
    }

    @Override
    public void cancel() {
        // The flag and the notify happen under the lock the polling loop waits on, so a waiting
        // preload wakes up and fails at its cancelled check.
        synchronized (this) {
            cancelled = true;
            notify();
            releasePlayer();
        }

        // Report the cancelled load.
        if(assetId != null) {
            String assetIdHash = formatTag(assetId);
            reportError(assetId, assetIdHash, Strings.decode(""),
                    Strings.decode(""));
        }
    }
}
