/*
 * Factory that assembles a ConfigParser from eleven dependencies each time get is called, one per
 * constructor argument. Seven come from their stored providers, but four are built differently.
 * The session and config source providers are cast to concrete factory types and asked to create a
 * fresh instance. The signal chain comes from a static factory. The executor is read from a static
 * cached holder and null-checked, instead of coming from the stored executor provider. Each call
 * therefore produces a new parser with newly created session and config source objects.
 */
package app.ads;

import android.content.Context;

import ads.signals.SignalChain;
import app.util.Checks;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceProvider3 implements Provider2<ConfigParser> {
  /**
   * Each field holds the provider for the matching constructor argument; get reads nine of these
   * fields, two of them through casts.
   */
  public final Provider2<Context> contextProvider;
  public final Provider2<BitmapDecoder> decoderProvider;
  public final Provider2<UrlInterceptorChain> interceptorProvider;
  public final Provider2<AdSession3> sessionProvider;
  public final Provider2<SignalChain> signalChainProvider;
  public final Provider2<WebViewOptions> optionsProvider;
  public final Provider2<Executor> executorProvider;
  public final Provider2<AdSession2> configSourceProvider;
  public final Provider2<RequestConfigurator> configuratorProvider;
  public final Provider2<WebViewFactory> webViewFactoryProvider;
  public final Provider2<ScheduledExecutorService> scheduledExecutorProvider;

  public ServiceProvider3(Provider2<Context> contextProvider, Provider2<BitmapDecoder> decoderProvider,
      Provider2<UrlInterceptorChain> interceptorProvider, Provider2<AdSession3> sessionProvider,
      Provider2<SignalChain> signalChainProvider, Provider2<WebViewOptions> optionsProvider,
      Provider2<Executor> executorProvider, Provider2<AdSession2> configSourceProvider,
      Provider2<RequestConfigurator> configuratorProvider,
      Provider2<WebViewFactory> webViewFactoryProvider, Provider2<ScheduledExecutorService> scheduledExecutorProvider) {

    this.contextProvider = contextProvider;
    this.decoderProvider = decoderProvider;
    this.interceptorProvider = interceptorProvider;
    this.sessionProvider = sessionProvider;
    this.signalChainProvider = signalChainProvider;
    this.optionsProvider = optionsProvider;
    this.executorProvider = executorProvider;
    this.configSourceProvider = configSourceProvider;
    this.configuratorProvider = configuratorProvider;
    this.webViewFactoryProvider = webViewFactoryProvider;
    this.scheduledExecutorProvider = scheduledExecutorProvider;
  }

  @Override
  public final ConfigParser get() {
    Context context = contextProvider.get();
    BitmapDecoder decoder = decoderProvider.get();
    UrlInterceptorChain interceptorChain = interceptorProvider.get();
    // The cast ties this provider to SessionModuleFactory; any other Provider2 passed in throws
    // ClassCastException here.
    AdSession3 session = ((SessionModuleFactory) sessionProvider).create();
    SignalChain signalChain = SignalChainFactory.create();
    WebViewOptions options = optionsProvider.get();
    AdExecutor executor = ExecutorHolder2.cachedExecutor;
    // The null check on the shared cached executor runs before the remaining dependencies are
    // fetched.
    Checks.checkNotNull(executor);
    // Same cast requirement as the session: the provider must be a ConfigSourceProvider.
    AdSession2 configSource = ((ConfigSourceProvider) configSourceProvider).create();
    RequestConfigurator configurator = configuratorProvider.get();
    WebViewFactory webViewFactory = webViewFactoryProvider.get();
    ScheduledExecutorService scheduler = scheduledExecutorProvider.get();
    // Argument order here follows the field declaration order.
    return new ConfigParser(context, decoder, interceptorChain,
        session, signalChain, options,
        executor, configSource, configurator,
        webViewFactory, scheduler);
  }
}
