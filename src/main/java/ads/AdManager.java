/*
 * Binds a full-screen callback to a video controller, where either one may arrive first. Whichever
 * of setVideoController and setCallback runs second makes the binding. setVideoController re-runs
 * setCallback with the stored callback, and setCallback wraps the callback in an AdListenerWrapper
 * and hands it to the controller. Within this class, both fields are read and written only inside
 * synchronized blocks on lock.
 */
package ads;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.concurrent.GuardedBy;

import app.ads.AdListenerWrapper;
import app.ads.VideoControllerInterface;
import app.util.LogUtils;
import text.Strings;

public final class AdManager {
    public final Object lock = new Object();
    @GuardedBy("lock")
    public VideoControllerInterface videoController;
    @GuardedBy("lock")
    public FullScreenCallback callback;

    public final void setVideoController(VideoControllerInterface videoControllerInterface) {
        synchronized (this.lock) {
            this.videoController = videoControllerInterface;
            FullScreenCallback fullScreenCallback = this.callback;
            if (fullScreenCallback != null) {
                // Calling setCallback while holding lock is allowed because Java monitors are
                // reentrant for the same thread.
                setCallback(fullScreenCallback);
            }
        }
    }

    public void setCallback(@RecentlyNonNull FullScreenCallback fullScreenCallback) {
        Strings.lookup("");
        synchronized (this.lock) {
            this.callback = fullScreenCallback;
            VideoControllerInterface videoControllerInterface = this.videoController;
            if (videoControllerInterface != null) {
                try {
                    videoControllerInterface.setVideoModel(new AdListenerWrapper(fullScreenCallback));
                } catch (RemoteException e) {
                    LogUtils.logErrorThrowable(Strings.lookup(""), e);
                }
            }
        }
    }

    /**
     * Its hooks do nothing by default, so subclasses override only the full-screen events they
     * need.
     */
    public static abstract class FullScreenCallback {
        public void onAdFailedToShowFullScreenContent() {
        }

        public void onAdShowedFullScreenContent() {
        }

        public void onAdDismissedFullScreenContent() {
        }
    }
}
