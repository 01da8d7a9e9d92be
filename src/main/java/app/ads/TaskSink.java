package app.ads;

/**
 * The pending result of a script engine's setup that loaders wait on: a {@link MultiHolder} future whose status
 * ({@link #getCount()}: 0 pending, 1 settled, -1 refused) its listener keeps. {@link #cancel()} refuses it when the
 * setup times out, {@link #onFailure()} when the engine can't be made, {@link #flush()} settles it once the engine
 * is loaded so the callbacks queued on it run.
 */
public class TaskSink extends MultiHolder {

    public TaskSink() {
        super(1);
    }

    public void flush() {
        ((SettableFuture) this.value).delegate.set(null);
    }

    public void onFailure() {
        cancel();
    }
}
