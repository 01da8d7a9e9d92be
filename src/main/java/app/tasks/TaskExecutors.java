/*
 * Provides two shared executors: a background one taken from an external static, and one that
 * posts each runnable to a Handler on the main looper, so it runs on the main thread.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;


public final class TaskExecutors {
    public static final Executor backgroundExecutor = com.google.android.gms.internal.ads.f1_2.f;
    public static final Executor mainThreadExecutor = new MainThreadExecutor();

    public static final class MainThreadExecutor implements Executor {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public final void execute(Runnable runnable) {
            this.handler.post(runnable);
        }
    }
}
