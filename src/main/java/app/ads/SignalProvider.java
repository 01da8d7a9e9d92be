package app.ads;

public final class SignalProvider implements SignalSource<SignalBundleWriter> {
  public final Executor2 executor;

  public SignalProvider(Executor2 headlessJsTaskExecutor) {
    executor = headlessJsTaskExecutor;
  }

  @Override
  public final ExecutableFuture<SignalBundleWriter> fetchSignals() {
    return executor.submit(SignalKey.INSTANCE);
  }
}
