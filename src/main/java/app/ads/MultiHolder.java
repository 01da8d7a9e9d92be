/*
 * Holds two untyped slots, value and extra, whose meaning is fixed by the kind code each
 * constructor sets. The many listener callbacks it implements are routed to whatever objects those
 * slots hold for that kind. The kinds include a settable future with a counter; a
 * throwable-to-list map with a reference queue; a byte buffer with its data stream; two
 * measurement clients chosen by a feature flag; and handler-plus-listener pairs that post work to
 * another thread. Methods cast the slots to the types of the kind they serve, so each one is only
 * meaningful on holders built for that kind.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import ads.AdapterResponseInfo;
import ads.overlay.RunnableTask;
import ads.signals.ServiceContainer;
import ads.signals.SignalChain;
import app.ads2.TaskRunner;
import app.util.DataUtils;
import app.util.LogUtils;
import cache.CacheDirSupplier;
import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import app.ads.StringDecoder;

/**
 * Holder whose two slots and shared callbacks are used differently depending on {@link #type}.
 */
@Deprecated
public class MultiHolder implements AdErrorListener, CacheDirSupplier, ResultListener5, AdMeasurementClient,
        ConsentListener, FinishListener {
    /**
     * Kind code set by the constructor. dispatchValue, reportError, reportRequest and postProgress
     * switch on it.
     */
    public final int type;
    /**
     * Primary slot. It is not final because getCacheFile fills it lazily for kind 3.
     */
    public Object value;
    /**
     * Secondary slot. For kinds 4, 12 and 13 the constructor stores its first argument here rather
     * than in value.
     */
    public final Object extra;

    public MultiHolder(int kind) {
        this.type = kind;
        // Code 16 builds the map and queue used by getSuppressedList, with initial capacity 16,
        // load factor 0.75 and concurrency level 10. Code 21 builds a 512-byte buffer with a
        // DataOutputStream writing into it. Any other code builds a SettableFuture with an
        // AtomicInteger starting at 0, plus a DispatchAdapter over this holder that is registered
        // to run on the main executor when the future completes.
        if (kind != 16) {
            if (kind != 21) {
                this.value = new SettableFuture<>();
                this.extra = new AtomicInteger(0);
                SettableFuture future = (SettableFuture) this.value;
                DispatchAdapter adapter = new DispatchAdapter(this);
                TaskExecutor2 executor = ExecutorHolder2.mainExecutor;
                future.addListener(new RunnableTask(future, adapter), executor);
            } else {
                this.value = new ByteArrayOutputStream(512);
                this.extra = new DataOutputStream((ByteArrayOutputStream) this.value);
            }
        } else {
            this.value = new ConcurrentHashMap(16, 0.75f, (int) 10);
            this.extra = new ReferenceQueue();
        }
    }

    /**
     * TextUtils.isEmpty rejects both null and "", so each argument must hold at least one
     * character or an IllegalArgumentException with a decoded message is thrown. The result is a
     * kind-14 holder.
     */
    public static MultiHolder create(String first, String second) {
        String b = StringDecoder.decode("");
        if (TextUtils.isEmpty(first)) {
            throw new IllegalArgumentException(b);
        }
        b = StringDecoder.decode("");
        if (TextUtils.isEmpty(second)) {
            throw new IllegalArgumentException(b);
        }
        return new MultiHolder(first, second);
    }

    /**
     * Writes only the low 32 bits of v, most significant byte first; higher bits are dropped. For
     * example, v = 0x102030405 writes 02 03 04 05.
     */
    public static void writeUnsignedLong(DataOutputStream dataOutputStream, long v) throws IOException {
        dataOutputStream.writeByte(((int) (v >>> 24)) & 0xff);
        dataOutputStream.writeByte(((int) (v >>> 16)) & 0xff);
        dataOutputStream.writeByte(((int) (v >>> 8)) & 0xff);
        dataOutputStream.writeByte(((int) v) & 0xff);
    }

    /**
     * Forwarded to whichever client getDelegate picks at call time. The other measurement
     * callbacks below forward the same way.
     */
    @Override
    public void onAdEventStart(IObjectWrapper iObjectWrapper) {
        getDelegate().onAdEventStart(iObjectWrapper);
    }

    @Override
    public void onAdEventEnd(IObjectWrapper iObjectWrapper) {
        getDelegate().onAdEventEnd(iObjectWrapper);
    }

    /**
     * Kind 16. The method first drains the reference queue and removes each reported reference
     * from the map, so entries for collected throwables do not accumulate. With z false it only
     * looks up and may return null. With z true a missing entry is created.
     */
    public List<Throwable> getSuppressedList(Throwable throwable, boolean z) {
        while (true) {
            Reference poll = ((ReferenceQueue) this.extra).poll();
            if (poll == null) {
                break;
            }
            ((ConcurrentHashMap) this.value).remove(poll);
        }
        // The lookup key has no queue. Only the key stored through putIfAbsent is registered with
        // the queue, so only that key can later be reported for cleanup.
        List list = (List) ((ConcurrentHashMap) this.value).get(new ThrowableReference(throwable, null));
        if (!z) {
            return list;
        }
        if (list != null) {
            return list;
        }
        // Vector is synchronized, so threads sharing the returned list can add to it without extra
        // locking.
        list = new Vector(2);
        List list3 = (List) ((ConcurrentHashMap) this.value)
                .putIfAbsent(new ThrowableReference(throwable, (ReferenceQueue) this.extra), list);
        // putIfAbsent returns the list another thread inserted first. Returning that list keeps
        // exactly one list per throwable.
        return list3 == null ? list : list3;
    }

    @Override
    public void onAdViewAttached(IObjectWrapper iObjectWrapper, View view) {
        getDelegate().onAdViewAttached(iObjectWrapper, view);
    }

    /**
     * The adUnitId argument is replaced by an empty string and s8Key by a decoded constant before
     * forwarding. The other createAd methods make the same substitution.
     */
    @Override
    public IObjectWrapper createAdWithBridge(String str, WebView webView, String adUnitId,
            String s8Key, String bannerType, String adWidth, com.google.android.gms.internal.ads.t_2 adType,
            com.google.android.gms.internal.ads.s_2 listener, String adContentRating) {
        return getDelegate().createAdWithBridge(str, webView,
                "", StringDecoder.decode(""),
                bannerType, adWidth, adType, listener, adContentRating);
    }

    /**
     * Kind 12: value is a Set of ListenerEntry and extra an Executor. The method gets one future
     * per entry, hands the list to a static helper, and chains a PendingCall over the same list
     * and object, run on the executor in extra.
     */
    public ExecutableFuture collectResults(Object object) {
        List arrayList = new ArrayList(((Set) this.value).size());
        for (ListenerEntry listenerEntry : (Set<ListenerEntry>) this.value) {
            ExecutableFuture future = listenerEntry.get();
            // With the timing flag on, the current time is captured before the TimedTask is
            // attached, so the task has that start time when the future completes.
            if (((Boolean) TimingFlags.enabled.get()).booleanValue()) {
                long b = ServiceContainer.INSTANCE.idProvider.currentTimeMillis();
                future.addListener(new TimedTask(listenerEntry, b), ExecutorHolder2.mainExecutor);
            }
            arrayList.add(future);
        }
        return com.google.android.gms.internal.ads.h1_2.n(arrayList).c(new PendingCall(arrayList, object),
                (Executor) this.extra);
    }

    @Override
    public IObjectWrapper createAdSimple(String str, WebView webView, String adUnitId,
            String s8Key, String bannerType) {
        return getDelegate().createAdSimple(str, webView,
                "", StringDecoder.decode(""),
                bannerType);
    }

    /**
     * Kind 20: value is the list of Format and extra the sink array of the same length. Each index
     * i gets a new id, a sink from the throttler, and a copy of format i. The copy is written into
     * extra[i], where dispatchEvent later reads it.
     */
    public void fillRequests(Throttler throttler, EventData eventData) {
        for (int i = 0; i < ((MediaTrackSink[]) this.extra).length; i++) {
            eventData.generateNewId();
            MediaTrackSink trackOutput = throttler.getSlot(eventData.getTrackId(), 3);
            Format format = (Format) ((List) this.value).get(i);
            String str = format.language;
            // Only two decoded values are accepted. A null language never matches and is rejected.
            boolean supported = StringDecoder.decode("").equals(str) || StringDecoder.decode("").equals(str);
            String stringBuilder = new StringBuilder(String.valueOf(str).length()
                    + StringDecoder.decode("").length()).append(StringDecoder.decode("")).append(str).toString();
            if (supported) {
                String str2 = format.id;
                if (str2 == null) {
                    // A format without its own id takes the id eventData produces after
                    // generateNewId.
                    str2 = eventData.getFormatId();
                }
                FormatBuilder formatBuilder = new FormatBuilder();
                formatBuilder.id = str2;
                formatBuilder.language = str;
                formatBuilder.averageBitrate = format.averageBitrate;
                formatBuilder.sampleMimeType = format.sampleMimeType;
                formatBuilder.roleFlags = format.roleFlags;
                formatBuilder.initData = format.initData;
                trackOutput.setFormat(new Format(formatBuilder));
                ((MediaTrackSink[]) this.extra)[i] = trackOutput;
            } else {
                // The message is a decoded prefix plus the rejected value. Sinks filled at earlier
                // indices stay in place.
                throw new IllegalArgumentException(String.valueOf(stringBuilder));
            }
        }
    }

    @Override
    public IObjectWrapper createAdWithOptions(String str, WebView webView, String adUnitId,
            String s8Key, String bannerType, com.google.android.gms.internal.ads.t_2 adType,
            com.google.android.gms.internal.ads.s_2 listener, String adContentRating) {
        return getDelegate().createAdWithOptions(str, webView,
                "", StringDecoder.decode(""),
                bannerType, adType, listener, adContentRating);
    }

    public AdMeasurementClient getDelegate() {
        // The flag is read on every call. True picks the client in value and false the one in
        // extra, so flipping it redirects later calls without rebuilding the holder.
        return ((Boolean) FeatureFlags.instance.store.get(Flags.flagSetting207)).booleanValue()
                ? (AdMeasurementClient) this.value : (AdMeasurementClient) this.extra;
    }

    @Override
    public String getVersionString(Context context) {
        return getDelegate().getVersionString(context);
    }

    public void dispatchEvent(long j, ByteArrayReader parsableByteArray) {
        // Entries remain null until fillRequests has set them.
        DataUtils.parseSeiMessages(j, parsableByteArray, (MediaTrackSink[]) this.extra);
    }

    @Override
    public IObjectWrapper createAdWithTitle(String str, WebView webView, String adUnitId,
            String s8Key, String title, String bannerType) {
        return getDelegate().createAdWithTitle(str, webView,
                "", StringDecoder.decode(""),
                title, bannerType);
    }

    /**
     * Kind 6 hands the object to the ResultCallback3 in value. Kind 8 treats it as an AdWebView
     * and registers the handler in extra under the string in value. Any other kind reports the
     * ChainEntry in value as loaded to the listener of the chain's owner, which matches the slots
     * of kind 13.
     */
    @Override
    public void dispatchValue(Object object) {
        AdWebView adWebView;
        switch (this.type) {
        case 6:
            ((ResultCallback3) this.value).onResult(object);
            return;
        case 8:
            adWebView = (AdWebView) object;
            adWebView.addJavascriptCallback((String) this.value, (ParameterizedHandler) this.extra);
            return;
        default:
            ((ChainBuilder) ((SignalChain) this.extra).owner).listener.onItemLoaded((ChainEntry) this.value);
            return;
        }
    }

    @Override
    public boolean isReady(Context context) {
        return getDelegate().isReady(context);
    }

    public void postProgress(String str, long j, long j2) {
        switch (this.type) {
        case 2:
            ((Handler) this.value).post(new DispatchTask6(this, str));
            break;
        default:
            Handler handler = (Handler) this.value;
            // The other kinds may hold a null handler, as kind 18's constructor allows, and then
            // nothing is posted.
            if (handler != null) {
                ((Handler) this.value).post(new TaskRunner(this, str));
                break;
            }
            break;
        }
    }

    @Override
    public void onAdViewDetached(IObjectWrapper iObjectWrapper, View view) {
        getDelegate().onAdViewDetached(iObjectWrapper, view);
    }

    /**
     * Kind 4 logs the adapter's class name with the response id, name and className. It then calls
     * onCallback, onError and setRepeatMode in that order. A RemoteException from any of them
     * skips the rest and is logged. Other kinds send a single state change through the
     * StateCallback in value.
     */
    @Override
    public void reportRequest(AdapterResponseInfo adapterResponseInfo) {
        switch (this.type) {
        case 4:
            try {
                String canonicalName = ((MediationAdapterWrapper) this.extra).adapter.getClass().getCanonicalName();
                int i = adapterResponseInfo.id;
                String str = adapterResponseInfo.name;
                String str2 = adapterResponseInfo.className;
                // The builder is presized from the string lengths plus 85 for the fixed text and
                // the number.
                LogUtils.logDebug(new StringBuilder(((((String.valueOf(canonicalName).length() + 85) + String.valueOf(str).length())
                        + String.valueOf(str2).length())))
                        .append(canonicalName).append(StringDecoder.decode(""))
                        .append(i).append(StringDecoder.decode("")).append(str)
                        .append(StringDecoder.decode("")).append(str2).toString());
                ((ServiceCallbacks) this.value).onCallback(adapterResponseInfo.toAdResponseInfo());
                ((ServiceCallbacks) this.value).onError(adapterResponseInfo.id, adapterResponseInfo.name);
                ((ServiceCallbacks) this.value).setRepeatMode(adapterResponseInfo.id);
            } catch (RemoteException e) {
                LogUtils.logErrorThrowable("", e);
            }
            return;
        default:
            try {
                ((StateCallback) this.value).onStateChanged(adapterResponseInfo.toAdResponseInfo());
            } catch (RemoteException e2) {
                LogUtils.logErrorThrowable("", e2);
            }
            return;
        }
    }

    /**
     * Kind 15: value stays null and all work goes through the TaggedHolder in extra.
     */
    public void refresh() {
        ((TaggedHolder) this.extra).enqueue(new ClearStateTask(this));
    }

    /**
     * Unlike postProgress's default branch, there is no null check here, so value must hold a
     * Handler.
     */
    public void postVolume(int type, int value, int keyCode, float volume) {
        ((Handler) this.value).post(new DispatchTask5(this, type, value, keyCode, volume));
    }

    /**
     * Registers the future with a new kind-6 holder. That holder's dispatchValue passes a value to
     * callback.onResult, and its reportError calls listener.onCompleted.
     */
    @Deprecated
    public void addListener(ResultCallback3 callback, CompletionListener listener) {
        RunnableTask runnableTask = new RunnableTask(
                (SettableFuture) value, new MultiHolder(callback, listener));
        SettableFuture<Object> settableFuture = (SettableFuture) value;
        TaskExecutor2 executor2 = ExecutorHolder2.mainExecutor;
        settableFuture.delegate.addListener(runnableTask, executor2);
    }

    @Deprecated
    public void cancel() {
        SettableFuture settableFuture = (SettableFuture) this.value;
        Exception exception = new Exception();
        // Completes this holder's future with a plain Exception. The boolean returned by
        // setException goes to SettableFuture.checkState.
        SettableFuture.checkState(settableFuture.delegate.setException(exception));
    }

    public void postUpdate(DecoderCounterSet counters) {
        // Acquiring and releasing the lock makes pending counter updates visible.
        synchronized (counters) {
        }
        // If the handler is null, the update is dropped.
        Handler handler = (Handler) this.value;
        if (handler != null) {
            handler.post(new RunnableTask(this, counters));
        }
    }

    @Deprecated
    public int getCount() {
        return ((AtomicInteger) this.extra).get();
    }

    /**
     * Kind 6 calls onCompleted and ignores the throwable. Kind 8 ignores errors. Any other kind
     * reports the ChainEntry in value as failed, with the throwable, to the chain owner's
     * listener.
     */
    @Override
    public void reportError(Throwable t) {
        switch (this.type) {
        case 6:
            ((CompletionListener) this.extra).onCompleted();
            return;
        case 8:
            return;
        default:
            ((ChainBuilder) ((SignalChain) this.extra).owner).listener.onItemFailed((ChainEntry) this.value, t);
            return;
        }
    }

    /**
     * Kind 10. The method enables or disables the sender, then initializes its delegate: without a
     * context when the session's version is below a numeric flag, otherwise with the context
     * wrapped. For example, with version 3 and a flag of 5, initialize() is called.
     */
    @Override
    public void applyConsent(boolean ok, Context context) throws ConsentException {
        Pipeline pipeline = (Pipeline) this.value;
        EventSink4 flow = (EventSink4) this.extra;
        pipeline.getClass();
        try {
            ((RequestSender) flow.sender).setEnabled(ok);
            if (((AdSession3) pipeline.session).versionNumber
                    < ((Integer) FeatureFlags.instance.store.get(Flags.numberSetting69)).intValue()) {
                RequestSender customTab = (RequestSender) flow.sender;
                customTab.getClass();
                try {
                    customTab.delegate.initialize();
                } catch (Throwable e) {
                    // Any Throwable from initialization is wrapped here, so the outer catch
                    // handles both branches alike.
                    throw new BridgeException(e);
                }
            } else {
                RequestSender customTab = (RequestSender) flow.sender;
                customTab.getClass();
                try {
                    customTab.delegate.initializeWithContext(new ObjectWrapper<>(context));
                } catch (Throwable e) {
                    throw new BridgeException(e);
                }
            }
        } catch (BridgeException e2) {
            LogUtils.logInfo(StringDecoder.decode(""));
            // The original cause is kept, not the BridgeException wrapper.
            throw new ConsentException(e2.getCause());
        }
    }

    @Override
    public void onFinished() {
        // Kind 11: forwards the stored error event to the step's source listener.
        AdLoadingStep adLoadingStep = (AdLoadingStep) this.value;
        AdErrorEvent adErrorEvent = (AdErrorEvent) this.extra;
        ((RemoteListener) adLoadingStep.source).onEvent(adErrorEvent);
    }

    @Override
    public File getCacheFile() {
        // The first call builds the File under the context's cache directory, and later calls
        // reuse it. Constructing a File does not create anything on disk.
        if (value == null) {
            value = new File(((Context) extra).getCacheDir(),
                    StringDecoder.decode(""));
        }
        return (File) value;
    }

    public MultiHolder(Context context) {
        type = 3;
        extra = context;
        value = null;
    }

    public MultiHolder(Handler handler, DecoderListener b) {
        this.type = 2;
        // getClass() serves as a null check, so a null handler throws at construction rather than
        // at posting time.
        handler.getClass();
        this.value = handler;
        this.extra = b;
    }

    public MultiHolder(Handler handler, RendererEventListener listener) {
        type = 17;
        handler.getClass();
        value = handler;
        extra = listener;
    }

    /**
     * The handler is not checked, which is why postProgress's default branch tests for null.
     */
    public MultiHolder(Handler handler, EventMarker eventMarker) {
        type = 18;
        this.value = handler;
        this.extra = eventMarker;
    }

    public MultiHolder(String s, String s0) {
        type = 14;
        this.value = s;
        this.extra = s0;
    }

    public MultiHolder(String string, ParameterizedHandler callback) {
        this.type = 8;
        this.value = string;
        this.extra = callback;
    }

    public MultiHolder(List list) {
        type = 20;
        this.value = list;
        // One sink per format, all null until fillRequests fills them.
        extra = new MediaTrackSink[list.size()];
    }

    public MultiHolder(UUID uuid, byte[] data) {
        type = 19;
        value = uuid;
        extra = data;
    }

    public MultiHolder(Executor executor, Set set) {
        type = 12;
        this.extra = executor;
        this.value = set;
    }

    public MultiHolder(Executor executor, ConfigParser parser) {
        type = 7;
        this.value = executor;
        this.extra = parser;
    }

    /**
     * The callbacks go in value and the wrapper in extra, which is the layout reportRequest case 4
     * reads.
     */
    public MultiHolder(MediationAdapterWrapper wrapper, ServiceCallbacks callbacks) {
        type = 4;
        this.extra = wrapper;
        this.value = callbacks;
    }

    public MultiHolder(StateCallback callback, ServiceCallbacks callbacks) {
        type = 5;
        this.value = callback;
        this.extra = callbacks;
    }

    public MultiHolder(AdMeasurementClient sx, AdMeasurementClient sx1) {
        this.type = 9;
        // getDelegate switches between these two clients.
        this.value = sx;
        this.extra = sx1;
    }

    public MultiHolder(ResultCallback3 callback, CompletionListener listener) {
        type = 6;
        this.value = callback;
        this.extra = listener;
    }

    public MultiHolder(ConfigSnapshot configSnapshot, OptionsHolder options) {
        this.type = 0;
        this.value = configSnapshot;
        this.extra = options;
    }

    public MultiHolder(AdLoadingStep step, AdErrorEvent event) {
        type = 11;
        this.value = step;
        this.extra = event;
    }

    public MultiHolder(Pipeline pipeline, EventSink4 eventSink) {
        type = 10;
        this.value = pipeline;
        this.extra = eventSink;
    }

    public MultiHolder(TaggedHolder holder) {
        // No value is stored; value stays null for this kind.
        type = 15;
        this.extra = holder;
    }

    /**
     * The chain goes in extra and the entry in value, the layout the default branches of
     * dispatchValue and reportError read.
     */
    public MultiHolder(SignalChain chain, ChainEntry item) {
        type = 13;
        this.extra = chain;
        this.value = item;
    }
}
