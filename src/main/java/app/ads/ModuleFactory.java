/*
 * Provider that builds one of two objects depending on type: type 0 builds a SignalModule and any
 * other value builds a ClipboardManager. The constructor stores the eight providers the same way
 * whatever the type. get then reads them differently in each branch, casting several provider
 * slots to other provider classes or value types. Every get call builds a new object and asks each
 * provider it uses for a value at that moment.
 */
package app.ads;

import android.content.Context;

import ads.signals.SignalChain;
import app.time.Clock;

public final class ModuleFactory implements Provider2 {
  /**
   * Chooses the branch in get: 0 for the signal module, any other value for the clipboard manager.
   */
  public final int type;
  /**
   * The field names and generic types describe only the type 0 layout. For other types, get reads
   * a PageView, a session, two strings, a context, a request config, a clock and a dispatcher from
   * these slots in order, so callers must supply providers in that order.
   */
  public final Provider2<ModuleHandler> handlerProvider;
  public final Provider2<Context> contextProvider;
  public final Provider2<TrackingModuleDispatcher> dispatcherProvider;
  public final Provider2<AdNetworkConfig> networkConfigProvider;
  public final Provider2<AdSession3> sessionProvider;
  public final Provider2<SignalChain> signalChainProvider;
  public final Provider2<WebViewOptions> webViewOptionsProvider;
  public final Provider2<UrlInterceptorChain> interceptorProvider;

  public ModuleFactory(
      Provider2 handlerProvider,
      Provider2 contextProvider,
      Provider2 dispatcherProvider,
      Provider2 networkConfigProvider,
      Provider2 sessionProvider,
      Provider2 signalChainProvider,
      Provider2 webViewOptionsProvider,
      Provider2 interceptorProvider,
      int type) {
    this.type = type;
    if (type != 1) {
      this.handlerProvider = handlerProvider;
      this.contextProvider = contextProvider;
      this.dispatcherProvider = dispatcherProvider;
      this.networkConfigProvider = networkConfigProvider;
      this.sessionProvider = sessionProvider;
      this.signalChainProvider = signalChainProvider;
      this.webViewOptionsProvider = webViewOptionsProvider;
      this.interceptorProvider = interceptorProvider;
      return;
    }
    this.handlerProvider = handlerProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.sessionProvider = sessionProvider;
    this.signalChainProvider = signalChainProvider;
    this.webViewOptionsProvider = webViewOptionsProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public final Object get() {
    switch (type) {
      case 0:
        {
          ModuleHandler handler = new ModuleHandler(0);
          Context context = contextProvider.get();
          TrackingModuleDispatcher dispatcher = dispatcherProvider.get();
          AdNetworkConfig networkConfig = networkConfigProvider.get();
          // sessionProvider must be a SessionModuleFactory, because provideSession is called
          // directly instead of get; any other provider class throws ClassCastException here.
          AdSession3 session = ((SessionModuleFactory) sessionProvider).provideSession();
          SignalChain signalChain = SignalChainModule.provide();
          WebViewOptions options = webViewOptionsProvider.get();
          UrlInterceptorChain interceptors = interceptorProvider.get();
          return new SignalModule(
              handler, context, dispatcher, networkConfig, session, signalChain, options, interceptors);
        }
      default:
        {
          // Each slot is cast to what this branch needs. handlerProvider must yield a PageView,
          // contextProvider must be a SessionModuleFactory and dispatcherProvider a
          // ConfigStringProvider; a mismatch throws ClassCastException.
          PageView pageView = (PageView) (Object) handlerProvider.get();
          AdSession3 session = ((SessionModuleFactory) (Object) contextProvider).provideSession();
          String configString = ((ConfigStringProvider) (Object) dispatcherProvider).get();
          String networkString = (String) (Object) networkConfigProvider.get();
          Context context = (Context) (Object) sessionProvider.get();
          // Only the request config is taken, from the SignalChainProvider's holder; the
          // provider's get is not called.
          RequestConfig requestConfig =
              ((SignalChainProvider) (Object) signalChainProvider).holder.requestConfig;
          // The clock and the dispatcher come from the last two slots, webViewOptionsProvider and
          // interceptorProvider.
          Clock clock = (Clock) (Object) webViewOptionsProvider.get();
          TrackingModuleDispatcher dispatcher =
              (TrackingModuleDispatcher) (Object) interceptorProvider.get();
          return new ClipboardManager(
              pageView, session, configString, networkString, context, requestConfig, clock, dispatcher);
        }
    }
  }
}
