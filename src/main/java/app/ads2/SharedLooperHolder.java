/*
 * Hands out the looper of a single background HandlerThread shared by its callers. The thread is
 * started lazily, and each acquisition is counted under one lock.
 */
package app.ads2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.gms.common.internal.Preconditions;

import app.ads.LooperHandler;
import app.util.LogUtils;
import strings.Strings;

public final class SharedLooperHolder {
    public Handler handler = null;
    public final Object lock = new Object();
    public int refCount = 0;
    public HandlerThread thread = null;

    public SharedLooperHolder() {
    }

    public final Looper acquireLooper() {
        synchronized (this.lock) {
            // With no current holders, the thread is created on first use. If the thread already
            // exists, any threads waiting on the lock are woken instead.
            if (this.refCount == 0) {
                if (this.thread == null) {
                    LogUtils.logVerbose(Strings.decode(""));
                    this.thread = new HandlerThread(Strings.decode(""));
                    this.thread.start();
                    this.handler = new LooperHandler(this.thread.getLooper());
                    LogUtils.logVerbose(Strings.decode(""));
                } else {
                    LogUtils.logVerbose(Strings.decode(""));
                    this.lock.notifyAll();
                }
            } else {
                // A positive count means the thread was created earlier, so a null thread here
                // fails the precondition check.
                Preconditions.checkNotNull(this.thread, Strings.decode(""));
            }
            // The count rises on every path, including the first creation, so it equals the number
            // of successful acquisitions.
            this.refCount++;
            return this.thread.getLooper();
        }
    }
}
