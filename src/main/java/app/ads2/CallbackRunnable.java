package app.ads2;

import app.tasks.OnCanceledCallback;

// Runs a scheduled task's body, or hands a canceled task to its cancel listener.
public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackRunnable(ScheduledTask scheduledTask) {
        this.kind = 0;
        this.target = scheduledTask;
    }

    public CallbackRunnable(OnCanceledCallback<?> onCanceledCallback) {
        this.kind = 1;
        this.target = onCanceledCallback;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            ((ScheduledTask) this.target).run();
            return;
        }
        OnCanceledCallback<?> callback = (OnCanceledCallback<?>) this.target;
        synchronized (callback.lock) {
            if (callback.listener != null) {
                callback.listener.onCanceled();
            }
        }
    }
}
