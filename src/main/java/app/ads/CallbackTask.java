/*
 * Adds two listener pairs once the task is finished, with the lock and the started flag making
 * sure they are added only on the first call.
 */
package app.ads;

public final class CallbackTask extends MultiHolder {

  public final Object lock = new Object();
  public final TaskSink callback;
  public boolean started;

  public CallbackTask(TaskSink taskSink) {
    super(1);
    this.callback = taskSink;
  }

  @Override
  public final void onFinished() {
    synchronized (lock) {
      // A repeated or concurrent onFinished call finds started already true and returns, so the
      // listeners are never added twice.
      if (started) {
        return;
      }
      started = true;
      addListener(new CodeCallback(3), new CodeFallback(2));
      addListener(new MultiTypeTask(this), new ac0(this));
    }
  }
}
