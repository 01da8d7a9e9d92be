/*
 * Combines many unrelated roles in one class, picked by the kind code that each constructor sets.
 * The three untyped fields target, extra and aux hold different objects in each role, and methods
 * cast them to the types their role expects, so a method should only be called on an instance
 * built by the matching constructor. The roles include an asynchronous ad fetch over a server
 * context and executor, success and failure handlers for a request manager, and main-thread
 * mediation callbacks forwarded to ServiceCallbacks. Others are a timing event logger, a streaming
 * JSON config parser, and a media extractor selector that sniffs input and reports its read
 * position. Remote-call failures are logged and swallowed, while parse and I/O errors are wrapped
 * or rethrown unchecked.
 */
package app.ads;

import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.JsonReader;

import app.ads2.ClientUtil;
import app.ads2.JsonUtils;
import app.ads2.RemoteConfigParser;
import app.bridge.DeferredAdTask;
import app.util.Checks;
import app.util.LogUtils;
import ads.signals.ServiceContainer;
import ads.signals.TaskChain;
import callbacks.CallbackRunnable;
import errors.AdErrors;
import common.StringFormatter2;
import events.EventBuilder;
import app.ads.StringDecoder;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.internal.ads.c_2;
import com.google.android.gms.internal.ads.h0_2;
import com.google.android.gms.internal.ads.h1_2;
import com.google.android.gms.internal.ads.i1_2;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the listener and contract interfaces of several roles at once; on any one instance
 * only the methods of the role matching kind have the fields they cast.
 */
public final class AdLoader4 implements z5.h_2, z5.k_2, z5.m_2, z5.d_2, AdResultListener, ResultListener5, AdLoaderContract {
    /**
     * Shared by every instance; the annotation says access should hold the class-level lock of the
     * named class, which this class does not take itself.
     */
    @GuardedBy("InternalQueryInfoGenerator.class")
    public static NativeViewHolder sharedGenerator;
    /**
     * Fixed at construction; it only drives branching in the int constructor and in release, and
     * elsewhere it records which constructor filled the fields.
     */
    public final int kind;
    /**
     * Meaning depends on kind: for example kind 13 keeps the AdServerContext here and the Executor
     * in aux, and kind 18 keeps the TrackExtractor2 here, the current input in extra and the
     * chosen Extractor in aux.
     */
    public Object target;
    public Object extra;
    public Object aux;

    /**
     * Builds a kind 14 instance by streaming the reader through the JsonReader constructor; any
     * I/O, JSON, state, number or assertion error is wrapped as ConfigParseException.
     */
    public static AdLoader4 fromReader(Reader reader) throws ConfigParseException {
        try {
            JsonReader jsonReader = new JsonReader(reader);
            return new AdLoader4(jsonReader);
        } catch (IOException | IllegalStateException | JSONException | NumberFormatException | AssertionError e) {
            StringDecoder.decode("");
            throw new ConfigParseException(e);
        } finally {
            try {
                // The reader is closed on success and on failure alike, so the caller gives up
                // ownership of it; a failing close is ignored so it cannot replace the parse
                // result or error.
                reader.close();
            } catch (IOException e) {
                // a failure while closing is ignored
            }
        }
    }

    /**
     * Only kind 3 does setup here: the case 3 label falls out of the switch into the executor
     * creation, while default returns early and leaves all three slots null.
     */
    public AdLoader4(int n2) {
        this.kind = n2;
        switch (this.kind) {
            default: {
                return;
            }
            case 3: 
        }
        StringDecoder.decode("");
        int n3 = DeviceUtils2.sdkVersion;
        StringDecoder.decode("");
        // Work submitted to this executor runs one task at a time, in submission order, on a
        // thread from NamedThreadFactory2.
        this.target = Executors.newSingleThreadExecutor(new NamedThreadFactory2(1));
    }

    /**
     * Kind 13 fetch. An AdLoadTask is built from the server context, the request config, the ad
     * context and the aux executor. A cached LoadResult on the task is used directly; otherwise a
     * load is run or skipped according to a flag. Either result is then combined with
     * DeferredAdTask, with ExceptionMapper2 registered for Exception, all on the aux executor.
     */
    @Override
    public AsyncResult fetchAd(LoadSpec loadSpec, AdContext adContext) {
        AsyncResult result;
        AdLoadTask task = new AdLoadTask<>((AdServerContext) this.target, loadSpec.requestConfig, adContext, (Executor) this.aux);
        LoadResult cached = (LoadResult) task.cachedResult;
        // A result already cached on the task skips the whole load pipeline.
        if (cached == null) {
            AsyncResult loaded;
            // With the flag off, no request is made: a LoadResult with a null payload and the
            // task's current snapshot is stored as the task's cached result and used as the loaded
            // value.
            if (!(Boolean) FeatureFlags.enabledFlag.get()) {
                loaded = h1_2.a(task.cachedResult = new LoadResult(null, task.snapshot()));
            } else {
                // Otherwise an ad source is assembled from the ad context for this request, with
                // retention options taken from the server config. Its adapter supplies the task
                // runner, clock and executor used below.
                ComponentBuilder2 componentBuilder2 = ((AdContext) task.adContext).newBuilder((LoadRequest) task.loadRequest);
                componentBuilder2.withRetention(new ShellProvider(((AdServerContextImpl) task.serverContext).config.options));
                AdInstance adInstance = ((AdSource) componentBuilder2.build()).createAdapter();
                CacheConfig2 config = ((AdServerContextImpl) task.serverContext).config;
                // The chain starts at the adapter's current time and continues with TaskStep on
                // the chain's own executor.
                TaskChain chain = adInstance.taskRunner.start(h0_2.G, adInstance.timeSource.now());
                ChainedFuture future = chain.then(new TaskStep(adInstance, config), ((TaskExecutors) chain.executors).executor).toFuture();
                InstanceCleanup cleanup = new InstanceCleanup(adInstance);
                Executor executor = adInstance.executor;
                // InstanceCleanup is attached through CallbackRunnable to the chained future and
                // runs on the adapter's executor.
                future.addListener(new CallbackRunnable(future, cleanup), executor);
                // ResultMapper is applied for this task, and PipelineFunction is registered for
                // AdLoadException; both run on the task's executor.
                loaded = h1_2.h(h1_2.l(FutureUtil2.from(future), new ResultMapper(task), (Executor) task.executor), AdLoadException.class, new PipelineFunction(task), (Executor) task.executor);
            }
            result = h1_2.l(loaded, CastFunction.INSTANCE, (Executor) task.executor);
        } else {
            result = h1_2.a(cached);
        }
        return h1_2.h(h1_2.k(FutureUtil2.from(result), new DeferredAdTask(this, loadSpec, adContext), (Executor) this.aux), Exception.class, new ExceptionMapper2(), (Executor) this.aux);
    }

    /**
     * Kind 12 success handler. Under the manager's lock it clears the pending task. When the
     * delegate flag is on, it hands the manager's error listener to the loaded module's handler.
     * Then it notifies the LoadCallback, still inside the lock.
     */
    @Override
    public void onResult(Object object) {
        LoadedAd loadedAd = (LoadedAd) object;
        synchronized ((AdRequestManager) this.extra) {
            ((AdRequestManager) this.extra).pendingTask = null;
            Flag<Boolean> flag = Flags.delegateFlag;
            if (FeatureFlags.instance.store.get(flag).booleanValue()) {
                AdModule module = loadedAd.bundle.module;
                ErrorListener errorListener = ((AdRequestManager) this.extra).errorListener;
                ((ModuleHandler) module.handler).errorListener = errorListener;
            }
            ((LoadCallback) this.target).onLoaded(loadedAd);
        }
    }

    /**
     * Kind 12 failure handler. The error parcel is built before taking the lock. Under the
     * manager's lock the pending task is cleared. With a current signal, the error is dispatched
     * as a ConsumerEvent and, if the delegate flag is on, also through DispatchTask6 on the
     * manager's executor. In every case the error code is logged and the LoadCallback is told the
     * load failed.
     */
    @Override
    public void onFailure(Throwable throwable) {
        SignalWrapper signalWrapper = (SignalWrapper) ((AdRequestManager) this.extra).currentSignal.get();
        // With no current signal, no ad URL is known, so the error is built with a null URL.
        AdParcelable adParcelable = signalWrapper == null ? AdErrors.toError(throwable, null) : AdErrors.toError(throwable, signalWrapper.yieldFrame().adUrl);
        synchronized ((AdRequestManager) this.extra) {
            AdRequestManager manager = (AdRequestManager) this.extra;
            manager.pendingTask = null;
            if (signalWrapper != null) {
                signalWrapper.events().dispatch(new ConsumerEvent(adParcelable, 0));
                Flag<Boolean> flag = Flags.delegateFlag;
                if (FeatureFlags.instance.store.get(flag).booleanValue()) {
                    ((AdRequestManager) this.extra).executor.execute(new DispatchTask6(this, adParcelable));
                }
            } else {
                // No signal exists, so the error goes straight to the manager's listener, and a
                // signal is then created from the stored SignalRequest only to broadcast onReset
                // to its state listeners.
                manager.errorListener.reportError(adParcelable);
                ((SignalWrapper) ((AdRequestManager) this.extra).newSignal((SignalRequest) this.aux).create()).yieldFrame().eventSource.dispatch(StateListener2::onReset);
            }
            FileUtil.logError(adParcelable.code, throwable, StringDecoder.decode(""));
            ((LoadCallback) this.target).onFailed();
        }
    }

    /**
     * Kind 9: settles the ValueFuture from a boolean outcome. On success it first attaches the
     * configurator's listener to the web view when both are present, then completes with the
     * future's own stored value. On failure it sets a CodedException with code 1.
     */
    @Override
    public void onAdResult(boolean bl) {
        RequestConfigurator requestConfigurator = (RequestConfigurator) this.target;
        AdWebView adWebView = (AdWebView) this.aux;
        ValueFuture completer = (ValueFuture) this.extra;
        if (bl) {
            if (requestConfigurator.options.listener != null && adWebView.getWebView() != null) {
                adWebView.getWebView().setListener(requestConfigurator.options.listener);
            }
            completer.complete(completer.value);
        } else {
            CodedException loadError = new CodedException(1, StringDecoder.decode(""));
            SettableFuture.checkState(completer.delegate.setException(loadError));
        }
    }

    /**
     * Kind 8: reports the timing value l2 together with the label errorName gives for n2. With the
     * timing flag on, an EventRecord is built and posted on the EventBus; otherwise the
     * ParamsBuilder3 builds and sends the event. Both paths first copy the request parameters from
     * the AdRequest response, and the fallback path adds one more entry than the flagged one.
     */
    public void logTiming(long l2, int n2) {
        Flag<Boolean> flag = Flags.timingFlag;
        if (FeatureFlags.instance.store.get(flag).booleanValue()) {
            EventBus eventBus = (EventBus) this.target;
            EventRecord event = EventRecord.create(StringDecoder.decode(""));
            event.withParams((AdRequestParams) ((AdRequest) this.extra).response.aux);
            event.params.put(StringDecoder.decode(""), String.valueOf(l2));
            event.params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            event.params.put(StringDecoder.decode(""), AdLoader4.errorName(n2));
            eventBus.post(event);
            return;
        }
        EventBuilder builder = ((ParamsBuilder3) this.aux).newEvent();
        builder.withParams((AdRequestParams) ((AdRequest) this.extra).response.aux);
        ((Map) builder.params).put(StringDecoder.decode(""), StringDecoder.decode(""));
        ((Map) builder.params).put(StringDecoder.decode(""), String.valueOf(l2));
        ((Map) builder.params).put(StringDecoder.decode(""), StringDecoder.decode(""));
        ((Map) builder.params).put(StringDecoder.decode(""), AdLoader4.errorName(n2));
        builder.send();
    }

    /**
     * Maps a 1-based code to a label: n2 from 1 to 4 lands on cases 0 to 3, each with its own
     * string, and 5 falls through case 4 to the final return. Any other value, including 0 and
     * negatives, takes default. For example n2 = 3 gives 2 and returns the case 2 string.
     */
    public static String errorName(int n2) {
        switch (n2 - 1) {
            default: {
                return StringDecoder.decode("");
            }
            case 0: {
                return StringDecoder.decode("");
            }
            case 1: {
                return StringDecoder.decode("");
            }
            case 2: {
                return StringDecoder.decode("");
            }
            case 3: {
                return StringDecoder.decode("");
            }
            case 4: 
        }
        return StringDecoder.decode("");
    }

    /**
     * Kind 5 mediation callback, forwarding pause. Like its siblings it requires the main thread,
     * logs, then calls ServiceCallbacks; a RemoteException from that call is logged as a warning
     * and not passed back to the adapter.
     */
    public void b(MediationInterstitialAdapter mediationInterstitialAdapter) {
        // checkMainThread throws off the main thread, so in that case nothing is logged or
        // forwarded.
        com.google.android.gms.common.internal.Preconditions.checkMainThread(StringDecoder.decode(""));
        LogUtils.logDebug(StringDecoder.decode(""));
        try {
            if (false) throw new RemoteException();
            ((ServiceCallbacks) this.target).pause();
            return;
        }
        catch (RemoteException remoteException) {
            LogUtils.logCaughtWarning(StringDecoder.decode(""), remoteException);
            return;
        }
    }

    /**
     * Same pattern as b, forwarding skipNext.
     */
    public void k(MediationInterstitialAdapter mediationInterstitialAdapter) {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(StringDecoder.decode(""));
        LogUtils.logDebug(StringDecoder.decode(""));
        try {
            if (false) throw new RemoteException();
            ((ServiceCallbacks) this.target).skipNext();
            return;
        }
        catch (RemoteException remoteException) {
            LogUtils.logCaughtWarning(StringDecoder.decode(""), remoteException);
            return;
        }
    }

    /**
     * Same pattern as b, forwarding seekToStart.
     */
    public void l(MediationInterstitialAdapter mediationInterstitialAdapter) {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(StringDecoder.decode(""));
        LogUtils.logDebug(StringDecoder.decode(""));
        try {
            if (false) throw new RemoteException();
            ((ServiceCallbacks) this.target).seekToStart();
            return;
        }
        catch (RemoteException remoteException) {
            LogUtils.logCaughtWarning(StringDecoder.decode(""), remoteException);
            return;
        }
    }

    /**
     * Forwards setRepeatMode with the adapter's value unchanged; the capacity of 55 only presizes
     * the log builder, which still grows for longer text.
     */
    public void e(MediationInterstitialAdapter mediationInterstitialAdapter, int n2) {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(StringDecoder.decode(""));
        LogUtils.logDebug(new StringBuilder(55).append(StringDecoder.decode("")).append(n2).append(StringDecoder.decode("")).toString());
        try {
            if (false) throw new RemoteException();
            ((ServiceCallbacks) this.target).setRepeatMode(n2);
            return;
        }
        catch (RemoteException remoteException) {
            LogUtils.logCaughtWarning(StringDecoder.decode(""), remoteException);
            return;
        }
    }

    /**
     * Banner error path: logs the code, message and source, then forwards the info converted by
     * toParcel. String.valueOf turns a null message or source into the text null, so sizing and
     * appending both accept nulls; for example message x with a null source presizes to 1 + 97 + 4
     * = 102.
     */
    public void d(MediationBannerAdapter mediationBannerAdapter, ads.AdapterResponseInfo adapterResponseInfo) {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(StringDecoder.decode(""));
        int n2 = adapterResponseInfo.code;
        String string = adapterResponseInfo.message;
        String string2 = adapterResponseInfo.source;
        int n3 = String.valueOf(string).length();
        int n4 = String.valueOf(string2).length();
        LogUtils.logDebug(new StringBuilder(n3 + 97 + n4).append(StringDecoder.decode("")).append(n2).append(StringDecoder.decode("")).append(string).append(StringDecoder.decode("")).append(string2).toString());
        try {
            if (false) throw new RemoteException();
            ((ServiceCallbacks) this.target).onCallback(adapterResponseInfo.toParcel());
            return;
        }
        catch (RemoteException remoteException) {
            LogUtils.logCaughtWarning(StringDecoder.decode(""), remoteException);
            return;
        }
    }

    /**
     * Interstitial counterpart of d, with the same logging and forwarding.
     */
    public void h(MediationInterstitialAdapter mediationInterstitialAdapter, ads.AdapterResponseInfo adapterResponseInfo) {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(StringDecoder.decode(""));
        int n2 = adapterResponseInfo.code;
        String string = adapterResponseInfo.message;
        String string2 = adapterResponseInfo.source;
        int n3 = String.valueOf(string).length();
        int n4 = String.valueOf(string2).length();
        LogUtils.logDebug(new StringBuilder(n3 + 97 + n4).append(StringDecoder.decode("")).append(n2).append(StringDecoder.decode("")).append(string).append(StringDecoder.decode("")).append(string2).toString());
        try {
            if (false) throw new RemoteException();
            ((ServiceCallbacks) this.target).onCallback(adapterResponseInfo.toParcel());
            return;
        }
        catch (RemoteException remoteException) {
            LogUtils.logCaughtWarning(StringDecoder.decode(""), remoteException);
            return;
        }
    }

    /**
     * Native counterpart of d, with the same logging and forwarding.
     */
    public void j(MediationNativeAdapter mediationNativeAdapter, ads.AdapterResponseInfo adapterResponseInfo) {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(StringDecoder.decode(""));
        int n2 = adapterResponseInfo.code;
        String string = adapterResponseInfo.message;
        String string2 = adapterResponseInfo.source;
        int n3 = String.valueOf(string).length();
        int n4 = String.valueOf(string2).length();
        LogUtils.logDebug(new StringBuilder(n3 + 97 + n4).append(StringDecoder.decode("")).append(n2).append(StringDecoder.decode("")).append(string).append(StringDecoder.decode("")).append(string2).toString());
        try {
            if (false) throw new RemoteException();
            ((ServiceCallbacks) this.target).onCallback(adapterResponseInfo.toParcel());
            return;
        }
        catch (RemoteException remoteException) {
            LogUtils.logCaughtWarning(StringDecoder.decode(""), remoteException);
            return;
        }
    }

    /**
     * Kind 6: forwards the response info to the ResultCallback5 rather than ServiceCallbacks, logs
     * a RemoteException as an error, and does not check the calling thread.
     */
    @Override
    public void i(ads.AdapterResponseInfo adapterResponseInfo) {
        try {
            if (false) throw new RemoteException();
            ((ResultCallback5) this.target).onResult(adapterResponseInfo.toParcel());
            return;
        }
        catch (RemoteException remoteException) {
            LogUtils.logErrorThrowable("", remoteException);
            return;
        }
    }

    /**
     * Kind 7: the constructor fills only extra, so a Long must be assigned to target and a String
     * to aux through the public fields before building. Both pass through Checks.requireSet first.
     */
    public AdRequestComponent build() {
        Checks.requireSet((Long) this.target, Long.class);
        Checks.requireSet((String) this.aux, String.class);
        return new AdRequestComponent((AppModule) this.extra, (Long) this.target, (String) this.aux);
    }

    /**
     * Kind 3 cancels the LoadRunner in aux, passing false to cancel. Every other kind treats aux
     * as an Extractor and marks it unseekable when it is an AudioExtractor; a null aux fails the
     * instanceof test, so calling this before an extractor is chosen does nothing.
     */
    public void release() {
        switch (this.kind) {
            case 3: {
                ((LoadRunner) this.aux).cancel(false);
                return;
            }
            default: {
                Extractor parser = (Extractor) this.aux;
                if (parser instanceof AudioExtractor) {
                    ((AudioExtractor) parser).unseekable = true;
                }
                return;
            }
        }
    }

    /**
     * Kind 15: combines the futures in the aux list twice, once with NoOpCallable on the main
     * executor and once with the given callable on the chain's executor. Both results, the
     * executors, the context and the list go into a new TaskChain.
     */
    public <O> TaskChain combineCallable(Callable<O> callable) {
        ResultCombiner combiner = h1_2.n((List) this.aux);
        AsyncResult started = combiner.call(NoOpCallable.INSTANCE, ExecutorHolder2.mainExecutor);
        TaskExecutors executors;
        return new TaskChain(executors = (TaskExecutors) this.extra, this.target, started, (List) this.aux, combiner.call(callable, executors.executor));
    }

    /**
     * Kind 18. Every call stores a new input in extra, even once an extractor is chosen, so
     * getDuration follows the latest input. The choice is made once: a single candidate is taken
     * without sniffing, while several are sniffed in order and the first that accepts wins. If
     * none accepts, a UriStatusException naming every candidate is thrown.
     */
    public void selectAndRead(ByteReader byteReader, Uri uri, Map<String, List<String>> map, long l2, long l3, Throttler parserOutput) throws UriStatusException {
        DefaultExtractorInput input = new DefaultExtractorInput(byteReader, l2, l3);
        this.extra = input;
        // Later calls reuse the chosen extractor and return before init, so init runs only on the
        // call that made the choice.
        if ((Extractor) this.aux != null) {
            return;
        }
        Extractor[] parsers = ((TrackExtractor2) this.target).createExtractors(uri, map);
        int n2 = parsers.length;
        // A lone candidate is taken without sniffing, so it is chosen even for input it would
        // reject.
        if (n2 == 1) {
            this.aux = parsers[0];
        } else {
            for (int n4 = 0; n4 < n2; n4++) {
                Extractor parser = parsers[n4];
                try {
                    // On a match the peek buffer is reset, so the chosen extractor reads from
                    // where sniffing began.
                    if (parser.sniff(input)) {
                        this.aux = parser;
                        input.peekBufferPosition = 0;
                        break;
                    }
                }
                catch (EOFException eOFException) {
                    // input ending early counts as no match for this parser
                }
                catch (Throwable throwable) {
                    // The condition passed here states that, unless a parser was chosen, the read
                    // position is still the start l2; the peek buffer is then reset before the
                    // error is rethrown unchecked.
                    c_2.c((Extractor) this.aux != null || input.position == l2);
                    input.peekBufferPosition = 0;
                    throw rethrowUnchecked(throwable);
                }
                // The same position condition and peek reset run after every sniff that did not
                // match, including one that ended in EOFException, so each candidate starts from
                // l2.
                c_2.c((Extractor) this.aux != null || input.position == l2);
                input.peekBufferPosition = 0;
            }
            // No candidate accepted. Their simple class names are joined with a separator that is
            // skipped after the last one; three parsers give name, separator, name, separator,
            // name.
            if ((Extractor) this.aux == null) {
                int sdkInt = Platform2.sdkInt;
                StringBuilder builder = new StringBuilder();
                for (int n5 = 0; n5 < parsers.length; n5++) {
                    builder.append(parsers[n5].getClass().getSimpleName());
                    if (n5 < parsers.length - 1) {
                        builder.append(StringDecoder.decode(""));
                    }
                }
                String names = builder.toString();
                // The 58 added to the names' length only presizes the builder for the fixed text
                // around them.
                int capacity = String.valueOf(names).length() + 58;
                String message = StringFormatter2.concat("", new StringBuilder(capacity), names, "");
                throw new UriStatusException(message, uri);
            }
        }
        ((Extractor) this.aux).init(parserOutput);
    }

    /**
     * Kind 3: true once a LoadRunner has been placed in aux, which the int constructor leaves
     * null.
     */
    public boolean hasDelegate() {
        return (LoadRunner) this.aux != null;
    }

    /**
     * Returns null for every kind.
     */
    @Override
    public Object getValue() {
        return null;
    }

    /**
     * Kind 3: first rethrows the IOException stored in extra, if any. Otherwise the runner's last
     * error is rethrown only when its error count exceeds its retry limit; with a limit of 3, a
     * fourth error is needed. The argument n2 is not read.
     */
    public void throwIfFailed(int n2) {
        try {
            IOException error = (IOException) this.extra;
            if (error != null) {
                throw error;
            }
            LoadRunner runner = (LoadRunner) this.aux;
            if (runner != null) {
                int limit = runner.retryLimit;
                IOException lastError = runner.lastError;
                if (lastError != null && runner.errorCount > limit) {
                    throw lastError;
                }
            }
        } catch (Throwable throwable) {
            // rethrowUnchecked lets the checked IOException leave although this method declares no
            // throws clause.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Returns the current position of the input stored by selectAndRead, or -1 before any input
     * exists.
     */
    public long getDuration() {
        DefaultExtractorInput input = (DefaultExtractorInput) this.extra;
        long l2 = input != null ? input.getPosition() : -1L;
        return l2;
    }

    /**
     * Kind 10: when ClientUtil.isUrlAllowed returns true for the payload URL, the primary source
     * is not opened and the result starts as an i1_2 holding AdLoadException with code 1.
     * Otherwise the primary stream is opened, with ExceptionProvider registered for
     * ExecutionException. The recoverer is then applied, with FallbackLoader and the fallback
     * source registered for AdLoadException, all on the target executor.
     */
    public <RetT> AsyncResult<RetT> loadAndDecode(AdPayload adPayload, StreamSource<InputStream> primary, StreamSource<InputStream> fallback, Recoverer<InputStream, RetT> recoverer) {
        AsyncResult result;
        String string = adPayload.url;
        ClientUtil clientUtil = ServiceContainer.INSTANCE.deviceInfo;
        if (ClientUtil.isUrlAllowed(string)) {
            AdLoadException exception = new AdLoadException(1);
            result = new i1_2<>(exception);
        } else {
            result = h1_2.i(primary.open(adPayload), ExecutionException.class, ExceptionProvider.INSTANCE, (TaskExecutor2) this.target);
        }
        return h1_2.i(h1_2.k(FutureUtil2.from(result), recoverer, (TaskExecutor2) this.target), AdLoadException.class, new FallbackLoader<>(this, fallback, adPayload, recoverer), (TaskExecutor2) this.target);
    }

    /**
     * Kind 14: streams one JSON object. One recognised key holds an array with exactly one object,
     * whose keys may give a list of AdConfig2 entries for target and an AdRequestParams for aux;
     * an empty or longer array makes beginObject or endArray throw. Another key holds an array of
     * objects, each read for a tag and an optional JSON object and kept as TaggedJson in extra.
     * Unknown keys are skipped at every level.
     */
    public AdLoader4(JsonReader jsonReader) throws IOException, JSONException {
        this.kind = 14;
        // Defaults leave target empty and extra an empty list when the keys are absent.
        List list = Collections.emptyList();
        ArrayList taggedList = new ArrayList<>();
        jsonReader.beginObject();
        AdRequestParams adRequestParams = null;
        while (jsonReader.hasNext()) {
            String string = jsonReader.nextName();
            if (StringDecoder.decode("").equals(string)) {
                jsonReader.beginArray();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String string2 = jsonReader.nextName();
                    if (StringDecoder.decode("").equals(string2)) {
                        // A repeated configs key replaces the earlier list instead of appending to
                        // it.
                        ArrayList configs = new ArrayList<>();
                        list = configs;
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            configs.add(new AdConfig2(jsonReader));
                        }
                        jsonReader.endArray();
                        continue;
                    }
                    if (string2.equals(StringDecoder.decode(""))) {
                        adRequestParams = new AdRequestParams(jsonReader);
                        continue;
                    }
                    jsonReader.skipValue();
                }
                jsonReader.endObject();
                jsonReader.endArray();
                continue;
            }
            if (!string.equals(StringDecoder.decode(""))) {
                jsonReader.skipValue();
                continue;
            }
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                jsonReader.beginObject();
                String string3 = null;
                JSONObject jSONObject = null;
                while (jsonReader.hasNext()) {
                    String string4 = jsonReader.nextName();
                    if (StringDecoder.decode("").equals(string4)) {
                        // A repeated key in the same entry overwrites the earlier value, so the
                        // last one wins.
                        string3 = jsonReader.nextString();
                        continue;
                    }
                    if (StringDecoder.decode("").equals(string4)) {
                        jSONObject = JsonUtils.readJsonObject(jsonReader);
                        continue;
                    }
                    jsonReader.skipValue();
                }
                // Entries without a tag are dropped; a tag without a JSON object is kept with a
                // null object.
                if (string3 != null) {
                    taggedList.add(new TaggedJson(string3, jSONObject));
                }
                jsonReader.endObject();
            }
            jsonReader.endArray();
        }
        this.extra = taggedList;
        this.target = list;
        // Missing request params are built by parsing a fixed string instead, so aux is set
        // whenever construction finishes.
        this.aux = adRequestParams == null ? new AdRequestParams(new JsonReader(new StringReader(StringDecoder.decode("")))) : adRequestParams;
    }

    /**
     * Kind 16 keeps a ConcurrentHashMap in target for use across threads and the given class in
     * extra.
     */
    public AdLoader4(Class clazz) {
        this.kind = 16;
        this.target = new ConcurrentHashMap<>();
        this.extra = clazz;
    }

    /**
     * Kind 1. The source's name goes into extra, or an empty string on RemoteException. Each
     * IBinder entry is wrapped as an EntryWrapper in aux and other entries are skipped. A
     * RemoteException while listing entries ends the loop but keeps the wrappers already added.
     */
    public AdLoader4(NamedItemSource source) {
        this.kind = 1;
        this.aux = new ArrayList<>();
        this.target = source;
        try {
            if (false) throw new RemoteException();
            this.extra = source.getName();
        }
        catch (RemoteException remoteException) {
            LogUtils.logErrorThrowable("", remoteException);
            this.extra = "";
        }
        try {
            if (false) throw new RemoteException();
            for (Object entry : source.getEntries()) {
                EntryBinder entryBinder = null;
                if (entry instanceof IBinder) {
                    IBinder iBinder = (IBinder) entry;
                    if (iBinder != null) {
                        // queryLocalInterface returns the object itself only for a binder in this
                        // process; otherwise an EntryProxy forwards calls across the binder.
                        IInterface iInterface = iBinder.queryLocalInterface(StringDecoder.decode(""));
                        if (iInterface instanceof EntryBinder) {
                            entryBinder = (EntryBinder) iInterface;
                        } else {
                            entryBinder = new EntryProxy(iBinder);
                        }
                    }
                }
                if (entryBinder != null) {
                    ((List) this.aux).add(new EntryWrapper(entryBinder));
                }
            }
        }
        catch (RemoteException remoteException) {
            LogUtils.logErrorThrowable("", remoteException);
        }
    }

    public AdLoader4(MediationHost host, MediationRequest request, MediationContext context) {
        this.kind = 4;
        this.target = host;
        this.aux = request;
        this.extra = context;
    }

    public AdLoader4(ServiceCallbacks serviceCallbacks) {
        this.kind = 5;
        this.target = serviceCallbacks;
    }

    /**
     * Kind 6: i forwards to the ResultCallback5 held in target.
     */
    public AdLoader4(RtbBannerBridge rtbBannerBridge, ResultCallback5 resultCallback5, ServiceCallbacks serviceCallbacks) {
        this.kind = 6;
        this.extra = rtbBannerBridge;
        this.target = resultCallback5;
        this.aux = serviceCallbacks;
    }

    public AdLoader4(AppModule appModule) {
        this.kind = 7;
        this.extra = appModule;
    }

    /**
     * Kind 11: the relay wraps the event bus, and the forwarder links the relay to the config
     * snapshot's event sink.
     */
    public AdLoader4(ConfigSnapshot configSnapshot, EventBus eventBus) {
        this.kind = 11;
        this.target = configSnapshot;
        AdEventRelay relay = new AdEventRelay(eventBus);
        this.aux = relay;
        EventSink eventSink = ((ConfigSnapshot) this.target).eventSink;
        this.extra = new EventForwarder(relay, eventSink);
    }

    public AdLoader4(RequestConfigurator requestConfigurator, AdWebView adWebView, ValueFuture completer) {
        this.kind = 9;
        this.target = requestConfigurator;
        this.aux = adWebView;
        this.extra = completer;
    }

    public AdLoader4(ParamsBuilder3 paramsBuilder, AdRequest adRequest, EventBus eventBus) {
        this.kind = 8;
        this.target = eventBus;
        this.aux = paramsBuilder;
        this.extra = adRequest;
    }

    public AdLoader4(AdRequestManager manager, LoadCallback callback, SignalRequest signalRequest) {
        this.kind = 12;
        this.extra = manager;
        this.target = callback;
        this.aux = signalRequest;
    }

    /**
     * Kind 13: extra gets a new RemoteConfigParser built with 4, while fetchAd reads only target
     * and aux.
     */
    public AdLoader4(AdServerContext serverContext, Executor executor) {
        this.kind = 13;
        this.extra = new RemoteConfigParser(4);
        this.target = serverContext;
        this.aux = executor;
    }

    public AdLoader4(TaskExecutors executors, Object adContext, List list) {
        this.kind = 15;
        this.extra = executors;
        this.target = adContext;
        this.aux = list;
    }

    public AdLoader4(TaskExecutor2 executor2, RequestHandler requestHandler, Lazy lazyProvider) {
        this.kind = 10;
        this.target = executor2;
        this.aux = requestHandler;
        this.extra = lazyProvider;
    }

    public AdLoader4(TrackExtractor2 trackExtractor2) {
        this.kind = 18;
        this.target = trackExtractor2;
    }

    /**
     * Kind 17: target becomes a new two-slot array holding a LeadingProcessor and then a
     * TrailingProcessor, which are also kept in aux and extra.
     */
    public AdLoader4(ChainProcessor[] processors) {
        this.kind = 17;
        LeadingProcessor leading = new LeadingProcessor();
        TrailingProcessor trailing = new TrailingProcessor();
        System.arraycopy(processors, 0, this.target = new ChainProcessor[2], 0, 0);
        this.aux = leading;
        this.extra = trailing;
        ChainProcessor[] chain = (ChainProcessor[]) this.target;
        chain[0] = leading;
        chain[1] = trailing;
    }

    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so the
        // original throwable, checked or not, propagates unchanged; the declared return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
