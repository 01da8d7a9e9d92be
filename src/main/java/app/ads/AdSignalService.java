/*
 * Answers binder calls for ad signal data with futures of InputStream. Each overridden entry point
 * builds a future through one of the fetch methods and passes it to deliverResult, which reports
 * to the caller's FileCallback on the main executor. The request-based paths build a per-call
 * RequestComponent from the payload and caller uid and run stages in its TaskGraph:
 * buildRequestJson makes the request JSON, buildParseChain turns it into an AdResponseConfig, and
 * later stages combine both. entryCache is shared across calls and this class only removes from
 * it, so a cached signal is consumed by the first request naming its key.
 */
package app.ads;

import android.content.Context;
import android.os.Binder;

import b0.JsonEncoder;
import app.bridge.CallableTask;
import app.bridge.ResultMapper;
import app.util.Checks;
import app.util.LogUtils;
import j2.ByteVector;
import app.ads.StringDecoder;
import ads.signals.ServiceContainer;
import ads.signals.SignalChain;
import ads.overlay.RunnableTask;
import app.ads2.AdTaskCallable;

import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class AdSignalService extends AdServiceBase {

    public final Context context;
    public final Executor executor;

    public final app.image.ImageDescrambler clientFactory;
    /**
     * Creates one RequestComponent per call from a ByteVector of the payload and caller uid; that
     * component supplies the TaskGraph and the signal sources.
     */
    public final AppConfig bridgeFactory;
    public final BaseComponent signalProvider;
    /**
     * Signals keyed by payload.cacheKey; fetchWithCache and removeCachedEntry take entries out
     * with remove, never get, so each entry serves at most one request.
     */
    public final HashMap<String, CachedSignal> entryCache;


    public AdSignalService(Context context, Executor executor, app.image.ImageDescrambler clientFactory, AppConfig bridgeFactory, BaseComponent signalProvider, HashMap<String, CachedSignal> entryCache, UpdateHelper updateHelper) {
        Flags.register(context);
        this.context = context;
        this.executor = executor;
        this.clientFactory = clientFactory;
        this.signalProvider = signalProvider;
        this.bridgeFactory = bridgeFactory;
        this.entryCache = entryCache;
    }

    /**
     * Starts a stage from payload.requestData, runs a RequestJsonTask for the component on the
     * executor of the chain's owning ChainBuilder, then maps the result through the shared
     * finisher. Callers use the returned future both as parse input and as a direct input of later
     * combine steps, so it is built once per request.
     */
    public static ExecutableFuture<JSONObject> buildRequestJson(AdPayload payload, TaskGraph stage, RequestComponent component) {
        RequestJsonTask jsonTask = new RequestJsonTask(component);
        ThrowingFunction finisher = RequestJsonFunctions.finisher;

        SignalChain chain = stage.from(com.google.android.gms.internal.ads.h0_2.r, com.google.android.gms.internal.ads.h1_2.a(payload.requestData));
        return chain.chain(jsonTask, ((ChainBuilder) chain.owner).executor).map(finisher).build();
    }

    /**
     * Runs the JSON future through a ChainedFutureTask built from the provider holder's delegate,
     * the shared JSON encoder and the AdResponseConfig constructor as decoder, on the chain
     * owner's executor.
     */
    public static ExecutableFuture<AdResponseConfig> buildParseChain(ExecutableFuture<JSONObject> jsonFuture, TaskGraph stage, ProviderHolder providerHolder) {
        // Parse JSON to AdResponseConfig
        JsonEncoder codec = Codecs.jsonEncoder;
        ResponseDecoder parser = AdResponseConfig::new;

        String tag = StringDecoder.decode("");
        ChainedFutureTask parserTask = new ChainedFutureTask<>(providerHolder.delegate, tag, codec, parser);

        SignalChain chain = stage.from(com.google.android.gms.internal.ads.h0_2.s, jsonFuture);
        return chain.chain(parserTask, ((ChainBuilder) chain.owner).executor).build();
    }

    /**
     * The uid is read here, inside the binder call, because Binder.getCallingUid reports the
     * remote caller only while its transaction is being handled. The TaskRunnable is added after
     * deliverResult has attached its own listener, and the cast needs fetchWithCache to return a
     * ChainedFuture.
     */
    @Override
    public final void fetchRequest(AdPayload request, FileCallback listener) {
        ExecutableFuture<InputStream> futureSignalString = this.fetchWithCache(request, Binder.getCallingUid());
        deliverResult(futureSignalString, listener);
        TaskRunnable videoChange = new TaskRunnable(this);
        Executor executor = this.executor;
        ((ChainedFuture) futureSignalString).listeners.add(videoChange, executor);
    }

    /**
     * Builds the signal future for one request, reusing a cached response when caching is on and
     * the named key is present. Both branches pass through the same RequestParser and HttpFetcher
     * and end in the same extractSignalData task, so they differ only in where the JSON and
     * response come from.
     */
    public final ExecutableFuture<InputStream> fetchWithCache(AdPayload payload, int uid) {

        ProviderHolder providerHolder = ServiceContainer.INSTANCE.config.getProvider(this.context, AdIdentifiers.instance.config);

        RequestComponent component = bridgeFactory.create(new ByteVector(payload, uid));

        String tag = StringDecoder.decode("");
        RequestEncoder matcher = SignalRequestEncoders.signalRequest;
        ResponseDecoder cutyJsonString = Codecs.streamDecoder;
        ChainedFutureTask extractSignalData = new ChainedFutureTask<>(providerHolder.delegate, tag, matcher, cutyJsonString);

        RequestParser requestParser = new RequestParser(payload.extras, 2);

        Context context3 = this.context;
        String queryInfo = payload.clientInfo.version;
        app.image.ImageDescrambler imageDescrambler5 = this.clientFactory;
        HttpFetcher v39FetchingCS = new HttpFetcher(context3, queryInfo, imageDescrambler5);

        TaskGraph stage = component.taskGraph();
        CachedSignal cached;
        // Cache choice: flag off with key "k" logs and goes fresh; flag on with a null or empty
        // key goes fresh silently; flag on with "k" absent logs and goes fresh; flag on with "k"
        // present uses that entry.
        if (!(Boolean) FeatureFlags.enabledFlag.get()) {
           if (payload.cacheKey != null && !payload.cacheKey.isEmpty()) {
              String tag1 = StringDecoder.decode("");
              LogUtils.logVerbose(tag1);
           }
           cached = null;
        } else if (payload.cacheKey == null || payload.cacheKey.isEmpty()) {
           cached = null;
        } else {
           // remove, not get: the entry leaves the map now, so a second request with the same key
           // takes the fresh path.
           cached = this.entryCache.remove(payload.cacheKey);
           if (cached == null) {
              String tag2 = StringDecoder.decode("");
              LogUtils.logVerbose(tag2);
           }
        }
        if (cached == null) {
           // Fresh path: payLoad and resParser are inputs to both fromAll stages so FetchTask and
           // CallableTask can read them; the fetched response is mapped through requestParser and
           // the HttpFetcher before the final combine.
           ExecutableFuture<JSONObject> payLoad = buildRequestJson(payload, stage, component);
           ExecutableFuture<AdResponseConfig> resParser = buildParseChain(payLoad, stage, providerHolder);

           ChainedFuture fetchedResponse2 = stage.fromAll(com.google.android.gms.internal.ads.h0_2.t, resParser, payLoad)
                   .combine(new FetchTask(payLoad, resParser)).map(requestParser).map(v39FetchingCS).build();

           SignalChain chainReadyToUse = stage.fromAll(com.google.android.gms.internal.ads.h0_2.u, payLoad, resParser, fetchedResponse2)
                   .combine(new CallableTask(fetchedResponse2, payLoad, resParser));
           return chainReadyToUse.chain(extractSignalData, ((ChainBuilder) chainReadyToUse.owner).executor).build();
        } else {
           // Cached path: the stored response and request are wrapped in a JsonInfoProvider, so
           // the same requestParser and HttpFetcher mapping runs without building or parsing new
           // request JSON; stage keys t and u match the fresh path.
           JsonInfoProvider cachedInfo = new JsonInfoProvider(cached.response, cached.request);
           ChainedFuture cachedResponse = stage.from(com.google.android.gms.internal.ads.h0_2.t, com.google.android.gms.internal.ads.h1_2.a(cachedInfo))
                   .map(requestParser).map(v39FetchingCS).build();

           ExecutableFuture cachedFuture = com.google.android.gms.internal.ads.h1_2.a(cached);
           SignalChain cachedChain = stage.fromAll(com.google.android.gms.internal.ads.h0_2.u, cachedResponse, cachedFuture)
                   .combine(new AdTaskCallable(cachedResponse, cachedFuture));
           return cachedChain.chain(extractSignalData, ((ChainBuilder) cachedChain.owner).executor).build();
        }
    }

    /**
     * Fetches a sized preview with no cache lookup, always building fresh request JSON and a
     * parsed config and combining them with a CallableTask bound to this service. Each refusal
     * returns before any component or stage is created.
     */
    public final ExecutableFuture<InputStream> fetchSized(AdPayload payload, int uid) {
        if (!(Boolean) FeatureFlags.enabledFlag.get()) {
           Exception ex = new Exception(StringDecoder.decode(""));
           return new com.google.android.gms.internal.ads.i1_2<>(ex);
        }
        CacheConfig2 sessionToken = payload.sizeConfig;
        if (sessionToken == null) {
           Exception ex = new Exception(StringDecoder.decode(""));
           return new com.google.android.gms.internal.ads.i1_2<>(ex);
        }

        // Refuse to fetch if the width or height is 0.
        if (sessionToken.width == 0 || sessionToken.height == 0) {
           Exception exf = new Exception(StringDecoder.decode(""));
           return new com.google.android.gms.internal.ads.i1_2<>(exf);
        }

        ProviderHolder providerHolder = ServiceContainer.INSTANCE.config.getProvider(this.context, AdIdentifiers.instance.config);
        RequestComponent component = this.bridgeFactory.create(new ByteVector(payload, uid));
        TaskGraph stage = component.taskGraph();
        ExecutableFuture<JSONObject> payLoad = AdSignalService.buildRequestJson(payload, stage, component);
        ExecutableFuture<AdResponseConfig> response3 = AdSignalService.buildParseChain(payLoad, stage, providerHolder);

        CallableTask callableTask = new CallableTask(this, response3, payLoad);

        return stage.fromAll(com.google.android.gms.internal.ads.h0_2.I, payLoad, response3).combine(callableTask).build();
    }

    /**
     * Drops the cache entry for key and reports through the returned future: an empty stream when
     * an entry was removed, an exception whose message ends with the key when none was present, or
     * a separate exception when caching is off.
     */
    public final ExecutableFuture<InputStream> removeCachedEntry(String key) {
        if (!(Boolean) FeatureFlags.enabledFlag.get()) {
           String tag = StringDecoder.decode("");
           Exception xception3 = new Exception(tag);
           return new com.google.android.gms.internal.ads.i1_2<>(xception3);
        } else {
           EmptyInputStream emptyStream = new EmptyInputStream();
           CachedSignal removed = this.entryCache.remove(key);
           if (removed == null) {
              // String.valueOf turns a null key into "null", so only an empty key leaves the
              // message as the bare decoded text.
              key = String.valueOf(key);
              String tag = StringDecoder.decode("");
              key = key.length() != 0 ? tag.concat(key) : new String(tag);
              Exception exception3 = new Exception(key);
              return new com.google.android.gms.internal.ads.i1_2<>(exception3);
           } else {
              return com.google.android.gms.internal.ads.h1_2.a(emptyStream);
           }
        }
    }


    /**
     * Collects signals from a set of sources instead of a request JSON round trip, gated by
     * ConfigFlags3.sdkFlag rather than the flag the other paths use; the provider holder is looked
     * up before that check. The default, request and context sources are always included, while
     * extras 1 to 4, 6 and 7 join only when their own flag is on, read anew on each call.
     */
    public final ExecutableFuture<InputStream> fetchAllSignals(AdPayload payload, int uid) {

        ProviderHolder providerHolder = ServiceContainer.INSTANCE.config.getProvider(this.context, AdIdentifiers.instance.config);
        if (!(Boolean) ConfigFlags3.sdkFlag.get()) {
           Exception disabledError = new Exception(StringDecoder.decode(""));
           return new com.google.android.gms.internal.ads.i1_2<>(disabledError);
        } else {
           RequestComponent component = this.bridgeFactory.create(new ByteVector(payload, uid));
           Object defaultSource = component.parent.defaultSignalSource.getValue();
           RequestSignalSource requestSource = component.requestSignalSource();
           ContextSignalSource contextSource = component.contextSignalSource();
           Lazy extraSource1 = DoubleCheckedLazy.of(component.extraSignalSource1);
           Lazy extraSource2 = DoubleCheckedLazy.of(component.extraSignalSource2);
           Lazy extraSource3 = DoubleCheckedLazy.of(component.extraSignalSource3);
           Lazy extraSource4 = DoubleCheckedLazy.of(component.extraSignalSource4);
           DoubleCheckedLazy.of(component.extraSignalSource5);
           Lazy extraSource6 = DoubleCheckedLazy.of(component.extraSignalSource6);
           Lazy extraSource7 = DoubleCheckedLazy.of(component.extraSignalSource7);
           TaskExecutor2 cachedExecutor = ExecutorHolder2.cachedExecutor;
           Checks.requireNonNull(cachedExecutor);
           ScheduledExecutorService scheduledExecutorService = component.parent.scheduledExecutor.getValue();

           DefaultSignalSource defaultSignalSource = (DefaultSignalSource) defaultSource;
           // A HashSet, so equal sources are kept once and iteration order does not follow
           // insertion.
           HashSet signals = new HashSet<>();
           signals.add(defaultSignalSource);
           signals.add(requestSource);
           signals.add(contextSource);

           Flag<Boolean> booleanFlags = Flags.extraSignalSource1Enabled;
           FeatureFlags adSettings = FeatureFlags.instance;
           if (adSettings.store.get(booleanFlags).booleanValue()) {
              // Each extra source is taken with get() only inside its flag check, so a disabled
              // source is never requested from its Lazy here.
              signals.add((ListenerEntry) extraSource1.get());
           }

           booleanFlags = Flags.extraSignalSource2Enabled;
           if (adSettings.store.get(booleanFlags).booleanValue()) {
              signals.add((ListenerEntry) extraSource2.get());
           }

           booleanFlags = Flags.extraSignalSource3Enabled;
           if (adSettings.store.get(booleanFlags).booleanValue()) {
              signals.add((ListenerEntry) extraSource3.get());
           }

           booleanFlags = Flags.extraSignalSource4Enabled;
           if (adSettings.store.get(booleanFlags).booleanValue()) {
              signals.add((ListenerEntry) extraSource4.get());
           }

           booleanFlags = Flags.extraSignalSource6Enabled;
           if (adSettings.store.get(booleanFlags).booleanValue()) {
              signals.add((ListenerEntry) extraSource6.get());
           }

           booleanFlags = Flags.extraSignalSource7Enabled;
           if (adSettings.store.get(booleanFlags).booleanValue()) {
              signals.add((ListenerEntry) extraSource7.get());
           }

           MultiHolder multiHolder = new MultiHolder(cachedExecutor, signals);

           JsonEncoder encoder = Codecs.jsonEncoder;
           ResponseDecoder decoder = Codecs.streamDecoder;
           String tag = StringDecoder.decode("");
           ChainedFutureTask streamTask = new ChainedFutureTask<>(providerHolder.delegate, tag, encoder, decoder);

           // Stage v starts from payload.requestData, ResultMapper runs the MultiHolder on the
           // owner's executor, stage w follows, and streamTask yields the returned InputStream
           // future.
           SignalChain chain9 = component.taskGraph()
                   .from(com.google.android.gms.internal.ads.h0_2.v, com.google.android.gms.internal.ads.h1_2.a(payload.requestData));
           SignalChain chain11 = chain9.chain(new ResultMapper(multiHolder), ((ChainBuilder) chain9.owner).executor)
                   .then(com.google.android.gms.internal.ads.h0_2.w);
           return chain11.chain(streamTask, ((ChainBuilder) chain11.owner).executor).build();
        }
    }

    @Override
    public final void fetchByKey(String key, FileCallback listener) {
        deliverResult(this.removeCachedEntry(key), listener);
    }

    /**
     * Passes the future, a FetchErrorHandler for this service and the cached executor to h1_2.k,
     * then adds a RunnableTask pairing the returned future with a MultiTypeTask for the listener,
     * run on the main executor; the cast needs that future to be a d1_2.
     */
    public final void deliverResult(ExecutableFuture<InputStream> future, FileCallback listener) {

        ExecutableFuture xfuture = com.google.android.gms.internal.ads.h1_2.k(future, new FetchErrorHandler(this), ExecutorHolder2.cachedExecutor);
        MultiTypeTask videoTimestamp = new MultiTypeTask(listener);
        // Handle the response
        TaskExecutor2 customExecutor = ExecutorHolder2.mainExecutor;
        RunnableTask overlayRunnable = new RunnableTask(xfuture, videoTimestamp);
        ((com.google.android.gms.internal.ads.d1_2) xfuture).addListener(overlayRunnable, customExecutor);
    }

    /**
     * Uid captured inside the binder call, as in fetchRequest.
     */
    @Override
    public final void fetchPreview(AdPayload payload, FileCallback zy) {
        deliverResult(fetchSized(payload, Binder.getCallingUid()), zy);
    }

    @Override
    public final void fetchSignals(AdPayload payload, FileCallback zy) {
        deliverResult(fetchAllSignals(payload, Binder.getCallingUid()), zy);
    }
}
