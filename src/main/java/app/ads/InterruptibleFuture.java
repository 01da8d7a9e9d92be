package app.ads;

import format.TextJoin;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;
import strings.Strings;
import support.TextConcat;

/** A task that records its running thread so that the thread can be interrupted. */
public abstract class InterruptibleFuture<T> extends AtomicReference<Runnable> implements Runnable {

  public static final Runnable CANCELLED_RUNNER = new MarkerRunnable(1);
  public static final Runnable FINISHED = new MarkerRunnable(1);
  public static final Runnable INTERRUPTING = new MarkerRunnable(1);

  @Override
  public final void run() {
    Thread currentThread = Thread.currentThread();

    if (!compareAndSet(null, currentThread)) {
      // Another thread has already claimed this task.
      return;
    }

    T result = null;
    Throwable error = null;
    boolean shouldRun = !isReady();

    if (shouldRun) {
      try {
        result = compute();
      } catch (Throwable ex) {
        error = ex;
      }
    }

    if (!compareAndSet(currentThread, CANCELLED_RUNNER)) {
      // An interrupt is in progress; wait until the interrupting thread has finished with us.
      Runnable runner = get();
      boolean restoreInterrupt = false;
      for (int i = 0; runner == INTERRUPTING || runner == FINISHED; i++) {
        if (i >= 1000) {
          if (runner == FINISHED || compareAndSet(INTERRUPTING, FINISHED)) {
            // Remember an interrupt consumed here so it can be restored afterwards.
            if (Thread.interrupted() || restoreInterrupt) {
              restoreInterrupt = true;
            }
            LockSupport.park(this);
          }
        } else {
          Thread.yield();
        }
        runner = get();
      }
      if (restoreInterrupt) {
        currentThread.interrupt(); // restore the interrupt flag
      }
    }
    if (shouldRun) {
      complete(result, error);
    }
  }

  public abstract T compute() throws Exception;

  public abstract boolean isReady();

  public abstract void complete(T result, Throwable error);

  public abstract String describe();

  @Override
  public final String toString() {
    Runnable state = get();
    String result;
    if (state == CANCELLED_RUNNER) {
      result = Strings.decode("");
    } else if (state == INTERRUPTING) {
      result = Strings.decode("");
    } else if (state instanceof Thread) {
      String threadName = ((Thread) state).getName();
      int nameLength = String.valueOf(threadName).length();
      result = TextConcat.wrap("", new StringBuilder(nameLength + 21), threadName, "");
    } else {
      result = Strings.decode("");
    }
    String description = describe();
    int resultLength = String.valueOf(result).length();
    int descriptionLength = String.valueOf(description).length();
    return TextJoin.join(
        new StringBuilder(resultLength + 2 + descriptionLength), result, "", description);
  }

  public final void interruptRunner() {
    Runnable currentRunner = get();
    if (currentRunner instanceof Thread && compareAndSet(currentRunner, INTERRUPTING)) {
      // Wake the running thread if it parked while waiting for the interrupt to finish.
      try {
        ((Thread) currentRunner).interrupt();
      } finally {
        Runnable prev = getAndSet(CANCELLED_RUNNER);
        if (prev == FINISHED) {
          LockSupport.unpark((Thread) currentRunner);
        }
      }
    }
  }
}
