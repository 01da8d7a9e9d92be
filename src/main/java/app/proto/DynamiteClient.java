/*
 * Builds one shared client per process through create, which constructs it at most once under a
 * class lock. The constructor picks a log tag, sets up the executor and queues an InitializeTask
 * as its first job. It then registers a ServiceHolder for activity lifecycle callbacks, but only
 * when an Application context is available. Failures reach reportError, where disabled, once set,
 * stays true.
 */
package app.proto;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import app.measurement.ListenerRegistry;
import app.time.Clock;
import app.time.LoggerFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import strings.Strings;

// The app's client of the measurement service: starts it, and runs each call on one worker thread.
public class DynamiteClient {
    public static volatile DynamiteClient instance;

    public final Clock clock;
    public final ExecutorService executor;
    public final String logTag;
    public final ListenerRegistry registry;
    public final List forwarders;
    public boolean disabled;
    public volatile AdService2 service;

    public DynamiteClient(Context context, String logTag, String origin, String appId, Bundle extras) {
        // The given tag is kept only when it is non-null and both origin and appId are non-null;
        // otherwise a built-in tag is used.
        this.logTag = (logTag == null || !isValidPair(origin, appId)) ? Strings.decode("") : logTag;
        this.clock = LoggerFactory.instance;
        // One core thread, one maximum thread and an unbounded queue make tasks run one at a time
        // in submission order. Because core timeout is allowed, the idle thread ends after 60
        // seconds and a new one starts for the next task.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
        this.executor = executor;
        this.registry = new ListenerRegistry(this);
        this.forwarders = new ArrayList();
        this.executor.execute(new InitializeTask(this, origin, appId, context, extras));
        Application application = (Application) context.getApplicationContext();
        if (application == null) {
            Log.w(this.logTag, Strings.decode(""));
            return;
        }
        application.registerActivityLifecycleCallbacks(new ServiceHolder(this));
    }

    public static DynamiteClient create(Context context, String logTag, String origin, String appId, Bundle extras) {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // racing callers from both constructing one, and volatile makes the finished object
        // visible to other threads.
        if (instance == null) {
            synchronized (DynamiteClient.class) {
                if (instance == null) {
                    instance = new DynamiteClient(context, logTag, origin, appId, extras);
                }
            }
        }
        return instance;
    }

    // An origin and app id given together name the calling app.
    public static boolean isValidPair(String origin, String appId) {
        return origin != null && appId != null;
    }

    // A failure at start disables the client; a later one loses the call's data.
    public final void reportError(Exception exception, boolean atStart, boolean report) {
        this.disabled |= atStart;
        if (atStart) {
            Log.w(this.logTag, Strings.decode(""), exception);
            return;
        }
        Log.w(this.logTag, Strings.decode(""), exception);
    }
}
