/*
 * Hands itself to a Ticker's handler as message 14 and lets another thread block until complete
 * reports the outcome. start sends the message, the handler side or start itself calls complete,
 * and await waits on this object's monitor until completed is set.
 */
package app.ads;

import android.os.Looper;
import android.util.Log;

import app.ads.StringDecoder;

public final class BlockingResult {

    public final MessageSender target;
    public final Renderer2 callbackDispatcher;
    public final Looper looper;

    public int waitCount;
    public boolean started;
    public boolean succeeded;
    public boolean completed;
    public Object result;


    public BlockingResult(MessageSender target, Renderer2 callbackDispatcher, TimelineInfo timeline, int waitCount, CacheManager cacheManager, Looper looper) {
        this.target = target;
        this.callbackDispatcher = callbackDispatcher;
        this.looper = looper;
    }

    public final Looper getLooper() {
        return this.looper;
    }

    public final BlockingResult start() {
        com.google.android.gms.internal.ads.c_2.c(!this.started);
        this.started = true;
        Ticker ticker = (Ticker) this.target;
        synchronized (ticker) {
            // Checked under the ticker's lock; a released ticker or dead playback thread completes
            // at once with false, so await still returns.
            if (ticker.released || !ticker.playbackThread.isAlive()) {
                Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
                this.complete(false);
            } else {
                ((HandlerWrapper) ticker.handler).obtainMessage(14, this).send();
            }

        }
        return this;
    }

    public final synchronized void complete(boolean bl) {
        // OR keeps a true result once set, even if false arrives later.
        this.succeeded |= bl;
        this.completed = true;
        this.notifyAll();
    }

    public final synchronized boolean await() throws InterruptedException {
        com.google.android.gms.internal.ads.c_2.c(this.started);
        com.google.android.gms.internal.ads.c_2.c(this.looper.getThread() != Thread.currentThread());
        // The loop guards against spurious wakeups; only complete sets completed.
        while (!this.completed) {
            this.wait();
        }
        return this.succeeded;
    }

}
