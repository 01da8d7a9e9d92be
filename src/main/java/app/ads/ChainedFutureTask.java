/*
 * Packs many future-producing steps into one class: each constructor fixes kind and stores up to
 * four operands in owner, arg1, arg2 and arg3, and apply switches on kind to cast them back and
 * run the matching step. Kinds 0 and 1 go through execute; 2 chains a pipeline load into another
 * Recoverer; 3, 5 and 7 render through AdRequestTask; 4 launches a deep link overlay; 6 loads with
 * latency tracking; 8 picks between cached and fresh loads; 9 stamps and stores a result under the
 * owner's lock. Operands are cast unchecked, so each kind works only with the types its
 * constructor stored.
 */
package app.ads;

import android.net.Uri;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.h1_2;

import java.util.concurrent.TimeUnit;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.overlay.NavigationRequest;
import ads.overlay.RunnableTask;

import app.util.LogUtils;
import futures.FailureForwarder;
import strings.Strings;
import proto.binding.BinderIntent;

/**
 * Future-producing step; {@code kind} selects how the captured operands are used.
 */
@ParametersAreNonnullByDefault
public final class ChainedFutureTask<I, O> implements Recoverer {
    /**
     * Set only by the constructors and fixed for the life of the object; it alone selects the
     * branch in apply and execute.
     */
    public final int kind;
    public final Object owner;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Kind 0 layout read by execute: source in arg2, key in arg3, input adapter in arg1, output
     * adapter in owner.
     */
    public ChainedFutureTask(Source source, String key, InputAdapter inputAdapter, OutputAdapter outputAdapter) {
        this.kind = 0;
        this.arg2 = source;
        this.arg3 = key;
        this.arg1 = inputAdapter;
        this.owner = outputAdapter;
    }

    /**
     * Only kinds 0 and 1 are meant to reach this method; any other kind falls to the default
     * branch, which expects an ExecutableFuture in arg2.
     */
    public ExecutableFuture execute(Object input) {
        switch (this.kind) {
            case 0:
                Source source = (Source) this.arg2;
                PendingResult<O> outFuture = new PendingResult<O>();
                // The input future is created from the source with a null argument; the output
                // future is returned at once, before either callback runs, and both callbacks
                // receive it along with the input future.
                CallbackTask inFuture = source.create(null);
                inFuture.addCallbacks(
                        new ConfigStore(this, inFuture, input, outFuture),
                        new FailureForwarder(outFuture, inFuture));
                return outFuture;
            default:
                // Kind 1: the stored future is passed on with a ChainStep that captures this task
                // and the input, using the main executor.
                return h1_2.k(
                        (ExecutableFuture) this.arg2,
                        new ChainStep(this, input),
                        ExecutorHolder2.mainExecutor);
        }
    }

    @Override
    public ExecutableFuture apply(Object input) throws ChainException {
        switch (this.kind) {
            case 6:
                TimedLoader timedLoader = (TimedLoader) this.owner;
                AdRequest request = (AdRequest) this.arg1;
                AdConfig2 adInfo = (AdConfig2) this.arg2;
                AdLoader10 service = (AdLoader10) this.arg3;

                TimeSource timeSource = timedLoader.timeSource;
                // The payload cast runs before the source check, so the request payload must be an
                // AdSession2 even when no tracker is attached.
                AdRequestParams adData = ((AdSession2) request.requestInfo.payload).params;
                // adInfo.matchCount is passed as an amount in milliseconds together with the
                // loader's executor.
                ExecutableFuture innerFuture =
                        h1_2.j(
                                service.load(request, adInfo),
                                adInfo.matchCount,
                                TimeUnit.MILLISECONDS,
                                timedLoader.executor);
                // The start time is read only after the load call has been made, so the tracked
                // interval begins from this point.
                long requestMillis = timeSource.clock.now();
                String logKey = adInfo.source;
                // Without a source there is no log key, so the future is returned with no tracker
                // attached.
                if (logKey == null) {
                    return innerFuture;
                }

                LoadTracker listener =
                        new LoadTracker(
                                timeSource, requestMillis, logKey, adInfo, adData);
                TaskExecutor2 listenerExecutor = ExecutorHolder2.mainExecutor;
                // The tracker is registered on the inner future through a RunnableTask with the
                // main executor.
                innerFuture.addListener(
                        new RunnableTask(innerFuture, listener), listenerExecutor);
                return innerFuture;
            case 7:
                return ((AdRequestTask) this.owner)
                        .renderAd((AdConfig2) this.arg1, (AdRequest) this.arg2, (PopupOverlay)
                                        this.arg3,
                                input);
            case 8:
                AdLoader5 loader = (AdLoader5) this.owner;
                AdRequest2 baseRequest = (AdRequest2) this.arg1;
                LoadParams baseStrategy = (LoadParams) this.arg2;
                AdContext delegate = (AdContext) this.arg3;
                // The input is the cache lookup outcome; null skips straight to a fresh load
                // through delegateLoader with the original request.
                LoadOutcome cacheResult = (LoadOutcome) input;
                ExecutableFuture adFuture = null;
                if (cacheResult != null) {
                    CacheKey2 targetLoader = cacheResult.cacheKey;
                    // The new params copy every field of the base params except the last, which
                    // becomes the cache key from the lookup.
                    LoadParams newStrategy =
                            new LoadParams<>(
                                    baseStrategy.requestKey,
                                    baseStrategy.adUnitId,
                                    baseStrategy.format,
                                    baseStrategy.options,
                                    baseStrategy.extras,
                                    baseStrategy.config,
                                    targetLoader);
                    LoadGate adListener;
                    // A cached ad is served directly: latestResult is cleared and the new params
                    // are queued as pending before loading from cache.
                    if (cacheResult.cached != null) {
                        loader.latestResult = null;
                        adListener = loader.adListener;
                        // pending and state are changed only while holding adListener's lock, here
                        // and in the branches below.
                        synchronized (adListener) {
                            adListener.pending.add(newStrategy);
                        }
                        return loader.loadFromCache(cacheResult.cached, baseRequest, delegate);
                    }
                    adListener = loader.adListener;
                    synchronized (adListener) {
                        // State 2 is set before the claim attempt, and nothing is claimed once the
                        // gate reports closed.
                        adListener.state = 2;
                        if (!adListener.isClosed()) {
                            adFuture = adListener.source.claim(newStrategy);
                        }
                    }
                    // A claimed future wins: latestResult is built from the delegate for this
                    // request's spec, and the claim is passed on with a TaskStep on the loader's
                    // executor.
                    if (adFuture != null) {
                        loader.latestResult = (AdSource) delegate.resolve(baseRequest.spec).build();
                        return h1_2.k(adFuture, new TaskStep(loader, delegate), loader.executor);
                    }
                    // Nothing was claimed: the params are queued as pending and the request is
                    // rebuilt with the lookup payload before the fresh load below.
                    adListener = loader.adListener;
                    synchronized (adListener) {
                        adListener.pending.add(newStrategy);
                    }
                    baseRequest = new AdRequest2(baseRequest.spec, cacheResult.payload);
                }
                adFuture = loader.delegateLoader.load(baseRequest, delegate);
                // After a fresh load latestResult takes the delegate loader's current value; the
                // cast needs delegateLoader to be a ComponentCachingLoader.
                loader.latestResult = ((ComponentCachingLoader) loader.delegateLoader).current();
                return adFuture;
            case 1:
            case 0:
                return this.execute(input);
            default:
                // Kind 9 lands here. The whole update runs under the owner's lock, so setting
                // running, taking the next counter value and storing in the cache happen together
                // for any code locking the same owner.
                ExecutorProvider owner = (ExecutorProvider) this.owner;
                MultiTypeTask runner = (MultiTypeTask) this.arg1;
                Cache result = (Cache) this.arg2;
                CacheBucket localCallback = (CacheBucket) this.arg3;
                LoadResult adResult1 = (LoadResult) input;
                ExecutableFuture cachedFuture;
                synchronized (owner) {
                    owner.running = true;
                    AdLoaderContract loader2 = (AdLoaderContract) runner.loader;
                    adResult1.value = ((AdLoader3) loader2).counter.next();
                    // When results are not held, the result goes into the cache under a new key
                    // from the bucket and h1_2.a gets null; otherwise h1_2.a gets a ResultHolder
                    // pairing the result with its bucket and the cache is left alone.
                    if (!owner.holdResults) {
                        CacheKey2 newAdData = localCallback.createKey();
                        ((CacheStore) result).put(newAdData, adResult1);
                        cachedFuture = h1_2.a(null);
                    } else {
                        cachedFuture =
                                h1_2.a(new ResultHolder<>(adResult1, localCallback));
                    }
                }
                return cachedFuture;
            case 4:
                DeepLinkLoader deepLinkLoader = (DeepLinkLoader) this.owner;
                Uri dpUri = (Uri) this.arg1;
                AdRequest dpRequest = (AdRequest) this.arg2;
                AdConfig2 dpConfig = (AdConfig2) this.arg3;
                try {
                    BinderIntent intent =
                            new BinderIntent.Builder(null)
                                    .build();
                    // The deep link URI becomes the data of a freshly built intent, which is
                    // wrapped in a NavigationRequest for the overlay.
                    intent.intent.setData(dpUri);
                    NavigationRequest info =
                            new NavigationRequest(intent.intent, null);

                    // launchFuture reaches the created sender through a FutureCompleter inside the
                    // DispatchTask passed to settings.create.
                    PendingResult<Boolean> launchFuture = new PendingResult<Boolean>();
                    TaskHandler spabTask = new TaskHandler(dpRequest, dpConfig, null);
                    RemoteSenderProxy spabArgContainer =
                            deepLinkLoader
                                    .settings
                                    .create(
                                            spabTask,
                                            new DispatchTask(
                                                    (ConsentListener) new FutureCompleter(launchFuture),
                                                    (DispatchTarget) null));

                    // The overlay carries the navigation request and the sender's session; its
                    // AdSession3 is built from zeros and false flags.
                    AdOverlayInfoParcel adOverlayInfo =
                            new AdOverlayInfoParcel(
                                    info,
                                    null,
                                    spabArgContainer.getSession(),
                                    null,
                                    new AdSession3(
                                            0,
                                            0,
                                            false,
                                            false,
                                            false),
                                    null);
                    PendingResult.settle(launchFuture.delegate.launch(adOverlayInfo));
                    // The step is recorded only after the launch call returns without throwing.
                    deepLinkLoader.stepRecorder.record(2, 3);
                    return h1_2.a(spabArgContainer.getFuture());
                } catch (Throwable e) {
                    LogUtils.logErrorThrowable(
                            Strings.decode(""), e);
                    throw e;
                }
            case 3:
                // Kinds 3, 5 and 7 take the same renderAd path; only the constructor overload that
                // set the kind differs.
                return ((AdRequestTask) this.owner)
                        .renderAd((AdConfig2) this.arg1, (AdRequest) this.arg2, (PopupOverlay)
                                        this.arg3,
                                input);
            case 2:
                ExecutorOwner ownable = (ExecutorOwner) this.owner;
                LoadPipeline pipeline = (LoadPipeline) this.arg1;
                LoadRequest loadRequest = (LoadRequest) this.arg2;
                Recoverer nextStep = (Recoverer) this.arg3;
                // Kind 2: the pipeline load is passed on with nextStep using the owner's target,
                // which must be a TaskExecutor2.
                return h1_2.k(
                        pipeline.load(loadRequest), nextStep, (TaskExecutor2) ownable.target);
            case 5:
                return ((AdRequestTask) this.owner)
                        .renderAd((AdConfig2) this.arg1, (AdRequest) this.arg2, (PopupOverlay)
                                        this.arg3,
                                input);
        }
    }

    public ChainedFutureTask(ExecutorOwner owner, LoadPipeline pipeline, LoadRequest loadRequest, Recoverer nextStep) {
        this.kind = 2;
        this.owner = owner;
        this.arg1 = pipeline;
        this.arg2 = loadRequest;
        this.arg3 = nextStep;
    }

    public ChainedFutureTask(AdRequestTask owner, AdConfig2 config, AdRequest request, PopupOverlay overlay) {
        this.kind = 3;
        this.owner = owner;
        this.arg1 = config;
        this.arg2 = request;
        this.arg3 = overlay;
    }

    /**
     * The tag is not stored; its type only selects this overload and so kind 5.
     */
    public ChainedFutureTask(AdRequestTask owner, AdConfig2 config, AdRequest request, PopupOverlay overlay, ProviderTaskTag tag) {
        this.kind = 5;
        this.owner = owner;
        this.arg1 = config;
        this.arg2 = request;
        this.arg3 = overlay;
    }

    /**
     * As above, the tag only selects this overload, giving kind 7.
     */
    public ChainedFutureTask(AdRequestTask owner, AdConfig2 config, AdRequest request, PopupOverlay overlay, BridgeTaskTag tag) {
        this.kind = 7;
        this.owner = owner;
        this.arg1 = config;
        this.arg2 = request;
        this.arg3 = overlay;
    }

    public ChainedFutureTask(DeepLinkLoader owner, Uri uri, AdRequest request, AdConfig2 config) {
        this.kind = 4;
        this.owner = owner;
        this.arg1 = uri;
        this.arg2 = request;
        this.arg3 = config;
    }

    public ChainedFutureTask(TimedLoader owner, AdRequest request, AdConfig2 config, AdLoader10 service) {
        this.kind = 6;
        this.owner = owner;
        this.arg1 = request;
        this.arg2 = config;
        this.arg3 = service;
    }

    public ChainedFutureTask(AdLoader5 owner, AdRequest2 request, LoadParams params, AdContext context) {
        this.kind = 8;
        this.owner = owner;
        this.arg1 = request;
        this.arg2 = params;
        this.arg3 = context;
    }

    public ChainedFutureTask(ExecutorProvider owner, MultiTypeTask runner, Cache cache, CacheBucket bucket) {
        this.kind = 9;
        this.owner = owner;
        this.arg1 = runner;
        this.arg2 = cache;
        this.arg3 = bucket;
    }

    /**
     * Kind 1: arg2 holds the future that execute passes on, arg3 a decoded constant, and the
     * adapters take the same slots as kind 0.
     */
    public ChainedFutureTask(ExecutableFuture future, InputAdapter inputAdapter, OutputAdapter outputAdapter) {
        this.kind = 1;
        this.arg2 = future;
        this.arg3 = Strings.decode("");
        this.arg1 = inputAdapter;
        this.owner = outputAdapter;
    }
}
