/*
 * Submits one TaskRunnable2 per string to the executor and gives each one this dispatcher, so the
 * runnable can reach the queue. dispatchAll submits in list order, but the executor decides the
 * run order.
 */
package app.ads;

import java.util.List;
import java.util.concurrent.Executor;

public final class TaskDispatcher {
  public final Executor executor;
  public final TaskQueue callback;

  public TaskDispatcher(Executor executor, TaskQueue taskQueue) {
    this.executor = executor;
    this.callback = taskQueue;
  }

  public final void dispatch(String str) {
    this.executor.execute(new TaskRunnable2(this, str));
  }

  public final void dispatchAll(List<String> list) {
    for (String str : list) {
      dispatch(str);
    }
  }
}
