/*
 * A single class that plays many unrelated roles, chosen by the int kind that each constructor
 * sets. The four untyped slots hold that role's state, and every method casts them to the types
 * its own kind stored there, so calling a method on an instance of another kind fails with
 * ClassCastException or NullPointerException. Some roles share methods and branch on kind: the
 * forwardX methods go through matches for kinds 17 and 18, and handleRequest and fetch split kind
 * 11 from the rest. Other roles form call sequences, such as enqueue then startNext for the serial
 * task queue of kind 14, and park then dispatchNext for the request coalescing of kind 4.
 */
package q6;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import org.json.JSONObject;

import bc.TrackerBuilder;
import app.util.LogUtils;
import dynamic.ObjectWrapper;
import app.ads.AdSession2;
import app.ads.StringDecoder;
import app.ads.FeatureFlags;
import app.ads.Flag;
import app.ads.Flags;
import ads.signals.ServiceContainer;
import app.ads2.AdTaskCallable;
import app.ads2.ClientUtil;
import app.ads2.DispatchTask;
import app.tasks.Task;
import app.ads.*;

public class ConfigStore implements ResultCallback3, JsonSerializable, ResultListener5, EventListener3, MapConsumer, LoadEventListener, EventMarker {
    // Selects which of the merged behaviours this instance performs; the slots below hold that behaviour's state.
    public final int kind;
    /**
     * The meaning of each slot depends only on which constructor ran; find that constructor before
     * reading or changing any slot.
     */
    public Object third;
    public Object fourth;
    public Object first;
    public Object second;

    /**
     * Only kind 14 sets up state here; with any other value all four slots stay null.
     */
    public ConfigStore(int kind) {
        this.kind = kind;
        if (kind != 14) {
            return;
        }
        // For kind 14, third is the FIFO of waiting tasks and fourth is the task now running, with
        // null meaning idle. First is the work queue that backs the pool stored in second.
        this.third = new ArrayDeque();
        this.fourth = null;
        this.first = new LinkedBlockingQueue();
        // Core and maximum size are both 1, so tasks run one at a time. The one-second keep-alive
        // applies only to threads above the core size, so it does not end this worker.
        this.second = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, (BlockingQueue) this.first);
    }

    /**
     * Returns null for null input. Otherwise it builds a message with a fixed device type and the
     * whole byte array as input, serialises it, and encodes it with Base64 flags 11, which is
     * URL_SAFE (8) plus NO_WRAP (2) plus NO_PADDING (1).
     */
    public static String toBase64Message(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        TagBuilder builder = ContentSignalsProto.newBuilder();
        com.google.android.gms.internal.ads.z_2 type = com.google.android.gms.internal.ads.z_2.r;
        // A builder that has already been built is copied, and its flag cleared, before
        // setDeviceType writes straight into builder.instance; the same check appears before each
        // direct write in onEvent.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ContentSignalsProto.setDeviceType(builder.instance, type);
        // The whole array is copied, from offset 0 for bytes.length bytes.
        builder.addInput(ByteString.copyFrom(bytes, 0, bytes.length));
        return Base64.encodeToString(builder.build().toByteArray(), 11);
    }

    /**
     * Passes requestValue and request each to h1_2.b with a decoded string, then request, key and
     * value to h1_2.e, and only after both steps builds a kind-1 instance. In that constructor a
     * null fallback is replaced by m0_2.p.
     */
    public static ConfigStore create(com.google.android.gms.internal.ads.j0_2 requestKey,
            com.google.android.gms.internal.ads.l0_2 requestValue,
            com.google.android.gms.internal.ads.m0_2 request,
            com.google.android.gms.internal.ads.m0_2 fallback, boolean flag) {
        com.google.android.gms.internal.ads.h1_2.b(requestValue, StringDecoder.decode(""));
        com.google.android.gms.internal.ads.h1_2.b(request, StringDecoder.decode(""));
        com.google.android.gms.internal.ads.h1_2.e(request, requestKey, requestValue);
        return new ConfigStore(requestKey, requestValue, request, fallback);
    }

    /**
     * Pairs a new ContextTask, with 0 as its last argument, with ExecutorHolder2.mainExecutor as
     * the executor the pair carries.
     */
    public static final ListenerExecutorPair<AdEventListener> createTask(Context context, AdSession3 session, AdConfig2 config, AdSession2 source) {
        return new ListenerExecutorPair<>(new ContextTask(context, session, config, source, 0), ExecutorHolder2.mainExecutor);
    }

    /**
     * Kind 2. Invokes a no-argument method, found by decoded name, on the target in first, then
     * records the elapsed milliseconds under code 3001 with the CallbackLogger in fourth. Any
     * exception, including one thrown while recording the timing, is rethrown as
     * ErrorCodeException2 with code 2003. Because the method is synchronized, reflective calls on
     * one instance never overlap.
     */
    public synchronized void reflectRun() throws ErrorCodeException2 {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            this.first.getClass().getDeclaredMethod(StringDecoder.decode("")).invoke(this.first);
            ((CallbackLogger) this.fourth).recordTiming(3001, System.currentTimeMillis() - currentTimeMillis);
        } catch (Exception e) {
            throw new ErrorCodeException2(2003, e);
        }
    }

    /**
     * A null or non-Integer result throws during the cast or the unboxing, and that exception is
     * also wrapped, here with code 2006.
     */
    public synchronized int reflectInt() throws ErrorCodeException2 {
        try {
            return (Integer) this.first.getClass().getDeclaredMethod(StringDecoder.decode("")).invoke(this.first);
        } catch (Exception e) {
            throw new ErrorCodeException2(2006, e);
        }
    }

    /**
     * Unlike the other reflective calls this one never throws. On failure it records the elapsed
     * time and the exception under code 2007 and returns null, so callers must handle a null
     * result.
     */
    public synchronized byte[] reflectBytes(Map<String, String> headers, Map<String, Object> extras) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Class target = this.first.getClass();
            Class[] types = {Map.class, Map.class};
            return (byte[]) target.getDeclaredMethod(StringDecoder.decode(""), types).invoke(this.first, null, extras);
        } catch (Exception e) {
            ((CallbackLogger) this.fourth).recordError(2007, System.currentTimeMillis() - currentTimeMillis, e);
            return null;
        }
    }

    /**
     * Kind 5. Registers the source, listener task and future under a fresh id, then sends a JSON
     * object holding that id and the converted payload to the bridge under source.functionName. On
     * any failure the future is failed with the exception, the error is logged, and onFinished
     * runs; on success onFinished is not called here.
     */
    @Override
    public void onResult(Object result) {
        AsyncResult bridge = (AsyncResultImpl) result;
        ConfigSource source = (ConfigSource) this.fourth;
        ListenerTask listenerTask = (ListenerTask) this.first;
        Object payload = this.second;
        SettableFuture future = (SettableFuture) this.third;
        try {
            ClientUtil clientUtil = ServiceContainer.INSTANCE.deviceInfo;
            // A random UUID gives each call its own registry key, so concurrent calls do not
            // overwrite each other's entries.
            String callbackId = UUID.randomUUID().toString();
            RequestRegistry.INSTANCE.register(callbackId, new CallbackPair(source, listenerTask, future));
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(""), callbackId);
            object.put(StringDecoder.decode(""), ((JsonConverter) source.converter).toJson(payload));
            bridge.writeJsonString((String) source.functionName, object);
        } catch (Exception e) {
            // Because of the finally block, onFinished runs even if checkState or the logging
            // throws.
            try {
                SettableFuture.checkState(future.delegate.setException(e));
                LogUtils.logErrorThrowable(StringDecoder.decode(""), e);
            } finally {
                listenerTask.onFinished();
            }
        }
    }

    /**
     * matches must run before the cast of second, because it may replace second with a bundle for
     * the new window and period; both switch branches rely on that order.
     */
    @Override
    public void forwardStart(int windowIndex, Object2 periodId, QueuedEvent event, MultiTypeHolder data) {
        switch (this.kind) {
            case 17:
                if (matches(windowIndex, periodId)) {
                    ((EventBundle) this.second).forwardStart(event, data);
                    return;
                }
                return;
            default:
                if (matches(windowIndex, periodId)) {
                    ((EventBundle) this.second).forwardStart(event, data);
                    return;
                }
                return;
        }
    }

    /**
     * When ClientUtil.isUrlAllowed returns true, no work is sent: an already-failed future holding
     * CodedException(1) takes the place of the real one. Kind 11 submits an AdTaskCallable to the
     * executor in first. Every other kind shares one connection future, which is started at most
     * once.
     */
    public ExecutableFuture handleRequest(LoadRequest request) {
        switch (this.kind) {
            case 11: {
                String url = request.url;
                ClientUtil clientUtil = ServiceContainer.INSTANCE.deviceInfo;
                ExecutableFuture future;
                if (ClientUtil.isUrlAllowed(url)) {
                    CodedException failure = new CodedException(1);
                    future = new com.google.android.gms.internal.ads.i1_2<>(failure);
                } else {
                    future = com.google.android.gms.internal.ads.h1_2.i(((TaskExecutor2) this.first).submit(new AdTaskCallable(this, request)),
                            ExecutionException.class, ExceptionCauseMapper.INSTANCE, (TaskExecutor2) this.second);
                }
                Class failureType = CodedException.class;
                // getCallingUid reports the caller of the current binder call only on this thread,
                // so it is read now and captured in the handler instead of being read later inside
                // a callback.
                int callingUid = Binder.getCallingUid();
                return com.google.android.gms.internal.ads.h1_2.i(future, failureType, new CallingUidHandler(this, request, callingUid), (TaskExecutor2) this.second);
            }
            default: {
                String url = request.url;
                ClientUtil clientUtil = ServiceContainer.INSTANCE.deviceInfo;
                ExecutableFuture future;
                if (ClientUtil.isUrlAllowed(url)) {
                    CodedException failure = new CodedException(1);
                    future = new com.google.android.gms.internal.ads.i1_2<>(failure);
                } else {
                    // Under connection.lock, only the first request sets started, stores its
                    // request, connects and adds the DispatchTask listener. Later requests get the
                    // same future, so their own LoadRequest is never stored.
                    ConnectionCallbacks2 connection = (ConnectionCallbacks2) this.third;
                    synchronized (connection.lock) {
                        if (connection.started) {
                            future = connection.future;
                        } else {
                            connection.started = true;
                            connection.request = request;
                            connection.client.connect();
                            SettableFuture result = connection.future;
                            DispatchTask task = new DispatchTask(connection);
                            TaskExecutor2 executor = ExecutorHolder2.mainExecutor;
                            result.delegate.addListener(task, executor);
                            future = connection.future;
                        }
                    }
                }
                int callingUid = Binder.getCallingUid();
                app.ads.FutureUtil2 wrapped = app.ads.FutureUtil2.from(future);
                Flag timeout = Flags.timeoutSeconds;
                // The flag value is read as an Integer and passed as seconds, together with the
                // scheduler in first. Any Throwable, not only CodedException, then goes to the
                // calling-uid handler.
                return com.google.android.gms.internal.ads.h1_2.i((app.ads.FutureUtil2) com.google.android.gms.internal.ads.h1_2.j(wrapped,
                        ((Integer) FeatureFlags.instance.store.get(timeout)).intValue(), TimeUnit.SECONDS, (ScheduledExecutorService) this.first),
                        Throwable.class, new CallingUidHandler(this, request, callingUid, null), (TaskExecutor2) this.second);
            }
        }
    }

    /**
     * Kind 7. Writes a named object holding an inner object with label and value, then the map
     * entries, then the payload if one is present. It begins with name(), so the writer must
     * already be inside an open object.
     */
    @Override
    public void writeJson(JsonWriter jsonWriter) throws IOException {
        String label = (String) this.first;
        String value = (String) this.second;
        Map entries = (Map) this.third;
        byte[] payload = (byte[]) this.fourth;
        Object defaults = JsonHelper.DEFAULT;
        jsonWriter.name(StringDecoder.decode("")).beginObject();
        jsonWriter.name(StringDecoder.decode("")).beginObject();
        jsonWriter.name(StringDecoder.decode("")).value(label);
        jsonWriter.name(StringDecoder.decode("")).value(value);
        // The inner object is closed before writeMap, so the map entries land in the outer object
        // and not beside label and value.
        jsonWriter.endObject();
        JsonHelper.writeMap(jsonWriter, entries);
        if (payload != null) {
            // Base64 flag 0 is DEFAULT, which pads the output and breaks lines every 76
            // characters.
            jsonWriter.name(StringDecoder.decode("")).value(Base64.encodeToString(payload, 0));
        }
        jsonWriter.endObject();
    }

    @Override
    public void forwardFinish(int windowIndex, Object2 periodId, MultiTypeHolder data) {
        switch (this.kind) {
            case 17:
                if (matches(windowIndex, periodId)) {
                    ((EventBundle) this.second).forwardFinish(data);
                    return;
                }
                return;
            default:
                if (matches(windowIndex, periodId)) {
                    ((EventBundle) this.second).forwardFinish(data);
                    return;
                }
                return;
        }
    }

    /**
     * Kind 8. Hands the map, the handler list and the path to the client's dispatch. The Uri in
     * third is read only by logFailure.
     */
    @Override
    public void commitMap(Object object) {
        Map map = (Map) object;
        WebViewClientHolder client = (WebViewClientHolder) this.fourth;
        List handlers = (List) this.first;
        String path = (String) this.second;
        int state = WebViewClientHolder.DEFAULT_STATE;
        client.dispatch(map, handlers, path);
    }

    /**
     * Kind 0. Builds one record from the label, latency, code, error details and lookup info. When
     * the extendedLogging flag is true it goes to the EventSink in fourth; otherwise the tracker
     * in third builds and sends it, with one fixed action entry added. Each optional value, such
     * as an absent error, extracted text, lookup result or version, is simply left out when null.
     * For example, a latency of 250 is stored as the string "250".
     */
    public void logEvent(UserSettings settings, AdConfig2 config, int code, @Nullable BridgeClient error, long latency) {
        Flag<Boolean> extendedLogging = Flags.extendedLogging;
        if (FeatureFlags.instance.store.get(extendedLogging).booleanValue()) {
            EventRecord record = EventRecord.create(StringDecoder.decode(""));
            record.addSection(settings);
            record.params.put(StringDecoder.decode(""), config.label);
            String latencyKey = StringDecoder.decode("");
            String latencyValue = String.valueOf(latency);
            record.params.put(latencyKey, latencyValue);
            String codeKey = StringDecoder.decode("");
            String codeValue = Integer.toString(code);
            record.params.put(codeKey, codeValue);
            if (error != null) {
                String errorCodeKey = StringDecoder.decode("");
                String errorCodeValue = Integer.toString(error.clientConfig.major);
                record.params.put(errorCodeKey, errorCodeValue);
                // The RegexExtractor in first pulls text from the error message, and a null result
                // adds no entry.
                String extracted = ((RegexExtractor) this.first).extract(error.getMessage());
                if (extracted != null) {
                    String extractedKey = StringDecoder.decode("");
                    record.params.put(extractedKey, extracted);
                }
            }
            // Results come from the ConfigLookup in second, keyed by config.lookupKey; the primary
            // and secondary versions are each checked for null on their own.
            ResponseInfo info = ((ConfigLookup) this.second).lookup(config.lookupKey);
            if (info != null) {
                String infoKey = StringDecoder.decode("");
                String key = info.key;
                record.params.put(infoKey, key);
                VersionInfo primary = info.primary;
                if (primary != null) {
                    String primaryKey = StringDecoder.decode("");
                    String primaryValue = primary.toString();
                    record.params.put(primaryKey, primaryValue);
                }
                VersionInfo secondary = info.secondary;
                if (secondary != null) {
                    String secondaryKey = StringDecoder.decode("");
                    String secondaryValue = secondary.toString();
                    record.params.put(secondaryKey, secondaryValue);
                }
            }
            ((EventSink) this.fourth).record(record);
            // This return keeps a call from recording through both paths.
            return;
        }
        // Tracker path. It writes the same parameters as above, plus the fixed action entry that
        // only this path adds.
        TrackerBuilder builder = ((AnalyticsTracker) this.third).newBuilder();
        builder.addSection(settings);
        ((Map<String, String>) builder.params).put(StringDecoder.decode(""), config.label);
        String actionKey = StringDecoder.decode("");
        String actionValue = StringDecoder.decode("");
        ((Map<String, String>) builder.params).put(actionKey, actionValue);
        String latencyKey = StringDecoder.decode("");
        String latencyValue = String.valueOf(latency);
        ((Map<String, String>) builder.params).put(latencyKey, latencyValue);
        String codeKey = StringDecoder.decode("");
        String codeValue = Integer.toString(code);
        ((Map<String, String>) builder.params).put(codeKey, codeValue);
        if (error != null) {
            String errorCodeKey = StringDecoder.decode("");
            String errorCodeValue = Integer.toString(error.clientConfig.major);
            ((Map<String, String>) builder.params).put(errorCodeKey, errorCodeValue);
            String extracted = ((RegexExtractor) this.first).extract(error.getMessage());
            if (extracted != null) {
                String extractedKey = StringDecoder.decode("");
                ((Map<String, String>) builder.params).put(extractedKey, extracted);
            }
        }
        ResponseInfo info = ((ConfigLookup) this.second).lookup(config.lookupKey);
        if (info != null) {
            String infoKey = StringDecoder.decode("");
            String key = info.key;
            ((Map<String, String>) builder.params).put(infoKey, key);
            VersionInfo primary = info.primary;
            if (primary != null) {
                String primaryKey = StringDecoder.decode("");
                String primaryValue = primary.toString();
                ((Map<String, String>) builder.params).put(primaryKey, primaryValue);
            }
            VersionInfo secondary = info.secondary;
            if (secondary != null) {
                String secondaryKey = StringDecoder.decode("");
                String secondaryValue = secondary.toString();
                ((Map<String, String>) builder.params).put(secondaryKey, secondaryValue);
            }
        }
        builder.send();
    }

    /**
     * Kind 14. A task starts at once only when nothing is running. Nothing here starts the
     * following task: startNext has to be called again when the current one ends, or the queue
     * stalls.
     */
    public void enqueue(CallbackWebViewTask task) {
        task.callback = this;
        ((ArrayDeque) this.third).add(task);
        if (((CallbackWebViewTask) this.fourth) == null) {
            startNext();
        }
    }

    /**
     * Kind 16. Extends buildSnapshot with readiness, request id, policy flags and size. These come
     * from the primary task's result when that task succeeded, and otherwise from the value
     * primarySource returns; primarySource is called in both cases.
     */
    public Map<String, Object> buildInfo() {
        Map<String, Object> snapshot = buildSnapshot();
        StateHolder holder = (StateHolder) this.second;
        Task task = (Task) holder.primaryTask;
        BoxWriter info = ((StateSource) holder.primarySource).get();
        if (task.isSuccessful()) {
            info = (BoxWriter) task.getResult();
        }
        String readyKey = StringDecoder.decode("");
        Boolean ready = ((Task2) this.first).isReady();
        // The cast relies on buildSnapshot returning a HashMap.
        HashMap<String, Object> values = (HashMap) snapshot;
        values.put(readyKey, ready);
        values.put(StringDecoder.decode(""), info.getRequestId());
        values.put(StringDecoder.decode(""), info.getPolicy().flags);
        values.put(StringDecoder.decode(""), info.getSize());
        return snapshot;
    }

    /**
     * Forwards the error, with its exception and canceled flag, only when matches accepts the
     * window and period. The cast of second follows matches for the same reason as in
     * forwardStart.
     */
    @Override
    public void forwardError(int windowIndex, Object2 periodId, QueuedEvent event, MultiTypeHolder data, IOException exception, boolean wasCanceled) {
        switch (this.kind) {
            case 17:
                if (matches(windowIndex, periodId)) {
                    ((EventBundle) this.second).forwardError(event, data, exception, wasCanceled);
                    return;
                }
                return;
            default:
                if (matches(windowIndex, periodId)) {
                    ((EventBundle) this.second).forwardError(event, data, exception, wasCanceled);
                    return;
                }
                return;
        }
    }

    /**
     * A success is dropped when matches rejects the period, for example a kind-17 period whose
     * sequence number is not in the list.
     */
    @Override
    public void forwardSuccess(int windowIndex, Object2 periodId, QueuedEvent event, MultiTypeHolder data) {
        switch (this.kind) {
            case 17:
                if (matches(windowIndex, periodId)) {
                    ((EventBundle) this.second).forwardSuccess(event, data);
                    return;
                }
                return;
            default:
                if (matches(windowIndex, periodId)) {
                    ((EventBundle) this.second).forwardSuccess(event, data);
                    return;
                }
                return;
        }
    }

    /**
     * Kind 10. Sets the version on the default options, attaches them to config, builds a scope
     * with the stored name and policy, attaches it, and finally sets the tag. Each direct write to
     * an .instance is preceded by the copy-if-built check.
     */
    @Override
    public void onEvent(CallbackConfig config) {
        com.google.android.gms.internal.ads.i_2 version = (com.google.android.gms.internal.ads.i_2) this.first;
        String name = (String) this.second;
        CallbackInfo policy = (CallbackInfo) this.third;
        String tag = (String) this.fourth;
        ProtoBuilder options = config.getDefault().build();
        if (options.isBuilt) {
            options.copyOnWrite();
            options.isBuilt = false;
        }
        ConfigMessage.setVersion(options.instance, version);
        config.setOptions(options);
        ScopeProto scope = config.instance.getDefaultInstance().build();
        if (scope.isBuilt) {
            scope.copyOnWrite();
            scope.isBuilt = false;
        }
        ScopeMessage.setName(scope.instance, name);
        if (scope.isBuilt) {
            scope.copyOnWrite();
            scope.isBuilt = false;
        }
        ScopeMessage.setPolicy(scope.instance, policy);
        config.setScope(scope);
        if (config.isBuilt) {
            config.copyOnWrite();
            config.isBuilt = false;
        }
        StringUtil.setTag(config.instance, tag);
    }

    /**
     * The service is taken from the LazyHolder in fourth on every call. Kind 11 uses the cached
     * fetch, and every other kind fetches all signals.
     */
    public ExecutableFuture fetch(LoadRequest request, int attempt) {
        switch (this.kind) {
            case 11:
                return ((AdSignalService) ((LazyHolder) this.fourth).get()).fetchWithCache(request, attempt);
            default:
                return ((AdSignalService) ((LazyHolder) this.fourth).get()).fetchAllSignals(request, attempt);
        }
    }

    /**
     * Kind 4. Called when a request finishes. It removes the key's entry; if requests were
     * waiting, the first is handed to the queue in third and the rest are put back, so the key
     * stays marked in flight. A null or empty list leaves the key removed, so the next park for
     * that key goes ahead. For example, a→[r2, r3] sends r2 and leaves a→[r3].
     */
    public synchronized void dispatchNext(QueuedRequest<?> request) {
        String cacheKey = request.getCacheKey();
        List waiting = (List) ((Map) this.first).remove(cacheKey);
        if (waiting != null && !waiting.isEmpty()) {
            if (DebugLog.DEBUG) {
                Object[] args = {Integer.valueOf(waiting.size()), cacheKey};
                DebugLog.logVerbose(StringDecoder.decode(""), args);
            }
            QueuedRequest next = (QueuedRequest) waiting.remove(0);
            ((Map) this.first).put(cacheKey, waiting);
            synchronized (next.lock) {
                next.owner = this;
            }
            try {
                ((BlockingQueue) this.third).put(next);
            } catch (InterruptedException e) {
                Object[] args = {e.toString()};
                DebugLog.logError(StringDecoder.decode(""), args);
                Thread.currentThread().interrupt();
                CacheWorker worker = (CacheWorker) this.second;
                worker.quit = true;
                worker.interrupt();
            }
        }
    }

    public void startNext() {
        // The polled task, or null when the queue is empty, becomes fourth. A null fourth marks
        // the queue as idle, so a later enqueue starts work again.
        AsyncTask task = (CallbackWebViewTask) (this.fourth = (CallbackWebViewTask) ((ArrayDeque) this.third).poll());
        if (task != null) {
            task.executeOnExecutor((ThreadPoolExecutor) this.second);
        }
    }

    @Override
    public void forwardRetry(int windowIndex, Object2 periodId, QueuedEvent event, MultiTypeHolder data) {
        switch (this.kind) {
            case 17:
                if (matches(windowIndex, periodId)) {
                    ((EventBundle) this.second).forwardRetry(event, data);
                    return;
                }
                return;
            default:
                if (matches(windowIndex, periodId)) {
                    ((EventBundle) this.second).forwardRetry(event, data);
                    return;
                }
                return;
        }
    }

    /**
     * Returns true when a request with the same cache key is already in flight; the request is
     * then queued behind it and the caller must not process it. Otherwise it marks the key in
     * flight with a null list and returns false. containsKey is needed because that null value
     * means in flight with no waiters. Example: r1 returns false (a→null), r2 returns true
     * (a→[r2]); dispatchNext(r1) sends r2 and leaves a→[]; dispatchNext(r2) removes a.
     */
    public synchronized boolean park(QueuedRequest<?> request) {
        String cacheKey = request.getCacheKey();
        if (((Map) this.first).containsKey(cacheKey)) {
            List waiting = (List) ((Map) this.first).get(cacheKey);
            if (waiting == null) {
                waiting = new ArrayList();
            }
            request.addMarker(StringDecoder.decode(""));
            waiting.add(request);
            ((Map) this.first).put(cacheKey, waiting);
            if (DebugLog.DEBUG) {
                Object[] args = {cacheKey};
                DebugLog.logDebug(StringDecoder.decode(""), args);
            }
            return true;
        }
        ((Map) this.first).put(cacheKey, null);
        synchronized (request.lock) {
            request.owner = this;
        }
        if (DebugLog.DEBUG) {
            Object[] args = {cacheKey};
            DebugLog.logDebug(StringDecoder.decode(""), args);
        }
        return false;
    }

    /**
     * Passes one Map to a decoded method on the target. The map holds a new Throwable, which
     * captures the current call stack, a null entry, and the motion event. Timing is recorded
     * under code 3003, and any failure is rethrown with code 2005.
     */
    public synchronized void reportTouch(String str, MotionEvent motionEvent) throws ErrorCodeException2 {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            HashMap map = new HashMap<>();
            Throwable trace = new Throwable();
            map.put(StringDecoder.decode(""), trace);
            map.put(StringDecoder.decode(""), null);
            map.put(StringDecoder.decode(""), motionEvent);
            Class target = this.first.getClass();
            Class[] types = {Map.class};
            target.getDeclaredMethod(StringDecoder.decode(""), types).invoke(this.first, map);
            ((CallbackLogger) this.fourth).recordTiming(3003, System.currentTimeMillis() - currentTimeMillis);
        } catch (Exception e) {
            throw new ErrorCodeException2(2005, e);
        }
    }

    /**
     * Returns a fresh copy on every call, so callers cannot change the array stored in second; it
     * returns null when second is unset.
     */
    public byte[] copyBytes() {
        byte[] bytes = (byte[]) this.second;
        if (bytes == null) {
            return null;
        }
        return Arrays.copyOf(bytes, bytes.length);
    }

    public Map<String, Object> buildSnapshot() {
        HashMap<String, Object> values = new HashMap<>();
        StateHolder holder = (StateHolder) this.second;
        Task task = (Task) holder.secondaryTask;
        BoxWriter fallback = ((StateSource) holder.secondarySource).get();
        BoxWriter info = task.isSuccessful() ? (BoxWriter) task.getResult() : fallback;
        values.put(StringDecoder.decode(""), ((Task2) this.first).getName());
        values.put(StringDecoder.decode(""), ((Task2) this.first).isCancelled());
        values.put(StringDecoder.decode(""), info.getTimestamp());
        values.put(StringDecoder.decode(""), ((ScreenStateReceiver) this.fourth).screenOn);
        Throwable trace = new Throwable();
        values.put(StringDecoder.decode(""), trace);
        return values;
    }

    @Override
    public void logFailure(Throwable error) {
        // String.valueOf turns a null Uri into "null" instead of throwing.
        String uri = String.valueOf((Uri) this.third);
        int length = uri.length();
        LogUtils.logWarning(new StringBuilder(length + 33).append(StringDecoder.decode(""))
                .append(uri).toString());
    }

    /**
     * Uses no slot state, so it works on an instance of any kind.
     */
    public AsyncListener newGroup(Set<ListenerExecutorPair<AdEventListener>> set) {
        return new AsyncListener(set);
    }

    /**
     * A null result fails during unboxing and is wrapped with code 2001, like any reflection
     * failure.
     */
    public synchronized boolean reflectBoolean() throws ErrorCodeException2 {
        try {
            return ((Boolean) this.first.getClass().getDeclaredMethod(StringDecoder.decode("")).invoke(this.first)).booleanValue();
        } catch (Exception e) {
            throw new ErrorCodeException2(2001, e);
        }
    }

    /**
     * Decides whether an event for this window and period belongs to this source, and re-targets
     * the cached event bundles when it does. A null periodId always matches, with a null resolved
     * id. Kind 17 looks for a list entry with the same sequence number and pairs holder.uid with
     * the period's uid, then shifts the window by indexOffset. Other kinds resolve the id through
     * the factory in fourth.
     */
    public boolean matches(int windowIndex, Object2 periodId) {
        int kind = this.kind;
        Object2 resolved = null;
        switch (kind) {
            case 17: {
                if (periodId != null) {
                    ListHolder holder = (ListHolder) this.first;
                    for (int i = 0; i < holder.entries.size(); i++) {
                        if (holder.entries.get(i).sequenceNumber == periodId.sequenceNumber) {
                            Object uid = periodId.uid;
                            resolved = periodId.withUid(Pair.create(holder.uid, uid));
                            break;
                        }
                    }
                    if (resolved == null) {
                        return false;
                    }
                }
                // For example, windowIndex 2 with indexOffset 3 gives 5, the index used for both
                // bundles.
                int index = windowIndex + ((ListHolder) this.first).indexOffset;
                EventBundle events = (EventBundle) this.second;
                // A bundle is rebuilt only when its window or period differs, so consecutive
                // events for the same target reuse the cached bundles.
                if (events.windowIndex != index || !ByteUtils.areEqual(events.periodId, resolved)) {
                    this.second = ((StateProvider) this.fourth).primaryEvents.derive(index, resolved);
                }
                EventBundle otherEvents = (EventBundle) this.third;
                if (otherEvents.windowIndex != index || !ByteUtils.areEqual(otherEvents.periodId, resolved)) {
                    this.third = ((StateProvider) this.fourth).secondaryEvents.deriveSecondary(index, resolved);
                }
                return true;
            }
            default: {
                if (periodId != null) {
                    resolved = ((ProviderFactory) this.fourth).resolveId(this.first, periodId);
                    if (resolved == null) {
                        return false;
                    }
                }
                EventBundle events = (EventBundle) this.second;
                if (events.windowIndex != windowIndex || !ByteUtils.areEqual(events.periodId, resolved)) {
                    EventBundle primary = ((ProviderFactory) this.fourth).primaryEvents;
                    this.second = new EventBundle(primary.listeners, windowIndex, resolved, 0);
                }
                EventBundle otherEvents = (EventBundle) this.third;
                if (otherEvents.windowIndex != windowIndex || !ByteUtils.areEqual(otherEvents.periodId, resolved)) {
                    EventBundle secondary = ((ProviderFactory) this.fourth).secondaryEvents;
                    // The last constructor argument is 0 for the primary bundle and 1 for the
                    // secondary one.
                    this.third = new EventBundle(secondary.listeners, windowIndex, resolved, 1);
                }
                return true;
            }
        }
    }

    /**
     * Kind 13. Tries to create the adapter and register it by name; a RemoteException is only
     * logged, and getAdapter then supplies whatever adapter is registered. Signals are then
     * collected with the options and the first element of extras, which must exist and be a
     * Bundle. The returned future is the one handed to the SignalCallback.
     */
    @Override
    public ExecutableFuture start() {
        IdProvider provider = (IdProvider) this.first;
        String adapterName = (String) this.second;
        List extras = (List) this.third;
        Bundle options = (Bundle) this.fourth;
        SettableFuture<JSONObject> future = new SettableFuture<>();
        AdapterRegistry registry = provider.registry;
        try {
            SignalAdapter adapter = registry.factory.create(adapterName);
            registry.adapters.put(adapterName, adapter);
        } catch (RemoteException e) {
            LogUtils.logErrorThrowable(StringDecoder.decode(""), e);
        }
        SignalAdapter adapter = provider.registry.getAdapter(adapterName);
        SignalCallback callback = new SignalCallback(adapterName, adapter, future);
        Context context = provider.context;
        adapter.collectSignals(new ObjectWrapper<>(context), provider.parameters, options, (Bundle) extras.get(0), provider.config.request, callback);
        return future;
    }

    public ConfigStore(View view, AdWebView webView, ViewDataExtractor extractor, PlacementConfig placementConfig) {
        this.kind = 9;
        this.second = view;
        this.fourth = webView;
        this.first = extractor;
        this.third = placementConfig;
    }

    public ConfigStore(com.google.android.gms.internal.ads.i_2 version, String name, CallbackInfo policy, String tag) {
        this.kind = 10;
        this.first = version;
        this.second = name;
        this.third = policy;
        this.fourth = tag;
    }

    /**
     * A null fallback is replaced by m0_2.p, so second is never null for kind 1.
     */
    public ConfigStore(com.google.android.gms.internal.ads.j0_2 requestKey, com.google.android.gms.internal.ads.l0_2 requestValue,
            com.google.android.gms.internal.ads.m0_2 request, com.google.android.gms.internal.ads.m0_2 fallback) {
        this.kind = 1;
        this.third = requestKey;
        this.fourth = requestValue;
        this.first = request;
        if (fallback == null) {
            this.second = com.google.android.gms.internal.ads.m0_2.p;
        } else {
            this.second = fallback;
        }
    }

    /**
     * Kind 2 keeps the reflection target in first and the CallbackLogger in fourth; all the
     * reflective methods rely on these two slots.
     */
    public ConfigStore(Object target, TokenSource tokenSource, ConfigStore parent, CallbackLogger callbackLogger) {
        this.kind = 2;
        this.first = target;
        this.second = tokenSource;
        this.third = parent;
        this.fourth = callbackLogger;
    }

    /**
     * The array is copied, so later changes by the caller do not reach this instance; a null array
     * throws NullPointerException at bytes.length.
     */
    public ConfigStore(Object target, byte[] bytes, com.google.android.gms.internal.ads.p1_2 params,
            com.google.android.gms.internal.ads.q1_2 results) {
        this.kind = 15;
        this.first = target;
        this.second = Arrays.copyOf(bytes, bytes.length);
        this.third = params;
        this.fourth = results;
    }

    /**
     * Unlike kind 15, the payload is stored without a copy, so changes the caller makes later
     * appear in writeJson output.
     */
    public ConfigStore(String label, String value, Map entries, byte[] payload) {
        this.kind = 7;
        this.first = label;
        this.second = value;
        this.third = entries;
        this.fourth = payload;
    }

    /**
     * Kind 12 keeps the scheduler in first, which handleRequest uses for its time limit, and the
     * connection in third.
     */
    public ConfigStore(ScheduledExecutorService executorService, TaskExecutor2 executor, ConnectionCallbacks2 connection, LazyHolder service) {
        this.kind = 12;
        this.first = executorService;
        this.second = executor;
        this.third = connection;
        this.fourth = service;
    }

    /**
     * Both new arrays have items.size entries, and all start false.
     */
    public ConfigStore(ParcelableItems items, boolean[] flags) {
        this.kind = 3;
        this.first = items;
        this.second = flags;
        int size = items.size;
        this.third = new boolean[size];
        this.fourth = new boolean[size];
    }

    public ConfigStore(ConfigSource source, ListenerTask listenerTask, Object payload, SettableFuture future) {
        this.kind = 5;
        this.fourth = source;
        this.first = listenerTask;
        this.second = payload;
        this.third = future;
    }

    public ConfigStore(WebViewClientHolder client, List handlers, String path, Uri uri) {
        this.kind = 8;
        this.fourth = client;
        this.first = handlers;
        this.second = path;
        this.third = uri;
    }

    public ConfigStore(IdProvider provider, String adapterName, List extras, Bundle options) {
        this.kind = 13;
        this.first = provider;
        this.second = adapterName;
        this.third = extras;
        this.fourth = options;
    }

    public ConfigStore(RegexExtractor extractor, ConfigLookup lookup, AnalyticsTracker tracker, EventSink sink) {
        this.kind = 0;
        this.first = extractor;
        this.second = lookup;
        this.third = tracker;
        this.fourth = sink;
    }

    public ConfigStore(Task2 task, StateHolder holder, SnapshotSource snapshotSource, ScreenStateReceiver receiver) {
        this.kind = 16;
        this.first = task;
        this.second = holder;
        this.third = snapshotSource;
        this.fourth = receiver;
    }

    /**
     * Kind 11 submits work to the executor in first, and second runs the exception mapping and
     * handlers.
     */
    public ConfigStore(TaskExecutor2 backgroundExecutor, TaskExecutor2 executor, SettingsHolder settings, LazyHolder service) {
        this.kind = 11;
        this.first = backgroundExecutor;
        this.second = executor;
        this.third = settings;
        this.fourth = service;
    }

    /**
     * Starts from the provider's own bundles; matches replaces them once an event targets another
     * window or period.
     */
    public ConfigStore(StateProvider provider, ListHolder holder) {
        this.kind = 17;
        this.fourth = provider;
        this.second = provider.primaryEvents;
        this.third = provider.secondaryEvents;
        this.first = holder;
    }

    /**
     * The map begins empty, so the first park for each key returns false.
     */
    public ConfigStore(CacheWorker worker, BlockingQueue queue, ResponseDispatcher dispatcher, byte[] unused) {
        this.kind = 4;
        this.first = new HashMap();
        this.fourth = dispatcher;
        this.second = worker;
        this.third = queue;
    }

    /**
     * The starting bundles are for window 0 with a null period, so an event with those values
     * needs no new bundle.
     */
    public ConfigStore(ProviderFactory factory, Object uid) {
        this.kind = 18;
        this.fourth = factory;
        this.second = factory.primaryEvents.derive(0, null);
        this.third = factory.secondaryEvents.deriveSecondary(0, null);
        this.first = uid;
    }
}
