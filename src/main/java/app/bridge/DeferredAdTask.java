/*
 * Packs many unrelated asynchronous ad steps into one Recoverer: each constructor fixes a kind tag
 * from 0 to 10 and fills up to three untyped slots, and apply switches on that tag, casts the
 * slots back and treats its single argument as a different type per kind. The kinds cover building
 * a JSON request for a web-view bridge, wrapping a component future with a timeout, dispatching a
 * JavaScript event, assembling signal JSON, building banner and overlay web-view components,
 * wrapping views in frames, fanning out multi-ad responses, filtering a request by config tags and
 * serving an ad from a cache. A slot's meaning holds only together with the kind that set it.
 */
package app.bridge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.f0_2;
import com.google.android.gms.internal.ads.h0_2;
import com.google.android.gms.internal.ads.h1_2;
import com.google.android.gms.internal.ads.i1_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.overlay.RunnableTask;
import ads.signals.ServiceContainer;
import ads.signals.SignalChain;
import app.ads.AbstractSettings;
import app.ads.AdCache;
import app.ads.AdConfig2;
import app.ads.AdContext;
import app.ads.AdEventMessage;
import app.ads.AdException;
import app.ads.AdInstance;
import app.ads.AdInstanceCallback;
import app.ads.AdLoader3;
import app.ads.AdLoader4;
import app.ads.AdLoader8;
import app.ads.AdLoadingStep;
import app.ads.AdPayload;
import app.ads.AdRequest;
import app.ads.AdRequest2;
import app.ads.AdRequestParams;
import app.ads.AdWebView;
import app.ads.AdWebViewImpl;
import app.ads.AdapterFactory;
import app.ads.BannerComponentImpl;
import app.ads.Cache;
import app.ads.CacheEntry2;
import app.ads.CacheEventDetail;
import app.ads.CacheEventDetailBuilder;
import app.ads.CacheKey2;
import app.ads.CacheLookupResult;
import app.ads.CachedRequest;
import app.ads.CodedException;
import app.ads.ComponentFactory;
import app.ads.ComponentHolder;
import app.ads.ConfigMessage3;
import app.ads.ConfigMessage3Builder;
import app.ads.AdSession2;
import app.ads.DefaultRecoverer;
import app.ads.EntryData;
import app.ads.ExecutableFuture;
import app.ads.TaskExecutor2;
import app.ads.ExecutorHolder2;
import app.ads.ExecutorHolder3;
import app.ads.FrameClock;
import app.ads.FrameWrapper;
import app.ads.FutureCallback;
import app.ads.FutureResolver;
import app.ads.GestureFrameLayout;
import app.ads.JsBridgeMessenger;
import app.ads.LifecycleRunnable;
import app.ads.ListenerRegistry;
import app.ads.LoadResult;
import app.ads.LoadTarget;
import app.ads.LoaderCallback;
import app.ads.LoaderTransform;
import app.ads.MessageQueue;
import app.ads.NavigationHandler;
import app.ads.OverlayComponent;
import app.ads.OverlayComponentFactory;
import app.ads.OverlayComponentImpl;
import app.ads.OverlayLoadingStep;
import app.ads.ParamsBuilder;
import app.ads.Pipeline;
import app.ads.PlacementConfig;
import app.ads.Recoverer;
import app.ads.ResultCallback8;
import app.ads.ResultListener5;
import app.ads.ScheduledTask;
import app.ads.Flag;
import app.ads.SettableFuture;
import app.ads.Flags;
import app.ads.FeatureFlags;
import app.ads.SignalSpec;
import app.ads.SingletonListMapper;
import app.ads.TaggedHolder;
import app.ads.TaskHandler;
import app.ads.TaskRunnable2;
import app.ads.TaskScheduler;
import app.ads.TextChecks;
import app.ads.Timeouts;
import app.ads.ViewModule;
import app.ads.ViewTracker;
import app.ads.WebViewBinder;
import app.ads.WebViewCallback;
import app.ads.WebViewEventListener;
import app.ads.WebViewFactory;
import app.ads.WebViewReadyListener;

import app.ads2.ClientUtil;
import app.ads2.TouchGestureDialog;
import app.ads2.ViewInfoUtils;
import app.layout.SpecConverter;
import app.text.Strings;

/**
 * Every cast in apply depends on kind, so a new constructor needs its own case and an unused tag;
 * any tag without a case of its own, including 10, falls to the default branch.
 */
public final class DeferredAdTask implements Recoverer {
    /**
     * kind picks the switch case in apply; first, second and third are the constructor arguments
     * stored as Object.
     */
    public final int kind;
    public final Object first, second, third;

    public DeferredAdTask(ClickUrlProcessor processor, JsBridgeMessenger[] futures, String rawUrl) {
        kind = 0;
        first = processor;
        second = futures;
        third = rawUrl;
    }

    public DeferredAdTask(AdLoader4 adLoader, AdRequest2 adRequest, AdContext adcontext) {
        kind = 10;
        first = adLoader;
        second = adRequest;
        third = adcontext;
    }

    public DeferredAdTask(ExecutorHolder3 executorHolder, ResultListener5 listener, ExecutableFuture callback) {
        kind = 1;
        first = executorHolder;
        second = listener;
        third = callback;
    }

    /**
     * The detail object goes into second and the action type into third, the reverse of the
     * parameter order; case 2 reads them back that way.
     */
    public DeferredAdTask(JsBridgeMessenger messenger, String actionType, JSONObject detailedAction) {
        kind = 2;
        first = messenger;
        third = actionType;
        second = detailedAction;
    }

    /**
     * As with kind 2, the detail string lands in second and the name in third.
     */
    public DeferredAdTask(SignalChain signalChain, String actionType, String detailedAction) {
        kind = 3;
        first = signalChain;
        third = actionType;
        second = detailedAction;
    }

    public DeferredAdTask(AdLoadingStep adLoadingStep, AdRequest adRequeset, AdConfig2 config) {
        kind = 4;
        first = adLoadingStep;
        second = adRequeset;
        third = config;
    }

    public DeferredAdTask(OverlayLoadingStep overlayStep, AdRequest adRequeset, AdConfig2 config) {
        kind = 5;
        first = overlayStep;
        second = adRequeset;
        third = config;
    }

    public DeferredAdTask(AdLoader8 adLoader, View view, AdConfig2 config) {
        kind = 6;
        first = adLoader;
        second = view;
        third = config;
    }

    public DeferredAdTask(Pipeline pipeline, View view, AdConfig2 config) {
        kind = 7;
        first = pipeline;
        second = view;
        third = config;
    }

    public DeferredAdTask(f0_2 adLoader, AdRequest adRequest, AdConfig2 config) {
        kind = 8;
        first = adLoader;
        second = adRequest;
        third = config;
    }

    public DeferredAdTask(AdLoader3 adLoader, LoadResult loadResult, AdInstance adInstance) {
        kind = 9;
        first = adLoader;
        second = loadResult;
        third = adInstance;
    }

    @Override
    public final ExecutableFuture apply(Object webView) throws JSONException, AdException {
        switch (kind) {
            case 0: {
                ClickUrlProcessor processor = (ClickUrlProcessor) first;
                JsBridgeMessenger[] futureArray = (JsBridgeMessenger[]) second;
                String methodName = (String) third;
                JsBridgeMessenger messenger = (JsBridgeMessenger) webView;
                // Puts the messenger into the caller's one-element array, because apply itself
                // returns only the request future.
                futureArray[0] = messenger;
                Context context = processor.context;
                ViewTracker cache = processor.viewTracker;
                Map<String, WeakReference<View>> trackedViews = cache.trackedViews;
                // Four snapshots of view state (all tracked views, the anchor view, its position
                // and keyguard state) are gathered under decoded keys into one argument object.
                JSONObject trackedViewsJson =
                        ViewInfoUtils.getTrackedViewsInfo(context, trackedViews, trackedViews, cache.anchorView);
                JSONObject viewJson = ViewInfoUtils.getViewInfo(processor.context, processor.viewTracker.anchorView);
                JSONObject positionInfoStringifiedJSON = ViewInfoUtils.getPositionInfo(processor.viewTracker.anchorView);
                JSONObject keyguardInfoStringifiedJSON =
                        ViewInfoUtils.getKeyguardInfo(processor.context, processor.viewTracker.anchorView);
                JSONObject infoJsonArgs = new JSONObject();
                infoJsonArgs.put(Strings.decode(""), trackedViewsJson);
                infoJsonArgs.put(Strings.decode(""), viewJson);
                infoJsonArgs.put(Strings.decode(""), positionInfoStringifiedJSON);
                infoJsonArgs.put(Strings.decode(""), keyguardInfoStringifiedJSON);
                // For one particular decoded method name, gesture data built from the processor's
                // recorded touch-down and touch-up points is added; other calls carry only the
                // four view snapshots.
                if (methodName == Strings.decode("")) {
                    final JSONObject gestureJsonArgs =
                            ViewInfoUtils.getGestureInfo(null, processor.context, processor.touchUpPoint, processor.touchDownPoint);
                    infoJsonArgs.put(Strings.decode(""), gestureJsonArgs);
                }
                return messenger.requestJson(methodName, infoJsonArgs);
            }
            case 1: {
                final ExecutorHolder3 executorHolder = (ExecutorHolder3) first;
                final ResultListener5 adRequest = (ResultListener5) second;
                final ExecutableFuture callback = (ExecutableFuture) third;
                ComponentHolder componentHolder = (ComponentHolder) webView;
                // A null holder skips the listener, but the timeout wrapper is still built around
                // callback, so a future is returned in both cases.
                if (componentHolder != null) {
                    adRequest.onSuccess(componentHolder);
                }
                // The timeout is read from Timeouts.TIMEOUT on each call, taken as milliseconds
                // and given with the holder's scheduler to h1_2.j; the caller receives that
                // wrapper, not callback itself.
                ExecutableFuture wrapperFuture =
                        h1_2.j(callback, (Long) Timeouts.TIMEOUT.get(),
                                TimeUnit.MILLISECONDS, executorHolder.scheduler);
                return wrapperFuture;
            }
            case 2: {
                JsBridgeMessenger bridgeMessenger = (JsBridgeMessenger) first;
                String jsEvent = (String) third;
                JSONObject jsonContent = (JSONObject) second;
                NavigationHandler webView1 = (AdWebView) webView;
                MessageQueue messageQueue = bridgeMessenger.messageQueue;
                SettableFuture taskFuture = new SettableFuture<>();
                ClientUtil deviceInfo = ServiceContainer.INSTANCE.deviceInfo;
                // The resolver is registered under a fresh random id before the event is
                // dispatched, so a reply carrying that id can complete taskFuture even if it comes
                // back at once.
                String id = UUID.randomUUID().toString();
                messageQueue.addCallback(id, new FutureResolver(taskFuture));
                try {
                    JSONObject jsMsg = new JSONObject();
                    jsMsg.put(Strings.decode(""), id);
                    jsMsg.put(Strings.decode(""), jsonContent);
                    webView1.dispatchEvent(jsEvent, jsMsg);
                } catch (Exception e) {
                    SettableFuture.checkState(taskFuture.delegate.setException(e));
                }
                return taskFuture;
            }
            case 3: {
                String name = (String) third;
                String data = (String) second;
                String token = (String) webView;
                // Builds nested JSON under decoded keys: a spec holding an empty extra-info object
                // and the name, args holding an empty string and the parsed data, and an empty app
                // object.
                JSONObject signalJson = new JSONObject();
                JSONObject signalArgs = new JSONObject();
                JSONObject signalSpec = new JSONObject();
                JSONObject extraInfo = new JSONObject();
                signalSpec.put(Strings.decode(""), extraInfo);
                signalSpec.put(Strings.decode(""), name);
                signalArgs.put(Strings.decode(""), "");
                // data must be the text of a JSON object; anything else makes this constructor
                // throw JSONException, which apply declares and passes to its caller.
                JSONObject jsonEncodedData = new JSONObject(data);
                signalArgs.put(Strings.decode(""), jsonEncodedData);
                signalJson.put(Strings.decode(""), signalArgs);
                signalJson.put(Strings.decode(""), signalSpec);
                JSONObject app = new JSONObject();
                signalJson.put(Strings.decode(""), app);
                return h1_2.a(signalJson);
            }
            case 4: {
                final AdLoadingStep loadingStep = (AdLoadingStep) first;
                final AdRequest request = (AdRequest) second;
                final AdConfig2 config = (AdConfig2) third;
                // The config size is converted into a signal spec once and reused both to create
                // the web view and to derive the placement config for the view module.
                final SignalSpec signalSpec2 = SpecConverter.toSignalSpec((Context) loadingStep.context, config.size);
                final AdWebView webView2 = ((WebViewFactory) loadingStep.request)
                        .createWebView(signalSpec2, config, (AdRequestParams) request.response.aux);
                final ComponentFactory componentFactory = (ComponentFactory) loadingStep.source;
                final TaskHandler taskHandler2 = new TaskHandler(request, config, null);
                final PlacementConfig placementConfig = SpecConverter.toPlacementConfig(signalSpec2);
                final int timeoutConfig = config.timeoutConfig;
                final boolean isTablet = config.isTablet;
                final boolean bridgeEnabled = config.bridgeEnabled;
                final View webViewView = (View) webView2;
                // The web view goes to the component twice, once as a View and once as an
                // AdWebView, together with the timeout, tablet and bridge settings taken from
                // config.
                final AbstractSettings componentHolder2 = componentFactory
                        .create(taskHandler2,
                                new ViewModule(webViewView, webView2, placementConfig, timeoutConfig, isTablet, bridgeEnabled));
                ((BannerComponentImpl) componentHolder2).binderProvider.get().bind(webView2, false, null);
                ListenerRegistry listeners = componentHolder2.listeners();
                WebViewReadyListener readyListener = new WebViewReadyListener(webView2);
                TaskExecutor2 mainExecutor = ExecutorHolder2.mainExecutor;
                // The ready listener is registered on the main executor before the page load below
                // is started.
                listeners.addListener(readyListener, mainExecutor);
                WebViewBinder binder = ((BannerComponentImpl) componentHolder2).binderProvider.get();
                LoadTarget header = config.header;
                // Loads the header's base URL and content into the web view; the load future, a
                // FutureCallback holding the component and the main executor are passed to h1_2.l.
                return h1_2.l(WebViewBinder.loadUrlAsync(webView2, header.baseUrl, header.content),
                        new FutureCallback(componentHolder2), mainExecutor);
            }
            case 5: {
                OverlayLoadingStep overlayStep = (OverlayLoadingStep) first;
                AdRequest request2 = (AdRequest) second;
                AdConfig2 config2 = (AdConfig2) third;
                SignalSpec wd = SpecConverter.toSignalSpec(overlayStep.context, config2.size);
                AdWebView webView3 = overlayStep.webViewFactory
                        .createWebView(wd, config2, (AdRequestParams) request2.response.aux);
                boolean controllerFlag = config2.controllerFlag;
                ((AdWebViewImpl) webView3).controller.setFlag(controllerFlag);
                Flag<Boolean> frameSetting = Flags.FRAME_LAYOUT_ENABLED;
                FrameLayout closeButtonParent;
                // The frame wrapper is used only when the global feature flag and this config's
                // frameEnabled are both true; for example flag true with frameEnabled false puts
                // the web view in a GestureFrameLayout with a dialog built for this config.
                if (FeatureFlags.instance.store.get(frameSetting).booleanValue() && config2.frameEnabled) {
                    closeButtonParent = FrameWrapper.wrap(overlayStep.context, (View) webView3, config2);
                } else {
                    Context context = overlayStep.context;
                    TouchGestureDialog dialog = overlayStep.dialogProvider.apply(config2);
                    View view = (View) webView3;
                    closeButtonParent = new GestureFrameLayout(context, view, dialog);
                }
                OverlayComponentFactory componentFactory = overlayStep.componentFactory;
                TaskHandler taskHandler3 = new TaskHandler(request2, config2, null);
                WebViewCallback resultDispatcher = new WebViewCallback(webView3, 0);
                PlacementConfig placementConfig2 = SpecConverter.toPlacementConfig(wd);
                OverlayComponent overlayComponent = componentFactory.create(taskHandler3,
                        new TaggedHolder(closeButtonParent, webView3, resultDispatcher, placementConfig2));
                ((OverlayComponentImpl) overlayComponent).binderProvider.get().bind(webView3, false, null);
                ListenerRegistry listeners = overlayComponent.listeners();
                WebViewEventListener eventListener = new WebViewEventListener(webView3, 1);
                TaskExecutor2 mainExecutor = ExecutorHolder2.mainExecutor;
                listeners.addListener(eventListener, mainExecutor);
                WebViewBinder binder = ((OverlayComponentImpl) overlayComponent).binderProvider.get();
                LoadTarget header = config2.header;
                final ExecutableFuture future = WebViewBinder.loadUrlAsync(webView3, header.baseUrl, header.content);
                // Both listeners below run on the step's executor once the load future completes;
                // the lifecycle listener is attached only when the config asks for it, the
                // TaskRunnable2 listener always.
                if (config2.attachLifecycleListener) {
                    LifecycleRunnable lifecycleRunnable = new LifecycleRunnable(webView3, 1);
                    Executor executor = overlayStep.executor;
                    ((SettableFuture) future).future.addListener(lifecycleRunnable, executor);
                }
                TaskRunnable2 taskRunnable = new TaskRunnable2(overlayStep, webView3);
                Executor executor = overlayStep.executor;
                ((SettableFuture) future).future.addListener(taskRunnable, executor);
                return h1_2.l(future, new FutureCallback(overlayComponent), mainExecutor);
            }
            // Kinds 6 and 7 do the same frame wrapping and differ only in whether the context
            // comes from the loader or the pipeline; the apply argument is not used.
            case 6: {
                AdLoader8 adLoader8 = (AdLoader8) first;
                View adContainer = (View) second;
                AdConfig2 config3 = (AdConfig2) third;
                return h1_2.a(FrameWrapper.wrap(adLoader8.context, adContainer, config3));
            }
            case 7: {
                Pipeline pipeline = (Pipeline) first;
                View adContainer2 = (View) second;
                AdConfig2 config4 = (AdConfig2) third;
                return h1_2.a(FrameWrapper.wrap(pipeline.context, adContainer2, config4));
            }
            case 8: {
                f0_2 adLoader2 = (f0_2) first;
                AdRequest adRequest2 = (AdRequest) second;
                AdConfig2 config5 = (AdConfig2) third;
                JSONArray adsResponseData = (JSONArray) webView;
                // An empty response array yields an i1_2 holding CodedException(3) without calling
                // the loader.
                if (adsResponseData.length() == 0) {
                    return new i1_2<>(new CodedException(3));
                } else if (((AdSession2) adRequest2.requestInfo.payload).adCount > 1) {
                    final int len2 = adsResponseData.length();
                    adLoader2.d.a(Math.min(len2, ((AdSession2) adRequest2.requestInfo.payload).adCount));
                    ArrayList<ExecutableFuture> res =
                            new ArrayList<ExecutableFuture>(((AdSession2) adRequest2.requestInfo.payload).adCount);
                    for (int i = 0; i < ((AdSession2) adRequest2.requestInfo.payload).adCount; ++i) {
                        if (i < len2) {
                            res.add(adLoader2.c(adRequest2, config5, adsResponseData.getJSONObject(i)));
                        } else {
                            res.add(new i1_2(new CodedException(3)));
                        }
                    }
                    return h1_2.a(res);
                }
                // With adCount of 0 or 1 only the first response item is loaded, and that future
                // goes with SingletonListMapper and adLoader2.b to h1_2.l.
                return h1_2.l(adLoader2.c(adRequest2, config5, adsResponseData.getJSONObject(0)),
                        SingletonListMapper.instance,
                        adLoader2.b);
            }
            case 9: {
                LoadResult loadResult = (LoadResult) second;
                AdInstance adInstance = (AdInstance) third;
                AdRequest adRequest3 = (AdRequest) webView;
                // The request is stored on loadResult before filtering, whatever the outcome.
                loadResult.request = adRequest3;
                boolean bid = false;
                Iterator iterator = ((List) adRequest3.response.target).iterator();
                // Processing happens only if every tag of every config contains the decoded string
                // and at least one tag exists; the first tag without it returns h1_2.a(null) at
                // once. Example: tag lists [t1] and [], where t1 contains the string, set bid and
                // reach process; an empty config list or only empty tag lists leave bid false and
                // return null.
                configs:
                while (true) {
                    if (iterator.hasNext()) {
                        Iterator<String> tags = ((AdConfig2) iterator.next()).tags.iterator();
                        while (true) {
                            if (!tags.hasNext()) {
                                continue configs;
                            }
                            if (!tags.next().contains(Strings.decode(""))) {
                                break;
                            }
                            bid = true;
                        }
                    } else if (bid) {
                        return adInstance.process(h1_2.a(adRequest3));
                    }
                    return h1_2.a(null);
                }
            }
            default: {
                // case 10:
                AdLoader4 adLoader4 = (AdLoader4) first;
                AdRequest2 adRequest2 = (AdRequest2) second;
                AdContext adcontext = (AdContext) third;
                // The input is the cache lookup request; a null key skips the cache entirely, and
                // the result is then h1_2.a(null) rather than a CacheLookupResult.
                CachedRequest adResponse = (CachedRequest) webView;
                CacheKey2 cacheKeyObject = adResponse.key;
                AdPayload adPayloadData = adResponse.payload;
                LoadResult cachedResult;
                if (cacheKeyObject != null) {
                    AdCache cache2 = (AdCache) (Cache) adLoader4.target;
                    // Entry lookup, poll, counter updates and the clock reset all happen while
                    // holding the cache's monitor, so threads locking the same cache see them
                    // together.
                    synchronized (cache2) {
                        CacheEntry2 cacheEntry = cache2.entries.get(cacheKeyObject);
                        if (cacheEntry != null) {
                            cachedResult = cacheEntry.poll();
                            // An entry that exists but yields nothing from poll counts as expired,
                            // not as a miss; a missing entry increments missCount instead.
                            if (cachedResult == null) {
                                cache2.stats.expiredCount++;
                            }
                            FrameClock clock = cacheEntry.clock;
                            // The clock data is copied before its fields are reset, so the event
                            // below reports the values from before this hit: cacheHit true and
                            // hitCount 3 are sent while the live data becomes false and 0.
                            EntryData entryData = clock.data.copy();
                            EntryData entryData2 = clock.data;
                            entryData2.cacheHit = false;
                            entryData2.hitCount = 0;
                            if (cachedResult != null) {
                                ParamsBuilder messageBuilder = AdEventMessage.newBuilder();
                                CacheEventDetailBuilder adEventBuilder = CacheEventDetail.newBuilder();
                                adEventBuilder.setType(com.google.android.gms.internal.ads.j_2.o);
                                ConfigMessage3Builder configMessage3 = ConfigMessage3.newBuilder();
                                boolean cacheHit = entryData.cacheHit;
                                // the builder's message has to be copied before it can be changed again
                                if (configMessage3.isBuilt) {
                                    configMessage3.copyOnWrite();
                                    configMessage3.isBuilt = false;
                                }
                                ConfigMessage3.setCacheHit(configMessage3.instance, cacheHit);
                                int hitCount = entryData.hitCount;
                                if (configMessage3.isBuilt) {
                                    configMessage3.copyOnWrite();
                                    configMessage3.isBuilt = false;
                                }
                                ConfigMessage3.setHitCount(configMessage3.instance, hitCount);
                                adEventBuilder.setStats(configMessage3);
                                messageBuilder.addParams(adEventBuilder);
                                AdEventMessage message = messageBuilder.build();
                                // The stats event goes to the listener of the polled result's
                                // adapter, and only when a result was actually taken.
                                cachedResult.adapter.listener.dispatch(new ResultCallback8(message, 0));
                            }
                            // dumpState runs on both the hit and the miss path while the lock is
                            // still held.
                            cache2.dumpState();
                        } else {
                            cache2.stats.missCount++;
                            cache2.dumpState();
                            cachedResult = null;
                        }
                    }
                } else {
                    cachedResult = null;
                }
                ExecutableFuture result;
                if (cacheKeyObject == null) {
                    result = h1_2.a(null);
                } else {
                    // A fresh adapter load starts only when both a cached result and a payload
                    // exist; the CacheLookupResult below is built either way, possibly with a null
                    // result or payload.
                    if (cachedResult != null && adPayloadData != null) {
                        AdInstance adInstance =
                                ((AdapterFactory) adcontext.forParams(adRequest2.params).build()).createAdapter();
                        TaskScheduler scheduler = adInstance.scheduler;
                        h0_2 taskType = h0_2.H;
                        AdLoader4 loader = adInstance.loader;
                        ExecutableFuture markupFuture;
                        // An empty ad string skips the loader and uses an i1_2 holding
                        // CodedException code 2 with a decoded reason, which is still scheduled
                        // like a real load.
                        if (TextChecks.isEmpty(adPayloadData.adString)) {
                            String reason = Strings.decode("");
                            CodedException error = new CodedException(2, reason);
                            markupFuture = new i1_2<>(error);
                        } else {
                            Recoverer recoverer = DefaultRecoverer.INSTANCE;
                            markupFuture = loader.loadAd(adPayloadData, new LoaderTransform<>(loader),
                                    new LoaderCallback(loader), recoverer);
                        }
                        // The task is scheduled under h0_2.H and started; RunnableTask ties its
                        // completion to the adapter callback on the adapter's executor, and the
                        // loader's extra listener and aux executor are handed with the task to
                        // h1_2.o.
                        ScheduledTask task = scheduler.schedule(taskType, markupFuture).start();
                        AdInstanceCallback instanceCallback = new AdInstanceCallback(adInstance);
                        Executor executor = adInstance.executor;
                        RunnableTask runnable = new RunnableTask(task, instanceCallback);
                        task.future.addListener(runnable, executor);
                        h1_2.o(task, (ResultListener5) adLoader4.extra, (Executor) adLoader4.aux);
                    }
                    result = h1_2.a(new CacheLookupResult<>(cacheKeyObject, adPayloadData, cachedResult));
                }
                return result;
            }
        }
    }
}
