/*
 * Cancels a TaskSink whose count is neither -1 nor 1 and then dispatches a DispatchTask for the
 * MediaController on the direct executor. The check and the cancel both run under the lock of an
 * AdSetupParams. Both branches of the switch on kind do the same steps, so kind 0 and every other
 * value behave alike.
 */
package app.ads;

import ads.overlay.DispatchTask;
import app.util.LogUtils;
import app.ads.StringDecoder;

public final class ExecutorTask implements Runnable {
    public final int kind;
    public final AdSetupParams state;
    public final TaskSink request;
    public final MediaController callback;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AdSetupParams state = this.state;
                TaskSink request = this.request;
                MediaController callback = this.callback;
                // Holding state.lock makes the count check, the cancel and the dispatch one step
                // for any other code that locks the same object.
                synchronized (state.lock) {
                    // Counts of -1 and 1 leave the request untouched; a count of 0 or 2 cancels it
                    // and dispatches the callback.
                    if (request.getCount() != -1 && request.getCount() != 1) {
                        request.cancel();
                        ExecutorAdapter executor = (ExecutorAdapter) ExecutorHolder2.directExecutor;
                        Runnable task = new DispatchTask(callback);
                        executor.execute(task);
                        LogUtils.logVerbose(StringDecoder.decode(""));
                    }
                    return;
                }
            }
            default:
                synchronized (this.state.lock) {
                    if (this.request.getCount() != -1 && this.request.getCount() != 1) {
                        this.request.cancel();
                        ExecutorAdapter executor = (ExecutorAdapter) ExecutorHolder2.directExecutor;
                        Runnable task = new DispatchTask(this.callback);
                        executor.execute(task);
                        LogUtils.logVerbose(StringDecoder.decode(""));
                    }
                    return;
                }
        }
    }

    public ExecutorTask(AdSetupParams state, TaskSink request, MediaController callback, int kind) {
        this.kind = kind;
        this.state = state;
        this.request = request;
        this.callback = callback;
    }
}
