/*
 * On each get call, kind picks what to build from the wrapped provider. Kind 0 wraps a map and 1 a
 * request factory. Kinds 2 to 6 wrap a set in a listener-set type. Kind 7 pairs a callback with
 * the main executor, 8 and 9 wrap a clock or a shell, and 10 uses the shared cached executor
 * instead. Any other kind builds a scheduled executor. Nothing is cached, so each call builds a
 * new object.
 */
package app.ads;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import app.util.Checks;

public final class ProviderFactory5<AdT> implements Provider2 {
  public final Provider2<Map<String, AdLoader10<AdT>>> provider;
  /**
   * Fixed at construction and read only by get to choose the branch.
   */
  public final int kind;

  public ProviderFactory5(Provider2 provider, int kind) {
    this.kind = kind;
    switch (kind) {
      case 1: this.provider = provider;
      return;
      case 2: this.provider = provider;
      return;
      case 3: this.provider = provider;
      return;
      case 4: this.provider = provider;
      return;
      case 5: this.provider = provider;
      return;
      case 6: this.provider = provider;
      return;
      case 7: this.provider = provider;
      return;
      case 8: this.provider = provider;
      return;
      case 9: this.provider = provider;
      return;
      case 10: this.provider = provider;
      return;
      case 11: this.provider = provider;
      return;
      default: this.provider = provider;
    }
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      // The casts assume the provider's type matches kind, so a mismatch fails with
      // ClassCastException at get rather than at construction.
      case 0: return new AdLoaderMap<>(((MapProvider) provider).get());
      case 1:
        RequestFactory requestFactory = (RequestFactory) provider.get();
        return new RequestWrapper(requestFactory);
      case 2:
        Set set = ((SetProvider3) provider).get();
        return new ListenerSet5(set);
      case 3:
        Set set2 = ((SetProvider3) provider).get();
        return new AnalyticsListenerSet(set2);
      case 4:
        Set set3 = ((SetProvider3) provider).get();
        return new LoadListenerSet(set3);
      case 5:
        Set set4 = ((SetProvider3) provider).get();
        return new ClientSetCallbacks(set4);
      case 6:
        Set set5 = ((SetProvider3) provider).get();
        return new ClickListenerSet(set5);
      case 7: ListenerCallback callback = (ListenerCallback) provider.get();
        return new ListenerExecutorPair<>(callback, ExecutorHolder2.mainExecutor);
      case 8: app.time.Clock clock = (app.time.Clock) provider.get();
        return new ApiHolder(clock);
      case 9: ShellProvider shell = (ShellProvider) provider.get();
        return new TaskRunner(shell);
      case 10:
        TaskExecutor2 executor = ExecutorHolder2.cachedExecutor;
        Checks.requireNonNull(executor);
        return new TaskRunner(executor);
      default:
        // Builds a one-thread scheduled pool from the provider's ThreadFactory; the unconfigurable
        // wrapper stops callers from casting back to reconfigure it. Every call creates a new
        // pool.
        ScheduledExecutorService service = Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, (ThreadFactory) provider.get()));
        Checks.requireNonNull(service);
        return service;
    }
  }
}
