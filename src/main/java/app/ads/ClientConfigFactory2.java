/*
 * Builds a new ClientConfig on each get call. It pulls a Context and a ClockSource from the two
 * injected providers at that moment, not at construction.
 */
package app.ads;

import android.content.Context;

public final class ClientConfigFactory2 implements Provider2<ClientConfig> {
  public final Provider2<Context> contextProvider;
  public final Provider2<ClockSource> clockSourceProvider;

  @Override
  public final ClientConfig get() {
    return new ClientConfig(contextProvider.get(), clockSourceProvider.get());
  }

  public ClientConfigFactory2(Provider2<Context> contextProvider,
                              Provider2<ClockSource> timeSourceProvider) {
    this.contextProvider = contextProvider;
    this.clockSourceProvider = timeSourceProvider;
  }
}
