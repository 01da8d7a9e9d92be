/*
 * Hands the binder from a service binding to one waiting worker thread. onServiceConnected pushes
 * the binder into a queue, and getBinder blocks on that queue until the binder arrives or the
 * timeout passes. getBinder may be called only once per instance, and never on the main thread.
 */
package app.playservices;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import strings.Strings;

/**
 * 阻塞式获取 ServiceConnection 连接到的 IBinder，只能获取一次
 */
public class BlockingServiceConnection implements ServiceConnection {

    /**
     * Set before waiting, so a call that times out still uses up the single allowed call and any
     * later call throws IllegalStateException.
     */
    public boolean used = false;
    public final BlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>();

    @RecentlyNonNull
    public IBinder getBinder(long timeout, @RecentlyNonNull TimeUnit timeUnit)
            throws InterruptedException, TimeoutException {
        // Blocking the main thread here would stall the connection callback that fills the queue.
        Preconditions.checkNotMainThread(Strings.get(""));
        if (used) {
            throw new IllegalStateException(Strings.get(""));
        }
        used = true;
        // poll returns null when nothing arrives within the timeout, which becomes the
        // TimeoutException below.
        IBinder service = binderQueue.poll(timeout, timeUnit);
        if (service == null) {
            throw new TimeoutException(Strings.get(""));
        } else {
            return service;
        }
    }

    @Override
    public final void onServiceConnected(@RecentlyNonNull ComponentName name,
                                         @RecentlyNonNull IBinder service) {
        // Each connection adds one binder to the unbounded queue. A disconnect leaves the queue
        // untouched.
        binderQueue.add(service);
    }

    @Override
    public final void onServiceDisconnected(@RecentlyNonNull ComponentName name) {
    }
}
