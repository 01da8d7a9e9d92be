/*
 * Adapts an Android Handler to Executor: each runnable is posted to the handler's thread, so
 * execute returns without waiting and tasks run in post order.
 */
package app.ads;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }
}
