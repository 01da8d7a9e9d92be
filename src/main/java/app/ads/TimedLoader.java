/*
 * Produces an ExecutableFuture for an AdPayload by passing the store's handleRequest result, a
 * ResultMapper and the executor to h1_2.k. When the timeout flag is on, the future then goes to
 * h1_2.j with the configured seconds and the scheduler. It next goes to h1_2.i with
 * TimeoutException, TimeoutErrorMapper and the main executor. A RunnableTask pairing the future
 * with a DispatchAdapter is added as a listener before the future is returned.
 */
package app.ads;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

import ads.overlay.RunnableTask;
import app.bridge.ResultMapper;
import app.ads.StringDecoder;

public final class TimedLoader implements ConfigFetcher {
  public static final Pattern pattern = Pattern.compile(StringDecoder.decode(""));
  public final AdSession2 config;
  public final ScheduledExecutorService scheduler;
  public final SettingsProvider settings;
  public final TaskExecutor2 executor;
  public final TaggedHolder store;

  @Override
  public final ExecutableFuture<AdRequest> fetch(AdPayload request) {
    ExecutableFuture future = com.google.android.gms.internal.ads.h1_2.k(store.handleRequest(request),
        new ResultMapper(this), executor);
    // Both flags are read from FeatureFlags.instance on each fetch, so a changed value applies to
    // later requests.
    Flag<Boolean> keyAdServiceEnabled = Flags.requestTimeoutEnabled;
    FeatureFlags featureFlagsService = FeatureFlags.instance;
    if (featureFlagsService.store.get(keyAdServiceEnabled).booleanValue()) {
      Flag<Integer> keyAdRequestTimeout = Flags.requestTimeoutSeconds;
      FeatureFlags featureFlagsService2 = featureFlagsService;
      int intValue = featureFlagsService2.store.get(keyAdRequestTimeout).intValue();
      future = com.google.android.gms.internal.ads.h1_2.j(future, intValue, TimeUnit.SECONDS, scheduler);
      future = com.google.android.gms.internal.ads.h1_2.i(future, TimeoutException.class,
          TimeoutErrorMapper.instance, ExecutorHolder2.mainExecutor);
    }
    DispatchAdapter callback = new DispatchAdapter(this);
    TaskExecutor2 mainExecutor = ExecutorHolder2.mainExecutor;
    RunnableTask task = new RunnableTask(future, callback);
    ((com.google.android.gms.internal.ads.d1_2) future).addListener(task, mainExecutor);
    return future;
  }

  public TimedLoader(AdSession2 localAdsService2, TaggedHolder adsLoader, TaskExecutor2 executorService,
                     ScheduledExecutorService scheduler, SettingsProvider adsSdkSettings) {
    this.config = localAdsService2;
    this.store = adsLoader;
    this.executor = executorService;
    this.scheduler = scheduler;
    this.settings = adsSdkSettings;
  }
}
