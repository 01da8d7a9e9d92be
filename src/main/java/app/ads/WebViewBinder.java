/*
 * Wires an ad web view to a fixed set of collaborators supplied at construction. bind configures
 * the view's client with relay objects that hold this binder and installs touch and click
 * listeners. It also registers the view and a bounds listener with the tracker on the shared
 * executor, and records the view weakly in the view cache. loadData loads content into a web view
 * and returns a future that it hands to a result notifier. That notifier becomes the view client's
 * result listener.
 */
package app.ads;

import ads.signals.UrlReporter;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import text.Strings;

/**
 * Binds an {@link AdWebView} to the listeners and handlers held by this class.
 */
public final class WebViewBinder {

  public final ListenerSet5 bindView;
  public final RequestFactory loadUrlAsync;
  public final BundleEventPublisher eventPublisher;
  public final ListenerMultiplexer multiplexer;
  public final AnalyticsListenerSet analyticsListeners;
  public final Executor executor;
  public final ViewTracker viewTracker;

  public final ViewCache viewCache;

  public final UrlReporter urlReporter;

  public final ResponseListener responseListener;

  public final UrlInterceptorChain interceptorChain;

  public final LoadHelper helper;

  public final DispatchTask taskStore;

  public final TaskDispatcher dispatcher;

  public final ParamsBuilder3 tracker;

  public final EventBus eventBus;

  public WebViewBinder(
      ListenerSet5 bindView,
      RequestFactory loadUrlAsync,
      BundleEventPublisher eventPublisher,
      ListenerMultiplexer multiplexer,
      AnalyticsListenerSet analyticsListeners,
      Executor executor,
      ViewTracker viewTracker,
      ViewCache viewCache,
      UrlReporter urlReporter,
      ResponseListener responseListener,
      UrlInterceptorChain interceptorChain,
      LoadHelper helper,
      DispatchTask taskStore,
      TaskDispatcher dispatcher,
      ParamsBuilder3 tracker,
      EventBus eventBus) {
    this.bindView = bindView;
    this.loadUrlAsync = loadUrlAsync;
    this.eventPublisher = eventPublisher;
    this.multiplexer = multiplexer;
    this.analyticsListeners = analyticsListeners;
    this.executor = executor;
    this.viewTracker = viewTracker;
    this.viewCache = viewCache;
    this.urlReporter = urlReporter;
    this.responseListener = responseListener;
    this.interceptorChain = interceptorChain;
    this.helper = helper;
    this.taskStore = taskStore;
    this.dispatcher = dispatcher;
    this.tracker = tracker;
    this.eventBus = eventBus;
  }

  /**
   * Wires the given {@link AdWebView} to this binder's listeners and remembers it in the view cache.
   */
  public final void bind(AdWebView adView, boolean isAdExpandable, StateFlags stateFlags) {
    // The loader state must be an AdWebViewClient; any other type fails on the cast below.
    LiteExtension loaderState = adView.getLoaderState();

    ((AdWebViewClient) loaderState).configure(
        new ClickRelay(this),
        eventPublisher,
        multiplexer,
        new PropertyDelegate(this),
        new EventRelay(this),
        isAdExpandable,
        stateFlags,
        urlReporter,
        new DispatchAdapter(this),
        responseListener,
        taskStore,
        dispatcher,
        tracker,
        eventBus,
        null);

    // Each relay receives this binder, which gives it access to the binder's collaborators after
    // bind returns.
    adView.setOnTouchListener(new TouchRelay(this));
    adView.setOnClickListener(new ViewClickRelay(this));

    // The attach step runs only when the feature flag is on and the interceptor chain has an
    // attacher.
    if (FeatureFlags.instance.store.get(Flags.VIEW_ATTACH_ENABLED).booleanValue()) {
      ViewAttacher attacher = interceptorChain.attacher;
      if (attacher != null) {
        attacher.attach(adView.getView());
      }
    }

    // The view itself and a bounds listener for it are both registered, each to run on the shared
    // executor.
    viewTracker.addListener(adView, executor);

    viewTracker.addListener(new ViewBoundsListener(adView), executor);

    viewTracker.trackView(adView.getView());

    adView.addHandler(Strings.decode(""), new ViewEventHandler(this, adView));

    ViewCache viewCache = this.viewCache;
    // getClass serves as a null check on the cache before its field is written.
    viewCache.getClass();
    // A weak reference lets the cache point at the view without keeping it alive; any previously
    // cached view reference is replaced.
    viewCache.adViewRef = new WeakReference<>(adView);
  }

  public static final ExecutableFuture<?> loadData(AdWebView adView, String url, String title) {
    // The future starts unset and is handed to the notifier before loading begins.
    SettableFuture<Object> future = new SettableFuture<>();
    // Only AdViewImpl instances are accepted; other AdWebView types fail the cast.
    AdViewImpl adViewImpl = (AdViewImpl) adView;
    LiteExtension state = adViewImpl.getLoaderState();
    ResultNotifier notifier = new ResultNotifier(future, 1);
    ((AdWebViewClient) state).resultListener = notifier;
    // The two arguments are passed positionally to the web view's loadData, with null as the
    // third.
    adViewImpl.webView.loadData(url, title, null);
    // Returned at once; it completes only through the notifier.
    return future;
  }
}
