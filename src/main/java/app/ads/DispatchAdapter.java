/*
 * Routes many unrelated callback interfaces through one class. The constructor that is called
 * stores a target object and a type code, and each callback either switches on the type or simply
 * casts target, then forwards the event to that target. Callbacks that do not switch assume the
 * adapter was built with the matching target class, so calling them on an adapter built for
 * another target fails with a ClassCastException. Some pairs of calls share state on the target.
 * onPause and onResume save and restore a scheduler's remaining delay. onSuccess and release
 * attach and detach a listener on a session or connection manager under that manager's lock.
 */
package app.ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;

import dynamic.ObjectWrapper;
import lifecycle.PauseResumeListener;
import app.util.LogUtils;
import ads.signals.AdLifecycleListener;
import ads.signals.ServiceContainer;
import ads.signals.SignalChain;
import app.ads.StringDecoder;
import tasks.ResultCollector;
import app.ads2.TaskRunner;
import util.KeyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;

public final class DispatchAdapter implements ResultListener5, ComponentResolver, CompletionListener, PauseResumeListener, Listener2, AdLifecycleListener, RequestLoader, ThrowingLoader, ConsentListener, AdListener2, MapConsumer, AdContext, StateCallback, StoredValueSource {
    // Selects the kind of target and which behaviour each callback has.
    public final int type;
    /**
     * The object the callbacks act on. Its class depends on which constructor ran, so every cast
     * below relies on the type code matching it.
     */
    public Object target;

    /**
     * Builds an adapter from a raw type code. Every code except 3 targets the shared CacheManager
     * instance; code 3 leaves target null.
     */
    public DispatchAdapter(int i) {
        this.type = i;
        if (i != 3) {
            this.target = CacheManager.INSTANCE;
        }
    }

    /**
     * Assembles a signal chain from six new components. One of them is an adapter of type 9
     * wrapping a SignalOption.
     */
    public static final SignalChain createAdapter() {
        return new SignalChain(new SignalSource(), new SignalFilter(), new DispatchAdapter(new SignalOption(2)), new SignalMode(2), new SignalSetting(4), new SignalFlag(1));
    }

    /**
     * Stores the connection listener on the target manager and notifies it at once. Holding the
     * manager's monitor keeps this from interleaving with release, which clears the same field
     * under the same lock.
     */
    private final void assignResult(Object o) {
        ConnectionListener listener = (ConnectionListener) o;
        synchronized ((ConnectionManager) this.target) {
            ConnectionManager manager = (ConnectionManager) this.target;
            manager.listener = listener;
            manager.listener.onConnected();
            return;
        }
    }

    @Override
    public void onPause() {
        // Requires a WebViewFactory target (type 17). The hasPendingDelay flag makes a second
        // onPause before onResume a no-op, so the saved remainder is not overwritten.
        DelayedTaskScheduler scheduler = ((WebViewFactory) this.target).executor;
        synchronized (scheduler) {
            if (!scheduler.hasPendingDelay) {
                // Cancel the scheduled task and keep the delay that was left.
                ScheduledFuture scheduledFuture = scheduler.scheduledTask;
                if (scheduledFuture != null && !scheduledFuture.isCancelled()) {
                    scheduler.scheduledTask.cancel(true);
                    // The remainder is the scheduled moment minus now. For example, a task
                    // scheduled for 10000 ms and paused at 7500 ms saves 2500 ms.
                    scheduler.pendingDelayMillis = scheduler.scheduledAtMillis - scheduler.clock.currentTimeMillis();
                } else {
                    // -1 records that no live task existed, so onResume will not reschedule
                    // anything.
                    scheduler.pendingDelayMillis = -1L;
                }
                scheduler.hasPendingDelay = true;
            }
        }
    }

    @Override
    public void accept(Object o) {
        // Passes the stored target to listener o, using the interface chosen by type: 13 sends an
        // error, 14 sends an init with a Context, 15 sends a response and 16 sends a resource. Any
        // other code treats the target as playback state and passes its key and value as a pair.
        switch (type) {
            case 13: {
                InitException exception = (InitException) this.target;
                ((ErrorListener) o).onError(exception);
                return;
            }
            case 14: {
                Context context = (Context) this.target;
                ((ContextLifecycle) o).onInit(context);
                return;
            }
            case 15: {
                ServerResponse response = (ServerResponse) this.target;
                ((ResponseListener) o).onResponse(response);
                return;
            }
            case 16: {
                ResourceInfo resource = (ResourceInfo) this.target;
                ((ResourceListener) o).onResource(resource);
                return;
            }
            default: {
                PlaybackInfo info = (PlaybackInfo) this.target;
                // The cast needs the stored PlaybackInfo to also be a PlaybackState; the type 27
                // constructor is the one that stores a PlaybackInfo.
                PlaybackState state = (PlaybackState) info;
                ((PairListener) o).onPair(new ValuePair(state.key, state.value));
                return;
            }
        }
    }

    @Override
    public void onResume() {
        DelayedTaskScheduler scheduler = ((WebViewFactory) this.target).executor;
        synchronized (scheduler) {
            // Acts only after an onPause that set the flag, so an onResume without a pause does
            // nothing.
            if (scheduler.hasPendingDelay) {
                // Reschedule with the delay that was left when paused.
                if (scheduler.pendingDelayMillis > 0L && scheduler.scheduledTask.isCancelled()) {
                    scheduler.rescheduleMillis(scheduler.pendingDelayMillis);
                }
                scheduler.hasPendingDelay = false;
            }
        }
    }

    /**
     * Requires a StateHolder target (type 11). When no listener is set, the call does nothing.
     */
    public void notifyState(boolean state, long time) {
        StateListener listener = ((StateHolder) target).stateListener;
        if (listener != null) {
            listener.onStateChanged(state, time);
        }
    }

    @Override
    public void onSuccess(Object o) {
        // Handles success per type. Codes without a case fall through to assignResult, which needs
        // a ConnectionManager target.
        switch (this.type) {
            case 1: {
                String result = (String) o;
                // Both this branch and the type 1 branch of onFailure lock the adapter, so only
                // one of them records the task's outcome at a time.
                synchronized (this) {
                    LoadTask task = (LoadTask) this.target;
                    task.completed = true;
                    // Records the outcome with the elapsed time in milliseconds: the service clock
                    // minus the task's start time, narrowed to int. For example, a start at 1000
                    // and a finish at 1250 records 250. The result string then goes to the task's
                    // executor inside a TaskRunner.
                    LoadTask.recordResult(task, StringDecoder.decode(""), true, "",
                            (int) (ServiceContainer.INSTANCE.idProvider.currentTimeMillis() - ((LoadTask) this.target).startTime));
                    ((LoadTask) this.target).executor.execute(new TaskRunner(this, result));
                    return;
                }
            }
            // Sets the tracker's state to 1; onFailure sets -1 on the same AtomicInteger.
            case 10:
                ((AtomicInteger) ((LoadTracker) this.target).state).set(1);
                return;
            // Marks the holder's status active; onFailure marks it inactive.
            case 12: {
                RequestParams params = (RequestParams) o;
                ((StatusHolder) this.target).status.setActive(true);
                return;
            }
            case 19: {
                ServerResponse response = (ServerResponse) o;
                Flag<Boolean> setting = Flags.RESPONSE_TRACKING;
                // A feature flag gates response tracking; when the flag is off, nothing is stored.
                if (FeatureFlags.instance.store.get(setting).booleanValue()) {
                    ResponseStats stats = ((MetricsRecorder) this.target).stats;
                    int code = ((ResponseHeader) response.result.metadata).code;
                    // The code and the timestamp each take their own lock, so they are updated in
                    // two separate steps.
                    synchronized (stats.codeLock) {
                        stats.lastCode = code;
                    }
                    ResponseStats stats2 = ((MetricsRecorder) this.target).stats;
                    long timestamp = ((ResponseHeader) response.result.metadata).timestamp;
                    synchronized (stats2.timestampLock) {
                        stats2.lastTimestamp = timestamp;
                    }
                }
                return;
            }
            case 21: {
                SQLiteDatabase database = (SQLiteDatabase) o;
                // Any Exception from processing is caught and logged here, so it does not
                // propagate to whoever delivered the database.
                try {
                    ((DatabaseTask) this.target).process(database);
                } catch (Exception e) {
                    String message = String.valueOf(e.getMessage());
                    String prefix = StringDecoder.decode("");
                    // When the message is empty, only the prefix is logged. String.valueOf turns a
                    // null message into the text "null", which counts as non-empty.
                    LogUtils.logError(message.length() != 0 ? prefix.concat(message) : new String(prefix));
                }
                return;
            }
            case 24: {
                SessionListener listener = (SessionListener) o;
                // Attaches the session listener and notifies it while holding the manager's lock.
                // The type 24 branch of release clears it under the same lock.
                synchronized ((SessionManager) this.target) {
                    SessionManager manager = (SessionManager) this.target;
                    manager.listener = listener;
                    manager.listener.onAttached();
                    return;
                }
            }
            default:
                assignResult(o);
                return;
        }
    }

    @Override
    public PendingResult load(RequestParams params) {
        // Requires a LoaderProvider target (type 20). It fetches the loader service through the
        // provider's lazy holder and asks it for a pending result for the request payload.
        return ((LoadService) ((Lazy) ((LoaderProvider) target).serviceProvider).get()).requestFor(params.payload);
    }

    @Override
    public void onFailure(Throwable e) {
        // Mirrors onSuccess per type. Codes without a case only log the error message.
        switch (type) {
            case 1:
                synchronized (this) {
                    LoadTask task = (LoadTask) this.target;
                    task.completed = true;
                    // Records a failed outcome using the same elapsed-time calculation as
                    // onSuccess. It then sets a new Exception on the task's result future and
                    // passes the outcome of setException to checkState.
                    LoadTask.recordResult(task, StringDecoder.decode(""), false,
                            StringDecoder.decode(""), (int) (ServiceContainer.INSTANCE.idProvider.currentTimeMillis() - ((LoadTask) this.target).startTime));
                    SettableFuture future = ((LoadTask) this.target).resultFuture;
                    Exception exception = new Exception();
                    SettableFuture.checkState(future.delegate.setException(exception));
                    return;
                }
            case 10:
                ((AtomicInteger) ((LoadTracker) this.target).state).set(-1);
                return;
            case 12:
                ((StatusHolder) this.target).status.setActive(false);
                return;
            case 19: {
                Flag<Boolean> setting = Flags.RESPONSE_TRACKING;
                // Only failures whose message matches ERROR_PATTERN update the stored code;
                // capture group 1 is parsed as that int code.
                if (FeatureFlags.instance.store.get(setting).booleanValue()) {
                    Matcher matcher = MetricsRecorder.ERROR_PATTERN.matcher(e.getMessage());
                    if (matcher.matches()) {
                        String code = matcher.group(1);
                        ResponseStats stats = ((MetricsRecorder) this.target).stats;
                        int parseInt = Integer.parseInt(code);
                        synchronized (stats.codeLock) {
                            stats.lastCode = parseInt;
                        }
                    }
                }
                return;
            }
            default: {
                String message = String.valueOf(e.getMessage());
                String prefix = StringDecoder.decode("");
                LogUtils.logError(message.length() != 0 ? prefix.concat(message) : new String(prefix));
                return;
            }
        }
    }

    @Override
    public void applyConsent(boolean enabled, Context context) throws ConsentException {
        // Enables or disables the wrapped adapter, then initializes its delegate with the wrapped
        // context. A Throwable from initialization becomes a BridgeException, and the outer catch
        // rethrows it as a ConsentException carrying the original cause.
        AdapterWrapper wrapper = (AdapterWrapper) this.target;
        try {
            ((AdapterClient) wrapper.adapter).setEnabled(enabled);
            AdapterClient adapter = (AdapterClient) wrapper.adapter;
            try {
                adapter.delegate.initialize(new ObjectWrapper<>(context));
                return;
            } catch (Throwable e) {
                throw new BridgeException(e);
            }
        } catch (BridgeException exception) {
            throw new ConsentException(exception.getCause());
        }
    }

    @Override
    public Object getStoredValue() {
        // Requires a FlagPreferences target (type 5). Reads one string preference, using a decoded
        // key and a decoded default.
        return ((FlagPreferences) target).preferences.getString(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * With type 14, accept hands this context to a lifecycle listener's onInit.
     */
    public DispatchAdapter(Context context) {
        type = 14;
        this.target = context;
    }

    @Override
    public AdapterInfo getInfo() throws BridgeException {
        AdapterClient adapter = (AdapterClient) this.target;
        try {
            return adapter.delegate.getAdapterInfo();
        } catch (Throwable e) {
            throw new BridgeException(e);
        }
    }

    public DispatchAdapter(SignalOption option) {
        type = 9;
        this.target = option;
    }

    public DispatchAdapter(AdMetrics metrics) {
        type = 4;
        target = metrics;
    }

    public DispatchAdapter(FlagPreferences store) {
        type = 5;
        this.target = store;
    }

    /**
     * Requires a SignalCollector target (type 25). Entries are looked up by request id and then by
     * slot name, and grouped by entry name. Each group starts a SignalTask on the collector's
     * executor, with that name's extras bundle. The task's future is combined with the
     * SIGNAL_TIMEOUT flag value in milliseconds, the collector's scheduler and an ErrorFallback
     * for Throwable. All resulting futures are finally joined through a ResultCollector.
     */
    @Override
    public PendingResult loadAsync() {
        SignalCollector collector = (SignalCollector) this.target;
        SignalRegistry registry = collector.registry;
        String requestId = collector.requestId;
        String slotName = collector.request.slotName;
        Map map;
        // If the request id or the slot name is missing, no groups are formed and the result is
        // built from an empty list.
        if (!TextUtils.isEmpty(requestId) && !TextUtils.isEmpty(slotName)) {
            Map<String, List<SignalEntry>> entriesBySlot = registry.entries.get(requestId);
            if (entriesBySlot == null) {
                map = Collections.emptyMap();
            } else {
                List<SignalEntry> entries = entriesBySlot.get(slotName);
                // When the plain slot name has no entries, this falls back to a key built from the
                // registry prefix, the slot name and the request id.
                if (entries == null) {
                    entries = entriesBySlot.get(KeyUtils.buildKey(registry.prefix, slotName, requestId));
                }
                if (entries == null) {
                    map = Collections.emptyMap();
                } else {
                    // Group the entry values by entry name.
                    HashMap grouped = new HashMap<>();
                    map = grouped;
                    for (SignalEntry entry : entries) {
                        String name = entry.name;
                        if (!grouped.containsKey(name)) {
                            grouped.put(name, new ArrayList<>());
                        }
                        ((List) grouped.get(name)).add(entry.value);
                    }
                }
            }
        } else {
            map = Collections.emptyMap();
        }
        ArrayList list = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            List value = (List) entry.getValue();
            Bundle extras = collector.request.params.extras;
            // A group gets a null bundle when the request has no extras or has no bundle stored
            // under that name.
            Bundle bundle = extras != null ? extras.getBundle(key) : null;
            ChainedFuture future = ChainedFuture.from(com.google.android.gms.internal.ads.h1_2.g(new SignalTask(collector, key, value, bundle), collector.executor));
            Flag setting = Flags.SIGNAL_TIMEOUT;
            list.add(com.google.android.gms.internal.ads.h1_2.h((ChainedFuture) com.google.android.gms.internal.ads.h1_2.j(future,
                    ((Long) FeatureFlags.instance.store.get(setting)).longValue(), TimeUnit.MILLISECONDS, collector.scheduler), Throwable.class, new ErrorFallback(key, 1),
                    collector.executor));
        }
        return com.google.android.gms.internal.ads.h1_2.n(list).c(new ResultCollector(list), collector.executor);
    }

    public DispatchAdapter(RemoteInterface2 remote) {
        type = 6;
        this.target = remote;
    }

    public DispatchAdapter(SessionHandle handle) {
        type = 7;
        target = handle;
    }

    public DispatchAdapter(WorkItem item) {
        type = 8;
        target = item;
    }

    public DispatchAdapter(LoaderProvider provider) {
        type = 20;
        this.target = provider;
    }

    public DispatchAdapter(PlaybackInfo info) {
        type = 27;
        this.target = info;
    }

    public DispatchAdapter(ResourceInfo resource) {
        type = 16;
        this.target = resource;
    }

    public DispatchAdapter(StateHolder holder) {
        type = 11;
        this.target = holder;
    }

    public DispatchAdapter(SignalSetting setting) {
        type = 0;
        this.target = setting;
    }

    public DispatchAdapter(StatusHolder holder) {
        type = 12;
        target = holder;
    }

    public DispatchAdapter(ComponentBuilder2 spec) {
        type = 26;
        this.target = spec;
    }

    /**
     * With type 13, accept delivers this exception to an error listener.
     */
    public DispatchAdapter(InitException exception) {
        type = 13;
        this.target = exception;
    }

    public DispatchAdapter(LoadTracker tracker) {
        type = 10;
        target = tracker;
    }

    public DispatchAdapter(EventSource source) {
        type = 18;
        target = source;
    }

    /**
     * Type 17 backs onPause and onResume, which cast the target to WebViewFactory without checking
     * the type code.
     */
    public DispatchAdapter(WebViewFactory factory) {
        type = 17;
        target = factory;
    }

    public DispatchAdapter(LoadTask task) {
        type = 1;
        target = task;
    }

    public DispatchAdapter(MetricsRecorder recorder) {
        type = 19;
        target = recorder;
    }

    public DispatchAdapter(AdapterWrapper wrapper) {
        type = 23;
        this.target = wrapper;
    }

    public DispatchAdapter(SessionManager manager) {
        type = 24;
        target = manager;
    }

    public DispatchAdapter(SignalCollector collector) {
        type = 25;
        this.target = collector;
    }

    /**
     * Type 29 reaches the default branches: onSuccess attaches the listener through assignResult,
     * and release clears it.
     */
    public DispatchAdapter(ConnectionManager manager) {
        type = 29;
        target = manager;
    }

    public DispatchAdapter(ServerResponse response) {
        type = 15;
        this.target = response;
    }

    public DispatchAdapter(AdapterClient adapter) {
        type = 22;
        this.target = adapter;
    }

    public DispatchAdapter(DatabaseTask task) {
        type = 21;
        target = task;
    }

    /**
     * Type 28 is what FileStateStore.store expects, since it reads the target as a KeyVerifier.
     */
    public DispatchAdapter(KeyVerifier verifier) {
        type = 28;
        target = verifier;
    }

    @Override
    public void release() {
        // Type 7 logs and closes the session handle. Type 18 tells each close listener through the
        // source's dispatcher. Type 24 clears the session listener. Any other code clears the
        // ConnectionManager listener, so it needs a ConnectionManager target.
        switch (type) {
            case 7:
                LogUtils.logDebug(StringDecoder.decode(""));
                ((SessionHandle) target).close();
                return;
            case 18:
                ((EventSource) target).dispatcher.dispatch(CloseListener::onClosed);
                return;
            case 24:
                synchronized ((SessionManager) target) {
                    ((SessionManager) target).listener = null;
                    return;
                }
            default:
                synchronized ((ConnectionManager) target) {
                    ((ConnectionManager) target).listener = null;
                    return;
                }
        }
    }

    @Override
    public ComponentBuilder2 resolve(LoadRequest request) {
        // Returns the stored builder whatever the request is; the cast succeeds only when the type
        // 26 constructor set the target.
        return (ComponentBuilder2) target;
    }
}
