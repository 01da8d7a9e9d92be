/*
 * Provider that pairs a ScheduleWrapper around a newly provided native ad with an executor,
 * building a new pair on each get.
 */
package app.ads;

import java.util.concurrent.Executor;

public final class SchedulerFactory implements Provider2 {
  public final Provider2<ScheduleWrapper> yn0Provider;
  public final Provider2<Executor> executorProvider;

  @Override
  public final Object get() {
    // yn0Provider must be a SourceProviderFactory whose module is a NativeAdModule, because the
    // native ad is taken from that module directly and not from the provider's get.
    NativeAdData nativeAd =
        ((NativeAdModule) ((SourceProviderFactory) yn0Provider).module).provideNativeAd();
    ScheduleWrapper wrapper = new ScheduleWrapper(nativeAd);
    Executor executor = executorProvider.get();
    return new ListenerExecutorPair<>(wrapper, executor);
  }

  public SchedulerFactory(
          TrioHolder signalsModule, Provider2<ScheduleWrapper> yn0Provider,
      Provider2<Executor> executorProvider) {
    this.yn0Provider = yn0Provider;
    this.executorProvider = executorProvider;
  }
}
