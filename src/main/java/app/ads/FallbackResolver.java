package app.ads;

import ads.overlay.RunnableTask;
import text.Strings;

import java.util.Map;

/**
 * Fetcher that falls back, in the order given by a flag, to the next fetcher whenever the
 * previous one fails with a {@link CodedException}.
 */
public final class FallbackResolver implements ConfigFetcher {

  /**
   * A mapping of fetcher names to fetcher providers.
   */
  public final Map<String, Provider2<ConfigFetcher>> providers;

  /**
   * Executor for the fallback steps.
   */
  public final TaskExecutor2 executor;

  /**
   * Notified at the start of each fetch.
   */
  public final ListenerSet4 scheduler;

  @Override
  public final ExecutableFuture<AdRequest> fetch(AdPayload data) {
    scheduler.dispatch(new MultiTypeHolder<>(data));

    ExecutableFuture<AdRequest> fallbackFuture =
        new com.google.android.gms.internal.ads.i1_2<>(new CodedException(3));
    for (String name :
        FeatureFlags.instance.store.get(Flags.FETCHER_ORDER).split(Strings.decode("ZA=="))) {
      final Provider2<ConfigFetcher> provider = providers.get(name.trim());
      if (provider != null) {
        fallbackFuture =
            com.google.android.gms.internal.ads.h1_2.i(
                fallbackFuture,
                CodedException.class,
                new DeferredTask3(provider, data),
                executor);
      }
    }

    final MultiTypeHolder onFinished = new MultiTypeHolder<>(this);
    fallbackFuture.addListener(
        new RunnableTask(fallbackFuture, onFinished),
        ExecutorHolder2.mainExecutor);
    return fallbackFuture;
  }

  /**
   * Constructor.
   */
  public FallbackResolver(Map<String, Provider2<ConfigFetcher>> providers,
      TaskExecutor2 executor,
      ListenerSet4 scheduler) {
    this.providers = providers;
    this.executor = executor;
    this.scheduler = scheduler;
  }
}
