/*
 * Supplies its value by submitting SignalKey.INSTANCE to the executor given at construction and
 * returns that future unchanged.
 */
package app.ads;

public final class SignalProvider implements ListenerEntry<SignalBundleWriter> {
  public final TaskExecutor2 executor;

  public SignalProvider(TaskExecutor2 headlessJsTaskExecutor) {
    executor = headlessJsTaskExecutor;
  }

  @Override
  public final ExecutableFuture<SignalBundleWriter> get() {
    return executor.submit(SignalKey.INSTANCE);
  }
}
