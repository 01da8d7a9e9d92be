/*
 * Loads an ad into a web view through one of three factory types. The constructor that was used
 * fixes mode, and mode chooses the branch in canLoad, load and renderAd. canLoad accepts a config
 * only if it has a header with a non-null name. load creates a PopupOverlay and starts a chained
 * future that runs ChainedFutureTask on the executor, then attaches a listener for the overlay.
 * renderAd creates the web view, shows it over the activity, and builds the factory's component
 * around a SettableFuture. It then returns a future that runs DispatchTask once ViewEventHandler
 * reports the page loaded.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import java.util.concurrent.Executor;

public final class AdRequestTask implements AdLoader10<AdResult> {
  public final Context context;
  public final Object loader;
  public final AdSession3 session;
  public final AdSession2 adSpec;
  public final Executor executor;
  public final WebViewFactory viewFactory;
  /**
   * Read once from flag 327 in each constructor, so a flag change does not affect tasks already
   * built. When true, settings is passed to each view binder's bind call; when false, null is
   * passed.
   */
  public final boolean useNewFlow;
  public final StateFlags settings;
  // Selects the loader variant: 0 uses a RendererFactory, 1 a ProviderFactory, 2 an AbstractFactory.
  public final int mode;

  public AdRequestTask(Context context, AdSession3 session, AdSession2 adSpec, Executor executor, ProviderFactory loader, WebViewFactory viewFactory, StateFlags settings) {
    mode = 1;
    this.context = context;
    this.adSpec = adSpec;
    this.loader = loader;
    this.executor = executor;
    this.session = session;
    this.viewFactory = viewFactory;
    this.settings = settings;
    useNewFlow = FeatureFlags.instance.store.get(Flags.flagSetting327).booleanValue();
  }

  public AdRequestTask(Context context, AdSession3 session, AdSession2 adSpec, Executor executor, AbstractFactory loader, WebViewFactory viewFactory, StateFlags settings) {
    mode = 2;
    this.context = context;
    this.adSpec = adSpec;
    this.loader = loader;
    this.executor = executor;
    this.session = session;
    this.viewFactory = viewFactory;
    this.settings = settings;
    useNewFlow = FeatureFlags.instance.store.get(Flags.flagSetting327).booleanValue();
  }

  public AdRequestTask(RendererFactory loader, Context context, Executor executor, WebViewFactory viewFactory, AdSession2 adSpec, AdSession3 session, StateFlags settings) {
    mode = 0;
    this.context = context;
    this.adSpec = adSpec;
    this.loader = loader;
    this.executor = executor;
    this.session = session;
    this.viewFactory = viewFactory;
    this.settings = settings;
    useNewFlow = FeatureFlags.instance.store.get(Flags.flagSetting327).booleanValue();
  }

  /**
   * All three modes use the same test. For example, a config whose header has name null returns
   * false, and so does one with no header at all.
   */
  @Override
  public final boolean canLoad(AdRequest request, AdConfig2 adConfig) {

    switch (mode) {
      case 0: {
        HeaderInfo header = adConfig.header;
        if (header != null && header.name != null) {
          return true;
        }
        break;
      }
      case 1: {
        HeaderInfo header = adConfig.header;
        if (header != null && header.name != null) {
          return true;
        }
        break;
      }
      case 2: {
        HeaderInfo header = adConfig.header;
        if (header != null && header.name != null) {
          return true;
        }
        break;
      }
    }
    // mode is final and only ever set to 0, 1 or 2, so this is reached only when the header test
    // fails.
    return false;
  }

  /**
   * Each branch returns the chained future itself. The overlay listener runs on the same executor
   * once that future finishes.
   */
  @Override
  public final ExecutableFuture load(AdRequest request, AdConfig2 adConfig) {

    switch (mode) {
      case 0: {
        PopupOverlay popupOverlay = new PopupOverlay();
        ExecutableFuture chainedFuture = com.google.android.gms.internal.ads.h1_2.k(com.google.android.gms.internal.ads.h1_2.a(null),
            new ChainedFutureTask<>(this, adConfig, request, popupOverlay), executor);
        RunnableTask runnableTask = new RunnableTask(popupOverlay, 0);
        ((com.google.android.gms.internal.ads.d1_2) chainedFuture).addListener(runnableTask, executor);
        return chainedFuture;
      }
      case 1: {
        PopupOverlay popupOverlay = new PopupOverlay();
        ExecutableFuture chainedFuture = com.google.android.gms.internal.ads.h1_2.k(com.google.android.gms.internal.ads.h1_2.a(null),
            new ChainedFutureTask<>(this, adConfig, request, popupOverlay, (ProviderTaskTag) null), executor);
        // Modes 0 and 1 both use RunnableTask and differ only in the tag passed to it. Mode 2 uses
        // TaskRunnable instead.
        RunnableTask runnableTask = new RunnableTask(popupOverlay, 1);
        ((com.google.android.gms.internal.ads.d1_2) chainedFuture).addListener(runnableTask, executor);
        return chainedFuture;
      }
      case 2: {
        PopupOverlay popupOverlay = new PopupOverlay();
        ExecutableFuture chainedFuture = com.google.android.gms.internal.ads.h1_2.k(com.google.android.gms.internal.ads.h1_2.a(null),
            new ChainedFutureTask<>(this, adConfig, request, popupOverlay, (BridgeTaskTag) null), executor);
        TaskRunnable taskRunnable = new TaskRunnable(popupOverlay);
        ((com.google.android.gms.internal.ads.d1_2) chainedFuture).addListener(taskRunnable, executor);
        return chainedFuture;
      }
    }
    // Not reached for any value the constructors assign to mode.
    return null;
  }

  /**
   * In every mode the view is created and shown over the activity before the factory is called.
   * The component is placed into the SettableFuture that was handed to its settings or adapter
   * object. header.data and header.name are read without a null check, so this method expects a
   * config that canLoad accepted.
   */
  public final ExecutableFuture renderAd(AdConfig2 adConfig, AdRequest request, PopupOverlay popupOverlay, Object taskImpl) throws LoadException {

    switch (mode) {
      case 0: {
        AdWebView adView = this.viewFactory.createWebView(this.adSpec.info, adConfig, (AdRequestParams) request.response.aux);
        ((AdWebViewImpl) adView).core.setTouchEnabled(adConfig.enabled);
        popupOverlay.showOverActivity(this.context, (View) adView);
        SettableFuture settableFuture = new SettableFuture<>();
        RendererFactory rendererFactory = (RendererFactory) loader;
        TaskHandler taskHandler = new TaskHandler(request, adConfig, null);
        SettingsHolder settingsHolder = new SettingsHolder(this.session, settableFuture, adConfig, adView, this.adSpec, useNewFlow, settings);
        BannerCallbackAdapter callbackAdapter = new BannerCallbackAdapter(settingsHolder, adView);
        // Only mode 0 passes a BatchTask, built from the config's retryCount and 3.
        ComponentHolder2 result = rendererFactory.createRenderer(taskHandler, callbackAdapter, new tasks.BatchTask(adConfig.retryCount, 3));
        // Mode 0 binds the view with false and before the settable future is set. Modes 1 and 2
        // bind with true, and only after setting it.
        result.getViewBinder().bind(adView, false, useNewFlow ? settings : null);
        // The outcome of set on the delegate is passed to checkState.
        SettableFuture.checkState(settableFuture.delegate.set(result));
        result.getListeners().subscribe(new CallbackMarker(adView, 0), AdExecutors.shared);
        result.getViewBinder();
        HeaderInfo header = adConfig.header;
        ExecutableFuture loaded = ViewEventHandler.whenLoaded(adView, header.data, header.name);
        DispatchTask dispatchTask = new DispatchTask(this, adView, adConfig, result);
        return com.google.android.gms.internal.ads.h1_2.l(loaded, dispatchTask, executor);
      }
      case 1: {
        AdWebView adView = this.viewFactory.createWebView(this.adSpec.info, adConfig, (AdRequestParams) request.response.aux);
        ((AdWebViewImpl) adView).core.setTouchEnabled(adConfig.enabled);
        popupOverlay.showOverActivity(this.context, (View) adView);
        SettableFuture settableFuture = new SettableFuture<>();
        ProviderFactory providerFactory = (ProviderFactory) loader;
        TaskHandler taskHandler = new TaskHandler(request, adConfig, null);
        NewSettingsTask settingsTask = new NewSettingsTask(this.context, this.session, settableFuture, adConfig, adView, this.adSpec, useNewFlow, settings);
        SyncTask syncTask = providerFactory.createTask(taskHandler, new BannerCallbackAdapter(settingsTask, adView));
        // Mode 1 sets the future and subscribes CallbackMarker tag 2 before binding. Mode 0
        // subscribes tag 0 only after setting the future.
        settableFuture.set(syncTask);
        syncTask.getListeners().subscribe(new CallbackMarker(adView, 2), AdExecutors.shared);
        syncTask.getViewBinder().bind(adView, true, useNewFlow ? settings : null);
        syncTask.getViewBinder();
        HeaderInfo header = adConfig.header;
        ExecutableFuture loaded = ViewEventHandler.whenLoaded(adView, header.data, header.name);
        DispatchTask dispatchTask = new DispatchTask(this, adView, adConfig, syncTask);
        return com.google.android.gms.internal.ads.h1_2.l(loaded, dispatchTask, executor);
      }
      case 2: {
        AdWebView adView = this.viewFactory.createWebView(this.adSpec.info, adConfig, (AdRequestParams) request.response.aux);
        AdWebViewImpl webView = (AdWebViewImpl) adView;
        webView.core.setTouchEnabled(adConfig.enabled);
        popupOverlay.showOverActivity(this.context, (View) adView);
        SettableFuture settableFuture = new SettableFuture<>();
        AbstractFactory bridgeFactory = (AbstractFactory) loader;
        TaskHandler taskHandler = new TaskHandler(request, adConfig, null);

        AdapterAdapter adapter = new AdapterAdapter(context, viewFactory, adSpec, session, adConfig, settableFuture, adView, settings, useNewFlow);
        DoCallback doCallback = new DoCallback(adapter, adView);

        BridgeComponent bridgeComponent = bridgeFactory.createBridge(taskHandler, doCallback);
        settableFuture.set(bridgeComponent);

        ListenerRegistry listenerRegistry = bridgeComponent.getListenerRegistry();
        TaggedHolder taggedHolder = new TaggedHolder(listenerRegistry);
        String handlerName = app.ads.StringDecoder.decode("");

        // Only mode 2 registers a JavaScript handler on the web view. That handler forwards to the
        // bridge component's listener registry.
        webView.core.addJsHandler(handlerName, taggedHolder);
        // Mode 2 subscribes a BridgeViewTask on the shared ad executor where the other modes
        // subscribe a CallbackMarker.
        bridgeComponent.getListeners().subscribe(new BridgeViewTask(adView), AdExecutors.shared);
        bridgeComponent.getViewBinder().bind(adView, true, useNewFlow ? settings : null);
        bridgeComponent.getViewBinder();
        HeaderInfo header = adConfig.header;
        ExecutableFuture loaded = ViewEventHandler.whenLoaded(adView, header.data, header.name);
        DispatchTask callback = new DispatchTask(this, adView, adConfig, bridgeComponent);
        return com.google.android.gms.internal.ads.h1_2.l(loaded, callback, executor);
      }
    }
    return null;
  }
}
