package app.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Aggregate future whose result comes from a callable that runs once the inputs are collected.
 * Individual input values are ignored. If the executor refuses the task, the task's output future
 * fails instead. Interruption is forwarded to the task, and releasing with reason 1 drops the task
 * as well as the inputs.
 */
public final class ExecutingFuture<V> extends AggregateFuture<Object, V> {
   public CallableTask2 pendingTask;

   public ExecutingFuture(ImmutableCollection<? extends ExecutableFuture<?>> futures, boolean allMustSucceed, Executor executor, Callable<V> callable) {
      super(futures, allMustSucceed, false);
      // pendingTask is assigned before init, so any callback that reads it during initialization
      // sees the task.
      this.pendingTask = new CallableTask2(this, callable, executor);
      this.init();
   }

   @Override
   public final void collectOutput() {
      CallableTask2 task = this.pendingTask;
      // A null task, for example after a release with reason 1, means nothing is submitted.
      if (task != null) {
         try {
            task.executor.execute(task);
         } catch (RejectedExecutionException e) {
            // Rejection does not propagate to the caller. The exception becomes the failure of the
            // task's output future.
            task.outputFuture.setException(e);
         }
      }

   }

   @Override
   public final void handleInput(int index, Object value) {
   }

   @Override
   public final void interruptTask() {
      InterruptibleFuture task = this.pendingTask;
      if (task != null) {
         task.interruptRunner();
      }

   }

   @Override
   public final void releaseInputs(int reason) {
      this.inputs = null;
      if (reason == 1) {
         this.pendingTask = null;
      }

   }
}
