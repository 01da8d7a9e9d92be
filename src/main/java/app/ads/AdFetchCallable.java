/*
 * Waits for two futures, the native ad data and the JavaScript bridge messenger, and builds a
 * response component from them. It then connects that component's parts. It registers a dispatch
 * handler on the bridge, copies the snapshot's listener sets into the messenger's binding, and
 * queues view parameters on the messenger's pending view future. It also wires the ad web view's
 * events and script handlers and, for pages that have already loaded, binds the error reporter.
 * call() is the only entry point and returns component.getResult(). When the feature flag is on,
 * it can return early if the result's tracker has already finished.
 */
package app.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class AdFetchCallable implements Callable {
  public final com.google.android.gms.internal.ads.f0_2 adapter;
  public final ExecutableFuture adFuture;
  public final ExecutableFuture configFuture;
  public final AdRequest request;
  public final AdConfig2 response;
  public final JSONObject extras;

  public AdFetchCallable(com.google.android.gms.internal.ads.f0_2 adapter, ExecutableFuture adFuture, ExecutableFuture configFuture, AdRequest request, AdConfig2 response, JSONObject extras) {
    this.adapter = adapter;
    this.adFuture = adFuture;
    this.configFuture = configFuture;
    this.request = request;
    this.response = response;
    this.extras = extras;
  }

  @Override
  public final Object call() throws InterruptedException, ExecutionException {
    com.google.android.gms.internal.ads.f0_2 adapter = this.adapter;
    Future adFuture = this.adFuture;
    Future configFuture = this.configFuture;
    AdRequest request = this.request;
    AdConfig2 response = this.response;
    JSONObject extras = this.extras;
    // getClass() is used as a null check: a null adapter throws a NullPointerException here,
    // before either future is waited on.
    adapter.getClass();
    // Both get() calls block the calling thread. If either future failed, get() throws
    // ExecutionException, which propagates and stops the whole build.
    NativeAdData nativeAdData = (NativeAdData) adFuture.get();
    JsBridgeMessenger messenger = (JsBridgeMessenger) configFuture.get();
    AbstractConfigHolder component = adapter.a.c(new TaskHandler(request, response, null),
            new GmsgHandler(nativeAdData), new holders.ExtrasHolder(extras, messenger));

    AdResponseHolder resp = (AdResponseHolder) component;

    DispatchSource dispatchSource = (DispatchSource) resp.parent.eventsProvider.value;
    // The three providers are checked so that a missing value fails here and not later inside
    // DispatchHolder.
    app.util.Checks.checkNotNull(dispatchSource);
    NativeAdData providedAd = (NativeAdData) resp.nativeAdProvider.value;
    app.util.Checks.checkNotNull(providedAd);
    JsBridgeMessenger providedMessenger = (JsBridgeMessenger) resp.bridgeProvider.instance;
    app.util.Checks.checkNotNull(providedMessenger);

    Lazy lazyProvider = DoubleCheckedLazy.of(resp.dispatchProvider);

    DispatchHolder dispatchHolder = new DispatchHolder(dispatchSource, providedAd, providedMessenger, lazyProvider);
    // The holder is registered as a bridge message handler only when it has an event sink; without
    // one, no handler is added.
    if ((EventSink) dispatchHolder.sink != null) {
      ((JsBridgeMessenger) dispatchHolder.bridge).addHandler(app.ads.StringDecoder.decode(""), (MessageHandler) dispatchHolder);
    }
    ConfigSnapshot snapshot = resp.snapshotProvider.get();
    snapshot.getClass();
    ListenerBinding binding = messenger.listenerBinding;
    ClickListenerSet clickListeners = snapshot.clickListeners;
    ImpressionListenerSet impressionListeners = snapshot.impressionListeners;
    AppEventListenerSet appEventListeners = snapshot.appEventListeners;
    VideoListenerSet videoListeners = snapshot.videoListeners;
    Provider3 provider = snapshot.provider;
    provider.getClass();
    BaseRequestHandler requestHandler = new BaseRequestHandler(provider);
    // All five fields are written inside one lock on the binding, so code that locks the same
    // object sees either the old set or the full new set, never a mix.
    synchronized (binding) {
      binding.clickListeners = clickListeners;
      binding.impressionListeners = impressionListeners;
      binding.appEventListeners = appEventListeners;
      binding.videoListeners = videoListeners;
      binding.requestHandler = requestHandler;
    }

    AdConfig2 adConfig = snapshot.adConfig;
    AdRequestParams requestParams = snapshot.requestParams;
    // The view future is read under the messenger's own lock. If it is still null, no listener is
    // attached and the view parameters are dropped. Otherwise the listener runs on the messenger's
    // executor once the view future completes.
    synchronized (messenger) {
      ExecutableFuture<AdWebView> viewFuture = messenger.viewFuture;
      if (viewFuture != null) {
        androidx.appcompat.widget.z_2 viewParams = new androidx.appcompat.widget.z_2(adConfig, requestParams);
        Executor executor = messenger.executor;
        viewFuture.addListener(new callbacks.CallbackRunnable(viewFuture, viewParams), executor);
      }
    }

    WebViewBinderHolder binderHolder = resp.webViewBinderProvider.get();
    AdWebView adView = nativeAdData.getAdView();
    binderHolder.getClass();
    // Without an ad view, none of the event wiring or script handlers below are set up. Later
    // steps then only act on views that exist.
    if (adView != null) {
      binderHolder.eventTarget.attachView(adView.getHandle());

      binderHolder.eventTarget.subscribe(new RunnableTask2(adView), binderHolder.executor);

      binderHolder.eventTarget.subscribe(new RunnableTask3(adView), binderHolder.executor);

      binderHolder.eventTarget.subscribe(binderHolder.viewListener, binderHolder.executor);

      // The view listener is subscribed before its adView field is set. Both happen in this same
      // call, before the handlers are registered.
      binderHolder.viewListener.adView = adView;

      AppEventRelayTask appEventRelayTask = new AppEventRelayTask(binderHolder);
      adView.registerHandler(app.ads.StringDecoder.decode(""), appEventRelayTask);
      TaggedHolder taggedHolder = new TaggedHolder(binderHolder);
      adView.registerHandler(app.ads.StringDecoder.decode(""), taggedHolder);
    }

    // The early return applies only when this flag is on. The finished state is read while holding
    // the error sink's lock.
    Flag<Boolean> flag = Flags.flagSetting352;
    if (FeatureFlags.instance.store.get(flag).booleanValue()) {
      ErrorSink errorSink = component.getResult();
      boolean finished;
      synchronized (errorSink) {
        finished = errorSink.tracker.isFinished();
      }
      // Returning here skips the error-reporter binding below for both views.
      if (finished) {
        return component.getResult();
      }
    }
    if (nativeAdData.getAdView() != null && nativeAdData.getAdView().getViewClient() != null) {
      WebViewHolder viewClient = (WebViewHolder) nativeAdData.getAdView().getViewClient();
      boolean pageLoaded;
      // pageLoaded is read under the view client's lock, and the value is copied out so the
      // binding happens after the lock is released.
      synchronized (viewClient.lock) {
        pageLoaded = viewClient.pageLoaded;
      }
      if (pageLoaded) {
        resp.errorReporterProvider.get().bind(nativeAdData.getAdView(), false, null);
      }
    }

    // The secondary view is checked through isPageLoaded() instead of reading the field under the
    // lock. It is bound only if it exists, has a view client and has loaded.
    if (nativeAdData.getSecondaryAdView() != null && nativeAdData.getSecondaryAdView().getViewClient() != null
            && ((WebViewHolder) nativeAdData.getSecondaryAdView().getViewClient()).isPageLoaded()) {
      resp.errorReporterProvider.get().bind(nativeAdData.getSecondaryAdView(), false, null);
    }

    return component.getResult();
  }
}
