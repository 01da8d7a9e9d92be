/*
 * One class carries many unrelated behaviours, and the constructor used fixes `kind` and fills the
 * three untyped fields that each method casts back to the type its behaviour expects. The
 * behaviours are a truncated block-cipher MAC, extractor sniffing, writing samples through a
 * timestamp adjuster, ad load success and failure handling under a holder's lock, failure
 * reporting to remote callbacks, queuing or dispatching string payloads, and printing a linked
 * chain of values. Calling a method on an instance built for another kind gives a
 * ClassCastException when a field is cast. For the sample writer, prepareSource must run before
 * writeSampleData, because it supplies the adjuster and sink that writeSampleData reads.
 */
package app.ads;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.io.EOFException;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import app.ads2.ClientUtil;
import app.ads2.DispatchTask;
import app.ads2.ErrorTask;
import app.ads2.TaskRunner;
import app.ads2.WorkItemRunnable;
import ads.overlay.RunnableTask;
import app.util.LogUtils;
import ads.errors.AdResponseInfo;
import ads.mediation.SampleSink;
import ads.mediation.ServiceCallbacksHolder;
import ads.signals.ServiceContainer;
import app.holder.ValueHolder;
import crypto.CmacSubkeys;
import support.ErrorCodes;
import support.TextConcat;
import text.Strings;

/**
 * Each interface method either switches on `kind` or assumes one layout of fields, so a new
 * behaviour needs its own constructor and its own case.
 */
public final class TaskHandler implements ResultListener5, SampleSink, EventHandler, ThrowingFunction, BytesTransform, SourcePreparer {
    // Selects which of the behaviours below this instance implements.
    public final int kind;
    /**
     * The roles of owner, target and source differ per kind. For the MAC kind they are the first
     * subkey, the second subkey and the key; for the extractor kind they are the output, the
     * chosen extractor and the candidate array.
     */
    public Object owner;
    public Object target;
    public Object source;

    /**
     * For any kind but 18, one new ValueHolder becomes both owner and target and the label becomes
     * source, which is the layout toString reads for kind 16. Kind 18 instead keeps a Format whose
     * mime type is the label, for the sample-writing path.
     */
    public TaskHandler(String label, int kind) {
        this.kind = kind;
        if (kind != 18) {
            target = owner = new ValueHolder(19);
            source = label;
            return;
        }
        FormatBuilder builder = new FormatBuilder();
        builder.mimeType = label;
        source = new Format(builder);
    }

    // CMAC over the input with the derived subkeys, truncated to the requested length.
    @Override
    public final byte[] transform(byte[] digest, int outputLength) throws GeneralSecurityException {
        // The tag is cut from one 16-byte cipher block, so it can never be longer than 16 bytes. A
        // request for 20 bytes is rejected before any cipher work is done.
        if (outputLength > 16) {
            throw new InvalidAlgorithmParameterException(Strings.decode(""));
        }
        Cipher cipher = CipherRegistry.CIPHER.getInstance(Strings.decode(""));
        // Mode 1 is Cipher.ENCRYPT_MODE, and the key is the SecretKeySpec built by the byte[]
        // constructor.
        cipher.init(1, (SecretKey) this.source);
        int dataLength = digest.length;
        // An empty input still counts as one block. For example, 20 bytes gives ceil(20/16)=2
        // blocks, 32 bytes gives 2 blocks and 0 bytes gives max(1,0)=1 block.
        int blockCount = Math.max(1, (int) Math.ceil((double) dataLength / 16.0));
        byte[] lastBlock;
        // A complete final block is XORed with the first subkey held in owner. A short or empty
        // final block is padded and XORed with the second subkey held in target. For 32 bytes,
        // bytes 16..31 use owner; for 20 bytes, bytes 16..19 are padded and use target.
        if (blockCount * 16 == dataLength) {
            lastBlock = ByteUtils.xorRange(digest, (blockCount - 1) * 16, (byte[]) this.owner, 0, 16);
        } else {
            lastBlock = ByteUtils.xor(CmacSubkeys.padded(Arrays.copyOfRange(digest, (blockCount - 1) * 16, dataLength)), (byte[]) this.target);
        }
        // Chaining starts from an all-zero block, and the loop encrypts every block except the
        // last, each XORed with the previous cipher output.
        byte[] state = new byte[16];
        for (int i = 0; i < blockCount - 1; i++) {
            state = cipher.doFinal(ByteUtils.xorRange(state, 0, digest, i * 16, 16));
        }
        // The prepared last block is XORed with the chained state, encrypted once more and cut to
        // outputLength bytes.
        return Arrays.copyOf(cipher.doFinal(ByteUtils.xor(lastBlock, state)), outputLength);
    }

    @Override
    public Object apply(Object input) {
        // The input must be the SQLiteDatabase. The database, statement and context are handed to
        // a WorkItemRunnable on the store's executor, so the work runs later and the method
        // returns null at once.
        app.ads.DispatchTask store = (app.ads.DispatchTask) this.source;
        ComicContext context = (ComicContext) this.owner;
        String statement = (String) this.target;
        SQLiteDatabase database = (SQLiteDatabase) input;
        store.executor.execute(new WorkItemRunnable(database, statement, context));
        return null;
    }

    @Override
    public final void prepareSource(TimestampAdjuster timestampAdjuster, Throttler throttler, EventData eventData) {
        // The adjuster kept here is what writeSampleData reads, which is why this call has to come
        // first.
        this.owner = timestampAdjuster;
        // A fresh id is generated before getTrackId is read, so the slot requested belongs to the
        // new id, with 5 passed as the second argument.
        eventData.generateNewId();
        this.target = throttler.getSlot(eventData.getTrackId(), 5);
        ((MediaTrackSink) this.target).setFormat((Format) this.source);
    }

    @Override
    public final void writeSampleData(ByteArrayReader reader) {
        com.google.android.gms.internal.ads.c_2.e((TimestampAdjuster) this.owner);
        int sdkVersion = RuntimeInfo.VERSION;
        long offsetUs = ((TimestampAdjuster) this.owner).getOffsetUs();
        // The sample time starts as the same sentinel that marks an unset offset below. It is
        // written as-is if the adjuster has neither timestamp.
        long sampleTimeUs = -9223372036854775807L;
        // While the adjuster has no offset yet, the whole call is skipped and the reader's bytes
        // are left unread.
        if (offsetUs == -9223372036854775807L) {
            return;
        }
        Format format = (Format) this.source;
        // The format is rebuilt and re-sent to the sink only when the offset changes. The new
        // Format replaces source, so later calls with the same offset skip this step.
        if (offsetUs != format.tileCountVertical) {
            FormatBuilder builder = new FormatBuilder(format);
            builder.subsampleOffsetUs = offsetUs;
            Format updated = new Format(builder);
            this.source = updated;
            ((MediaTrackSink) this.target).setFormat(updated);
        }
        // Everything left in the reader is appended as a single sample, and that size is reused
        // for the metadata below.
        int bytesLeft = reader.bytesLeft();
        ((MediaTrackSink) this.target).appendSample(reader, bytesLeft, 0);
        MediaTrackSink sink = (MediaTrackSink) this.target;
        TimestampAdjuster adjuster = (TimestampAdjuster) this.owner;
        // Both timestamp fields are read under the adjuster's monitor so they come from one
        // consistent state. A known last timestamp plus the offset wins, for example 1000 + 500 =
        // 1500. Otherwise the first timestamp is used unless it is Long.MAX_VALUE.
        synchronized (adjuster) {
            long lastSampleUs = adjuster.lastSampleTimestampUs;
            if (lastSampleUs != -9223372036854775807L) {
                sampleTimeUs = adjuster.timestampOffsetUs + lastSampleUs;
            } else {
                long firstSampleUs = adjuster.firstSampleTimestampUs;
                if (firstSampleUs != Long.MAX_VALUE) {
                    sampleTimeUs = firstSampleUs;
                }
            }
        }
        // Metadata covers the sample just appended: bytesLeft bytes at offset 0, with flag value 1
        // and no crypto data.
        sink.writeSampleMetadata(sampleTimeUs, 1, bytesLeft, 0, null);
    }

    /**
     * The first call with a non-null result caches the extractor in target, and later calls return
     * it straight away without sniffing or calling init again.
     */
    public Extractor detectExtractor(RandomAccessMarker extractorInput, Uri uri) throws IOException, InterruptedException {
        Extractor detected = (Extractor) this.target;
        if (detected != null) {
            return detected;
        }
        // Candidates are tried in array order and the first one whose sniff returns true wins. An
        // EOFException during sniffing counts as no match.
        for (Extractor extractor : (Extractor[]) this.source) {
            try {
                if (!extractor.sniff(extractorInput)) {
                    continue;
                }
                this.target = extractor;
            } catch (EOFException eofException) {
                continue;
            } finally {
                // The peek position is reset after every attempt, including the winning one and
                // one that hit EOF, so the next candidate or the chosen extractor starts reading
                // from the beginning.
                extractorInput.peekPosition = 0;
            }
            break;
        }
        Extractor found = (Extractor) this.target;
        // When no candidate matches, the message lists the simple class names of all candidates
        // joined by a separator and is thrown together with the uri. An empty array gives an empty
        // list.
        if (found == null) {
            Extractor[] extractors = (Extractor[]) this.source;
            int version = ClientUtilConstants.VERSION;
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < extractors.length; i++) {
                names.append(extractors[i].getClass().getSimpleName());
                if (i < extractors.length - 1) {
                    names.append(Strings.decode(""));
                }
            }
            String list = names.toString();
            String message = TextConcat.wrap("", new StringBuilder(String.valueOf(list).length() + 58), list, "");
            throw new UriKey(message, uri);
        }
        // init runs only on the call that first finds an extractor, because the cached path
        // returns at the top.
        found.init((ExtractorOutput) this.owner);
        return (Extractor) this.target;
    }

    @Override
    public final void finishPreparation(boolean prepared) {
        // The prepared flag is not read. The overlay is applied only when both the overlay info
        // and the controller exist, and the factory is then always completed with its own pending
        // value.
        HostConfig hostConfig = (HostConfig) this.source;
        AdWebView adWebView = (AdWebView) this.owner;
        ExtractorFactory extractorFactory = (ExtractorFactory) this.target;
        if (hostConfig.details.overlayInfo != null && adWebView.getOverlayController() != null) {
            adWebView.getOverlayController().applyOverlay(hostConfig.details.overlayInfo);
        }
        extractorFactory.complete(extractorFactory.pending);
    }

    @Override
    public final void handleEvent(Object event) {
        // Kinds 0, 12, 13 and 14 handle a loaded ad while holding the monitor of the holder in
        // target. Every other kind falls to the default branch and treats the event as a string
        // payload.
        switch (this.kind) {
            case 0: {
                LoadedAd ad = (ProviderAd) event;
                // The forwarder is set on the ad's listener set before the listener is told of the
                // load, so events raised during onLoaded already reach it. Afterwards a task is
                // queued and the forwarder is also notified directly.
                synchronized ((ProviderHolder) this.target) {
                    EventRegistry events = ad.holder.events;
                    AdEventForwarder forwarder = ((ProviderHolder) this.target).forwarder;
                    ((ListenerSet) events.listeners).adEventForwarder = forwarder;
                    ((ListenerWrapper) this.source).onLoaded(ad);
                    Executor executor = ((ProviderHolder) this.target).executor;
                    executor.execute(new TaskRunnable(((ProviderHolder) this.target).forwarder));
                    ((ProviderHolder) this.target).forwarder.onAdLoaded();
                    return;
                }
            }
            case 12: {
                LoadedAd ad = (LoadedAd) event;
                synchronized ((AdLoaderHolder) this.target) {
                    // Here the listener is added, the load is reported, and the follow-up
                    // DispatchTask goes to the background executor, all inside the lock.
                    ad.holder.events.addListener((EventForwarder) ((AdLoaderHolder) this.target).config.eventForwarder);
                    ((ListenerWrapper) this.source).onLoaded(ad);
                    ((AdLoaderHolder) this.target).executors.background().execute(new DispatchTask(this));
                    return;
                }
            }
            case 13: {
                ViewAd ad = (ViewAd) event;
                synchronized ((AdLoader2) this.target) {
                    ((AdLoader2) this.target).pendingRequest = null;
                    ((AdLoader2) this.target).container.removeAllViews();
                    if (ad.getView() != null) {
                        ViewParent parent = ad.getView().getParent();
                        // Android's addView throws when a view already has a parent. A view still
                        // attached elsewhere is therefore logged with its item label, empty when
                        // there is no item, and detached first.
                        if (parent instanceof ViewGroup) {
                            String label = "";
                            AdItem item = ad.item;
                            if (item != null) {
                                label = item.label;
                            }
                            LogUtils.logWarning(new StringBuilder(String.valueOf(label).length() + 78)
                                    .append(Strings.decode(""))
                                    .append(label)
                                    .append(Strings.decode(""))
                                    .toString());
                            ((ViewGroup) parent).removeView(ad.getView());
                        }
                    }
                    Flag<Boolean> flag = Flags.VIEW_LOADER_CALLBACKS;
                    FeatureFlags flags = FeatureFlags.instance;
                    // The same flag is read again before queuing the task, and the same value
                    // gates both the listener wiring and the executor work.
                    if (flags.store.get(flag).booleanValue()) {
                        EventRegistry events = ad.holder.events;
                        events.addListener(((AdLoader2) this.target).eventForwarder);
                        ViewEventForwarder viewForwarder = ((AdLoader2) this.target).viewEventForwarder;
                        ((ListenerSet) events.listeners).viewEventForwarder = viewForwarder;
                    }
                    ((AdLoader2) this.target).container.addView(ad.getView());
                    ((ListenerWrapper) this.source).onLoaded(ad);
                    if (flags.store.get(flag).booleanValue()) {
                        Executor executor = ((AdLoader2) this.target).executor;
                        EventForwarder forwarder = ((AdLoader2) this.target).eventForwarder;
                        executor.execute(new TaskRunnable(forwarder));
                    }
                    ((AdLoader2) this.target).tracker.setState(ad.getStatus());
                    return;
                }
            }
            case 14: {
                LoadedAd ad = (ControllerAd) event;
                synchronized ((ControllerHolder) this.target) {
                    ((ControllerHolder) this.target).pendingRequest = null;
                    Flag<Boolean> flag = Flags.CONTROLLER_CALLBACKS;
                    FeatureFlags flags = FeatureFlags.instance;
                    if (flags.store.get(flag).booleanValue()) {
                        EventRegistry events = ad.holder.events;
                        events.addListener(((ControllerHolder) this.target).eventForwarder);
                        AdEventForwarder forwarder = ((ControllerHolder) this.target).adEventForwarder;
                        ((ListenerSet) events.listeners).adEventForwarder = forwarder;
                    }
                    ((ListenerWrapper) this.source).onLoaded(ad);
                    if (flags.store.get(flag).booleanValue()) {
                        ((ControllerHolder) this.target).executor.execute(new TaskRunner(this));
                        ((ControllerHolder) this.target).executor.execute(new TaskRunnable(this));
                    }
                    return;
                }
            }
            default: {
                String payload = (String) event;
                // With offline mode off the payload is dispatched at once. With it on, the payload
                // is stored through the database instead, together with the current time, the
                // version code and a connectivity value of 2 if connected or 1 if not.
                if (!((AdWebView) this.source).getSettings().offlineEnabled) {
                    ((TaskDispatcher) this.owner).dispatch(payload);
                } else {
                    RequestParams params = new RequestParams(ServiceContainer.INSTANCE.idProvider.currentTimeMillis(),
                            ((AdWebView) this.source).getVersionInfo().versionCode, payload,
                            ClientUtil.isNetworkConnected(((AdWebView) this.source).getContext()) ? 2 : 1);
                    app.ads.DispatchTask store = (app.ads.DispatchTask) this.target;
                    store.executeOnDatabase(new androidx.appcompat.widget.z_2(store, params));
                }
                return;
            }
        }
    }

    public final AdRequestParams getConfig() {
        // This serves the kind-8 layout, where source holds the request whose response carries the
        // config in its aux field.
        return (AdRequestParams) ((AdRequest) this.source).response.aux;
    }

    @Override
    public final void onMessage(AdResponseInfo adResponseInfo) {
        // Kind 3 logs the adapter class name, code, message and domain, then sends three failure
        // callbacks in order. A RemoteException from any of them skips the ones after it and is
        // only logged. Every other kind sends one onFailure to an OverlayListener in source.
        switch (kind) {
            case 3:
                try {
                    String canonicalName = ((ServiceCallbacksHolder) owner).getClass().getCanonicalName();
                    int code = adResponseInfo.code;
                    String message = adResponseInfo.message;
                    String domain = adResponseInfo.domain;
                    int capacity = String.valueOf(canonicalName).length() + 85 + String.valueOf(message).length()
                            + String.valueOf(domain).length();
                    LogUtils.logDebug(new StringBuilder(capacity).append(canonicalName)
                            .append(Strings.decode("")).append(code)
                            .append(Strings.decode("")).append(message)
                            .append(Strings.decode("")).append(domain).toString());
                    ((ServiceCallbacks) this.source).onFailure(adResponseInfo.toParcel());
                    ((ServiceCallbacks) this.source).onFailureWithMessage(adResponseInfo.code, adResponseInfo.message);
                    ((ServiceCallbacks) this.source).onFailureWithCode(adResponseInfo.code);
                } catch (RemoteException remoteException) {
                    LogUtils.logErrorThrowable("", remoteException);
                }
                return;
            default:
                try {
                    ((OverlayListener) this.source).onFailure(adResponseInfo.toParcel());
                } catch (RemoteException remoteException) {
                    LogUtils.logErrorThrowable("", remoteException);
                }
                return;
        }
    }

    public final String getLabel() {
        // Whatever the kind, target is returned as the label; the kind-8 constructor never stores
        // null there.
        switch (this.kind) {
            case 2:
                return (String) this.target;
            default:
                return (String) this.target;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            // The chain is walked from owner.next, so the holder in owner acts only as a head and
            // its own value is never printed. No separator goes before the first element, and a
            // null value prints as "null".
            case 16: {
                StringBuilder stringBuilder = new StringBuilder(32);
                stringBuilder.append((String) this.source);
                stringBuilder.append('{');
                ValueHolder node = ((ValueHolder) this.owner).next;
                String separator = "";
                while (node != null) {
                    Object value = node.value;
                    stringBuilder.append(separator);
                    if (value != null && value.getClass().isArray()) {
                        // Wrapping the array in Object[] lets deepToString print an array of any
                        // type. Trimming the outer brackets, for example turning "[[1, 2]]" into
                        // "[1, 2]" for an int array, leaves only the array's own text.
                        String text = Arrays.deepToString(new Object[]{value});
                        stringBuilder.append(text, 1, text.length() - 1);
                    } else {
                        stringBuilder.append(value);
                    }
                    node = node.next;
                    separator = Strings.decode("");
                }
                return stringBuilder.append('}').toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        switch (this.kind) {
            case 0: {
                ProviderHolder providerHolder = (ProviderHolder) this.target;
                // The loader state may be absent. Then the error parcel is built without request
                // info, and the failure goes to the forwarder plus a reset of the state listeners
                // instead of an error event and a queued task.
                AbstractFactory proto = providerHolder.loaderState.getState();
                AdParcelable adParcelable;
                if (proto == null) {
                    adParcelable = ErrorCodes.fromThrowable(throwable, null);
                } else {
                    adParcelable = ErrorCodes.fromThrowable(throwable, proto.getRequest().requestInfo);
                }
                synchronized (providerHolder) {
                    if (proto != null) {
                        proto.getEvents().dispatch(new ErrorEvent(adParcelable, 0));
                        providerHolder.executor.execute(new RunnableTask(this, adParcelable, null));
                    } else {
                        providerHolder.forwarder.onAdFailed(adParcelable);
                        providerHolder.build((ViewRequest) this.owner).getComponents().getEventHub().listeners
                                .dispatch(StateListener2::onReset);
                    }
                    // Reporting the crash and telling the listener it failed happen for both
                    // paths, and they happen after the event or forwarder has been notified.
                    CrashReporter.report(adParcelable.code, throwable, Strings.decode(""));
                    ((ListenerWrapper) this.source).onFailed();
                    return;
                }
            }
            case 12: {
                // Unlike the other ad kinds, this path takes no lock. The error event and queued
                // Record run before reporting.
                AdParcelable adParcelable = ErrorCodes.fromThrowable(throwable, ((ProviderRef) this.owner).getRequest().requestInfo);
                ((ProviderRef) this.owner).getEvents().dispatch(new ErrorEvent(adParcelable, 0));
                ((AdLoaderHolder) this.target).executors.background().execute(new Record(this, adParcelable));
                CrashReporter.report(adParcelable.code, throwable, Strings.decode(""));
                ((ListenerWrapper) this.source).onFailed();
                return;
            }
            case 13: {
                // The pending request is cleared under the lock, the tracker is set to 60 whatever
                // the flag, and the queued RunnableTask depends on the view-loader flag.
                AdParcelable adParcelable = ErrorCodes.fromThrowable(throwable, ((ViewProvider2) this.owner).getRequest().requestInfo);
                synchronized ((AdLoader2) this.target) {
                    ((AdLoader2) this.target).pendingRequest = null;
                    ((ViewProvider2) this.owner).getEvents().dispatch(new ErrorEvent(adParcelable, 0));
                    if (FeatureFlags.instance.store.get(Flags.VIEW_LOADER_CALLBACKS).booleanValue()) {
                        ((AdLoader2) this.target).executor.execute(new RunnableTask(this, adParcelable));
                    }
                    ((AdLoader2) this.target).tracker.setState(60);
                    CrashReporter.report(adParcelable.code, throwable, Strings.decode(""));
                    ((ListenerWrapper) this.source).onFailed();
                    return;
                }
            }
            case 14: {
                // This mirrors kind 13 without a tracker. When the controller flag is set, an
                // ErrorTask and a Record are queued in that order on the same executor.
                AdParcelable adParcelable = ErrorCodes.fromThrowable(throwable, ((ProviderRef2) this.owner).getRequest().requestInfo);
                synchronized ((ControllerHolder) this.target) {
                    ((ControllerHolder) this.target).pendingRequest = null;
                    ((ProviderRef2) this.owner).getEvents().dispatch(new ErrorEvent(adParcelable, 0));
                    if (FeatureFlags.instance.store.get(Flags.CONTROLLER_CALLBACKS).booleanValue()) {
                        ((ControllerHolder) this.target).executor.execute(new ErrorTask(this, adParcelable));
                        ((ControllerHolder) this.target).executor.execute(new Record(this, adParcelable, null));
                    }
                    CrashReporter.report(adParcelable.code, throwable, Strings.decode(""));
                    ((ListenerWrapper) this.source).onFailed();
                    return;
                }
            }
            default:
                // Kinds other than 0, 12, 13 and 14 ignore errors completely.
                return;
        }
    }

    /**
     * This sets up the kind-3 branch of onMessage, where owner supplies the class name for the log
     * and source receives the three failure callbacks.
     */
    public TaskHandler(ResultListenerHolder holder, ServiceCallbacks callbacks, ServiceCallbacksHolder adapter) {
        this.kind = 3;
        this.target = holder;
        this.source = callbacks;
        this.owner = adapter;
    }

    /**
     * This sets up the default branch of onMessage, which sends a single failure to the
     * OverlayListener in source.
     */
    public TaskHandler(Inner inner, OverlayListener overlayListener, ServiceCallbacks callbacks) {
        this.kind = 4;
        this.target = inner;
        this.source = overlayListener;
        this.owner = callbacks;
    }

    /**
     * This is the layout for the default branch of handleEvent: the web view settings choose
     * between dispatching and storing, and target is the store used when offline.
     */
    public TaskHandler(AdWebView adWebView, TaskDispatcher taskDispatcher, app.ads.DispatchTask taskStore) {
        this.kind = 15;
        this.source = adWebView;
        this.owner = taskDispatcher;
        this.target = taskStore;
    }

    /**
     * The session, timestamp and label are only stored here; no method shown reads the kind-6
     * layout.
     */
    public TaskHandler(MetricsSession session, Long timestamp, String label) {
        this.kind = 6;
        this.target = session;
        this.source = timestamp;
        this.owner = label;
    }

    /**
     * The strategy ends up in target for every kind, and owner and source stay null.
     */
    public TaskHandler(Strategy strategy, int kind) {
        this.kind = kind;
        if (kind != 7) {
            this.target = strategy;
            return;
        }
        this.target = strategy;
    }

    /**
     * This layout is what finishPreparation casts back: host config, web view and factory.
     */
    public TaskHandler(HostConfig hostConfig, AdWebView adWebView, ExtractorFactory extractorFactory) {
        this.kind = 10;
        this.source = hostConfig;
        this.owner = adWebView;
        this.target = extractorFactory;
    }

    /**
     * This is the layout apply needs: a store whose executor runs the work, plus the context and
     * the statement.
     */
    public TaskHandler(app.ads.DispatchTask taskStore, ComicContext context, String statement) {
        this.kind = 11;
        this.source = taskStore;
        this.owner = context;
        this.target = statement;
    }

    /**
     * Kind 12 is read by both handleEvent and onError, with owner supplying the request info and
     * events used on failure.
     */
    public TaskHandler(AdLoaderHolder adLoaderHolder, ListenerWrapper listener, ProviderRef providerRef) {
        this.kind = 12;
        this.target = adLoaderHolder;
        this.source = listener;
        this.owner = providerRef;
    }

    /**
     * Kind 13 pairs a view loader with the provider used for failure events in onError.
     */
    public TaskHandler(AdLoader2 adLoader2, ListenerWrapper listener, ViewProvider2 viewProvider2) {
        this.kind = 13;
        this.target = adLoader2;
        this.source = listener;
        this.owner = viewProvider2;
    }

    /**
     * Kind 14 pairs a controller holder with the provider used for failure events in onError.
     */
    public TaskHandler(ControllerHolder controllerHolder, ListenerWrapper listener, ProviderRef2 providerRef2) {
        this.kind = 14;
        this.target = controllerHolder;
        this.source = listener;
        this.owner = providerRef2;
    }

    /**
     * Kind 0 keeps the ViewRequest in owner, which onError builds components from when there is no
     * loader state.
     */
    public TaskHandler(ProviderHolder providerHolder, ListenerWrapper listener, ViewRequest viewRequest) {
        this.kind = 0;
        this.target = providerHolder;
        this.source = listener;
        this.owner = viewRequest;
    }

    public TaskHandler(AdRequest adRequest, AdConfig2 adConfig2, String label) {
        this.kind = 8;
        this.source = adRequest;
        this.owner = adConfig2;
        // A null label is replaced here, so getLabel never returns null for this kind.
        this.target = label == null ? Strings.decode("") : label;
    }

    /**
     * These three are only stored for kind 9 and are not read by any method shown.
     */
    public TaskHandler(TaskDispatcher2 taskDispatcher2, TaskRunnerConfig taskRunnerConfig, ResultCallback resultCallback) {
        this.kind = 9;
        this.source = taskDispatcher2;
        this.owner = taskRunnerConfig;
        this.target = resultCallback;
    }

    // Derives the two CMAC subkeys from the encrypted zero block.
    public TaskHandler(byte[] keyBytes) throws GeneralSecurityException {
        this.kind = 17;
        // The key length is checked before the key spec and cipher are created, so a bad size
        // fails fast.
        CipherParams.validateKeySize(keyBytes.length);
        this.source = new SecretKeySpec(keyBytes, Strings.decode(""));
        Cipher cipher = CipherRegistry.CIPHER.getInstance(Strings.decode(""));
        cipher.init(1, (SecretKey) this.source);
        // The first subkey is kept in owner and doubled again into target, which matches how
        // transform picks owner for full final blocks and target for padded ones.
        byte[] firstSubkey = CmacSubkeys.doubleBlock(cipher.doFinal(new byte[16]));
        this.owner = firstSubkey;
        this.target = CmacSubkeys.doubleBlock(firstSubkey);
    }

    public TaskHandler(Extractor[] extractorArray, ExtractorOutput extractorOutput) {
        // Target is left null so that the first detectExtractor call sniffs the candidates and
        // then caches the winner.
        this.kind = 1;
        this.source = extractorArray;
        this.owner = extractorOutput;
    }
}
