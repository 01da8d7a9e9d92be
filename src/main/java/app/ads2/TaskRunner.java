/*
 * Pairs a numeric kind with two stored objects, so that many small, unrelated jobs can be posted
 * as one Runnable type. Each constructor fixes the kind and puts its two inputs into target and
 * arg, and run switches on the kind and casts both fields back to the types that constructor took.
 * The jobs include gesture checks, user-agent lookup under a lock, cancelling a linked future,
 * loading and destroying web views, starting per-key signal loads from JSON, and measurement
 * property and upload work. Kind 24 goes to finishConnect, and kind 25 reaches the default branch,
 * which calls notifyListener.
 */
package app.ads2;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.ActionListener;
import app.ads.AdContext;
import app.ads.AdOverlayView;
import app.ads.AdOwner;
import app.ads.AdParcelable;
import ads.AdSignals;
import app.ads.AdWebView2;
import ads.AdapterLoadTask;
import app.ads.AggregateFuture;
import ads.AppInfo;
import app.ads.BridgeException;
import app.ads.BundleParcel;
import app.ads.ChainBuilder;
import app.ads.ComicContext;
import app.ads.CompletionListener;
import app.ads.DeferredTask;
import app.ads.DispatchAdapter;
import app.ads.DispatchTask6;
import app.ads.ExecutingFuture;
import app.ads.ExecutorAdapter;
import app.ads.ExecutorHolder2;
import app.ads.FeatureFlags;
import app.ads.ExecutableFuture;
import app.ads.ImmutableList;
import app.ads.ImmutableCollection;
import app.ads.IndexedListIterator;
import app.ads.Key3;
import app.ads.Listener2;
import app.ads.LoaderTask2;
import ads.LockHolder;
import app.ads.MultiHolder;
import app.ads.NativeAdTracker;
import app.ads.RequestSender;
import app.ads.SamplingConfig;
import app.ads.SettableFuture;
import app.ads.Flags;
import app.ads.StringValue;
import app.ads.TaskExecutor2;
import app.ads.TaskHandler;
import app.ads.DeviceUtils2;
import app.ads.ViewHost;
import app.ads.VisibilityAwareView;
import app.ads.VisibilityListener;
import ads.WebViewHolder;

import callbacks.ResultHandler;

import app.measurement2.AppMetadata;
import app.measurement2.ConditionalUserProperty;
import app.account.service.ConnectionCallbacks;
import app.measurement2.EventManager;
import app.measurement2.EventParcel;
import app.measurement2.EventRecord;
import app.measurement2.Settings2;
import app.measurement2.UploadServiceManager;
import app.measurement2.UserAttributeParcel;

import ads.signals.ServiceContainer;
import ads.signals.SignalChain;

import app.tasks.OnFailureCallback;
import app.tasks.Task;

import text.Strings;

import app.util.LogUtils;

import work.WorkItem;

public final class TaskRunner implements Runnable {
    /**
     * Set only by the constructors. Each value from 0 through 25 belongs to exactly one
     * constructor, and run selects its branch from it.
     */
    public final int kind;
    /**
     * Whether the first constructor parameter goes into target or into arg differs from
     * constructor to constructor, so each case of run must cast by kind, not by a fixed role for
     * each field.
     */
    public final Object target;
    public final Object arg;

    public TaskRunner(androidx.appcompat.widget.z_2 widget, String value) {
        this.kind = 4;
        this.target = widget;
        this.arg = value;
    }

    public TaskRunner(WorkItem item, LockHolder lock) {
        this.kind = 3;
        this.arg = item;
        this.target = lock;
    }

    public TaskRunner(com.google.android.gms.internal.ads.e_2 holder, AppInfo info) {
        this.kind = 2;
        this.arg = holder;
        this.target = info;
    }

    public TaskRunner(ChainBuilder builder, ResultHandler handler) {
        this.kind = 6;
        this.arg = builder;
        this.target = handler;
    }

    public TaskRunner(AdWebView2 webView, String data) {
        this.kind = 7;
        this.arg = webView;
        this.target = data;
    }

    public TaskRunner(ComicContext context, String value) {
        this.kind = 8;
        this.arg = context;
        this.target = value;
    }

    /**
     * Kind 5 links a settable future to another future, so that cancelling the first can be passed
     * on to the second when run executes.
     */
    public TaskRunner(SettableFuture settable, Future future) {
        this.kind = 5;
        this.arg = settable;
        this.target = future;
    }

    public TaskRunner(ViewHost host, String url) {
        this.kind = 9;
        this.arg = host;
        this.target = url;
    }

    public TaskRunner(ActionListener listener, String json) {
        this.kind = 14;
        this.arg = listener;
        this.target = json;
    }

    public TaskRunner(DispatchAdapter adapter, Runnable runnable) {
        this.kind = 10;
        this.arg = adapter;
        this.target = runnable;
    }

    public TaskRunner(Listener2 listener, Object value) {
        this.kind = 11;
        this.arg = listener;
        this.target = value;
    }

    /**
     * Passing an Exception selects kind 20 and passing a String selects kind 19. A bare null
     * second argument matches both constructors, so it needs a cast to compile.
     */
    public TaskRunner(MultiHolder holder, Exception error) {
        this.kind = 20;
        this.arg = holder;
        this.target = error;
    }

    public TaskRunner(MultiHolder holder, String value) {
        this.kind = 19;
        this.arg = holder;
        this.target = value;
    }

    public TaskRunner(NativeAdTracker tracker, AdOverlayView view) {
        this.kind = 12;
        this.arg = tracker;
        this.target = view;
    }

    public TaskRunner(SamplingConfig config, String value) {
        this.kind = 13;
        this.arg = config;
        this.target = value;
    }

    public TaskRunner(TaskHandler handler, AdParcelable parcel) {
        this.kind = 15;
        this.arg = handler;
        this.target = parcel;
    }

    /**
     * This is the only one-argument constructor. The holder's webView field is read here, not in
     * run, so kind 17 destroys the view the holder had at construction even if the holder later
     * points elsewhere.
     */
    public TaskRunner(WebViewHolder holder) {
        this.kind = 17;
        this.target = holder;
        this.arg = holder.webView;
    }

    /**
     * Kind 18 passes both fields straight to AggregateFuture.collectFutures, with the aggregate
     * first and the pending collection second.
     */
    public TaskRunner(AggregateFuture future, ImmutableCollection pending) {
        this.kind = 18;
        this.target = future;
        this.arg = pending;
    }

    public TaskRunner(SignalChain chain, AdContext context) {
        this.kind = 16;
        this.arg = chain;
        this.target = context;
    }

    /**
     * The two EventManager constructors differ only in the static type of the second argument. A
     * Bundle selects kind 21 and an AtomicReference selects kind 22.
     */
    public TaskRunner(EventManager manager, Bundle bundle) {
        this.kind = 21;
        this.target = manager;
        this.arg = bundle;
    }

    public TaskRunner(EventManager manager, AtomicReference reference) {
        this.kind = 22;
        this.target = manager;
        this.arg = reference;
    }

    public TaskRunner(ConnectionCallbacks callbacks, EventRecord record) {
        this.kind = 24;
        this.target = callbacks;
        this.arg = record;
    }

    public TaskRunner(UploadServiceManager manager, AppMetadata metadata) {
        this.kind = 23;
        this.target = manager;
        this.arg = metadata;
    }

    public TaskRunner(TouchGestureDialog dialog, TaskExecutor2 executor) {
        this.kind = 0;
        this.arg = dialog;
        this.target = executor;
    }

    public TaskRunner(ClientUtil client, Context context) {
        this.kind = 1;
        this.target = client;
        this.arg = context;
    }

    /**
     * Kind 25 has no case of its own, so run handles it in the default branch through
     * notifyListener.
     */
    public TaskRunner(OnFailureCallback callback, Task task) {
        this.kind = 25;
        this.target = callback;
        this.arg = task;
    }

    @Override
    public final void run() {
        // Each case casts target and arg to the types that its kind's constructor accepted. A
        // mismatch between a kind and its stored objects therefore surfaces here as a
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                TouchGestureDialog dialog = (TouchGestureDialog) this.arg;
                ExecutorService executor = (TaskExecutor2) this.target;
                ServiceContainer container = ServiceContainer.INSTANCE;
                // If the gesture manager reports the dialog's context, tag and data as
                // unavailable, a request is made and nothing is queued. An ActionRunnable with
                // code 1 goes to the executor only when they are available.
                if (!container.gestureManager.isAvailable(dialog.context, dialog.tag, dialog.data)) {
                    container.gestureManager.request(dialog.context, dialog.tag, dialog.data);
                    return;
                } else {
                    executor.execute(new ActionRunnable(dialog, 1));
                    return;
                }
            }

            case 1:
                // The client's lock is held for the whole lookup. Threads waiting on that lock are
                // woken by notifyAll only after userAgent has been assigned.
                synchronized (((ClientUtil) this.target).lock) {
                    ClientUtil client = (ClientUtil) this.target;
                    Context context = (Context) this.arg;
                    String userAgentString;
                    try {
                        // Any Throwable from building the WebView or reading its settings falls
                        // back to ClientUtil.getDeviceInfo, so userAgent is still set before
                        // waiters are woken.
                        userAgentString = new WebView(context).getSettings().getUserAgentString();
                    } catch (Throwable th) {
                        userAgentString = ClientUtil.getDeviceInfo();
                    }
                    client.userAgent = userAgentString;
                    ((ClientUtil) this.target).lock.notifyAll();
                    return;
                }

            case 2: {
                AppInfo info = (AppInfo) this.target;
                com.google.android.gms.internal.ads.e_2 holder = (com.google.android.gms.internal.ads.e_2) this.arg;
                int count;
                // Only the read of the count is synchronized. info.update runs after the block has
                // exited, so it does not hold that monitor.
                synchronized (holder.o) {
                    count = holder.p;
                }
                info.update(count);
                return;
            }

            case 3: {
                // Waits until the current holder of the lock releases it.
                synchronized ((LockHolder) this.target) {
                }
                int unused = DeviceUtils2.sdkVersion;
                return;
            }

            case 4:
                // Nothing to run for this kind.
                return;

            case 5: {
                SettableFuture settable = (SettableFuture) this.arg;
                Future future = (Future) this.target;
                // Cancellation flows one way. If the settable future is cancelled by the time this
                // runs, the other future is cancelled with interruption allowed; otherwise nothing
                // happens.
                if (settable.isCancelled()) {
                    future.cancel(true);
                    return;
                } else {
                    return;
                }
            }

            case 6: {
                ChainBuilder chain = (ChainBuilder) this.arg;
                ((ResultHandler) this.target).handle(chain.result);
                return;
            }

            case 7: {
                AdWebView2 webView = (AdWebView2) this.arg;
                String script = (String) this.target;
                // loadData takes the content followed by a MIME type and an encoding; both of
                // those come from decoded strings here.
                webView.webView.loadData(script, Strings.decode(""), Strings.decode(""));
                return;
            }

            case 8:
                ((ComicContext) this.arg).accept((String) this.target);
                return;

            case 9: {
                ViewHost host = (ViewHost) this.arg;
                String url = (String) this.target;
                VisibilityListener listener = host.listener;
                // With no listener attached, the url is dropped. Otherwise the listener must be a
                // VisibilityAwareView, and it receives the url under a decoded event key.
                if (listener != null) {
                    String key = Strings.decode("");
                    ((VisibilityAwareView) listener).dispatchEvent(key, url);
                    return;
                }
                return;
            }

            case 10:
            {
                DispatchAdapter adapter = (DispatchAdapter) this.arg;
                Runnable runnable = (Runnable) this.target;
                // The shared executor is read from ExecutorHolder2 at run time and given a
                // DispatchTask6 that wraps the adapter and the runnable, so the work is handed on
                // rather than done on this thread.
                TaskExecutor2 executor = ExecutorHolder2.executor;
                DispatchTask6 task = new DispatchTask6(
                        adapter,
                        runnable
                );
                ((ExecutorAdapter) executor).execute(task);
                return;
            }

            case 11: {
                Listener2 listener = (Listener2) this.arg;
                Object value = this.target;
                // Any Throwable from the listener, Errors included, is caught, reported to the
                // shared exception cache and logged, so the thread running this task does not
                // receive it.
                try {
                    listener.accept(value);
                } catch (Throwable th) {
                    ServiceContainer.INSTANCE.cache.reportException(th, Strings.decode(""));
                    LogUtils.logVerboseThrowable(Strings.decode(""), th);
                }
                return;
            }

            case 12:
                ((NativeAdTracker) this.arg).track((AdOverlayView) this.target);
                return;

            case 13: {
                SamplingConfig config = (SamplingConfig) this.arg;
                String value = (String) this.target;
                config.callback.accept(value);
                return;
            }

            case 14:
            {
                ActionListener actionListener = (ActionListener) this.arg;
                String json = (String) this.target;
                // The owner supplies the scheduler, the executors, the status tracker, the
                // listener and the adapter factory used for every key below.
                AdOwner owner = (AdOwner) actionListener.owner;
                try {
                    ArrayList list = new ArrayList();
                    // The payload is read two object levels deep. If either level is missing or
                    // the text is not JSON, the outer catch logs the error before any key is
                    // processed.
                    JSONObject jsonObject = new JSONObject(json)
                            .getJSONObject(Strings.decode(""))
                            .getJSONObject(Strings.decode(""));

                    // Each key of the inner object is handled independently, with a fresh token,
                    // settable future, wrapped future, tracker entry and loader per key.
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();

                        // The same token instance is given to both the DeferredTask and the
                        // LoaderTask2 of this key, which ties the two to each other and to no
                        // other key.
                        Object token = new Object();

                        SettableFuture settable = new SettableFuture<>();

                        // The call receives the settable future, the SIGNAL_TIMEOUT flag value
                        // with the unit seconds, and the owner's scheduler. The future it returns
                        // is the one that gets the listener and goes into list.
                        ExecutableFuture timeoutFuture = com.google.android.gms.internal.ads.h1_2.j(
                                settable,
                                FeatureFlags.instance.store.get(Flags.SIGNAL_TIMEOUT).longValue(),
                                TimeUnit.SECONDS,
                                owner.scheduler
                        );

                        // The key is marked started in the tracker, and a StringValue with code 1
                        // is posted, before any adapter work for the key begins.
                        owner.statusTracker.start(key);

                        owner.listener.post(new StringValue(key, 1));

                        // The start time is read once, so the DeferredTask and the LoaderTask2 of
                        // this key receive the same value.
                        long startTime = ServiceContainer.INSTANCE.idProvider.currentTimeMillis();

                        DeferredTask deferred = new DeferredTask(
                                owner,
                                token,
                                settable,
                                key,
                                startTime
                        );

                        // The DeferredTask is attached to the returned future, not to the settable
                        // one, and it runs on the owner's callback executor.
                        timeoutFuture.addListener(deferred, owner.callbackExecutor);

                        list.add(timeoutFuture);

                        LoaderTask2 loader = new LoaderTask2(
                                owner,
                                token,
                                key,
                                startTime,
                                settable
                        );

                        // optJSONObject returns null when the key's value is not an object, and
                        // adapters then stays empty for that key.
                        JSONObject object = jsonObject.optJSONObject(key);
                        ArrayList adapters = new ArrayList();
                        if (object != null) {
                            try {
                                // Each array entry becomes a BundleParcel made of a name (empty if
                                // absent) and its params object flattened into strings. For
                                // example, a params value of 3 is stored as the string "3".
                                JSONArray jsonArray = object.getJSONArray(Strings.decode(""));

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject entry = jsonArray.getJSONObject(i);

                                    String name = entry.optString(Strings.decode(""), "");
                                    JSONObject params = entry.optJSONObject(Strings.decode(""));

                                    Bundle bundle = new Bundle();
                                    if (params != null) {
                                        Iterator<String> paramKeys = params.keys();
                                        while (paramKeys.hasNext()) {
                                            String paramKey = paramKeys.next();
                                            bundle.putString(paramKey, params.optString(paramKey, ""));
                                        }
                                    }

                                    adapters.add(new BundleParcel(name, bundle));
                                }
                            } catch (JSONException ignored) {
                                // A malformed entry ends the list; the entries read before it are kept.
                            }
                        }

                        try {
                            // The key's status is reset before the adapter is created. A
                            // RemoteException from the reset or the adapter path is logged, and
                            // the loop continues with the next key.
                            owner.setStatus(key, false, "", 0);
                            try {
                                RequestSender sender =
                                        owner.adapterFactory.create(key, new JSONObject());

                                // The load itself runs on the background executor, with the
                                // sender, the loader, the parsed adapters and the key.
                                owner.backgroundExecutor.execute(
                                        new AdapterLoadTask(
                                                owner,
                                                sender,
                                                loader,
                                                adapters,
                                                key
                                        )
                                );
                            } catch (BridgeException ex) {
                                // When the factory throws BridgeException, no load is queued for
                                // this key; the loader is failed directly with a decoded message.
                                loader.fail(Strings.decode(""));
                            }
                        } catch (RemoteException e) {
                            LogUtils.logErrorThrowable("", e);
                        }
                    }

                    IndexedListIterator<Object> unusedIterator = ImmutableList.EMPTY_ITERATOR;

                    ImmutableList immutable =
                            ImmutableList.copyOf(list);

                    CompletionListener completion =
                            new CompletionListener(owner);

                    Executor executor = owner.callbackExecutor;

                    // The ExecutingFuture is not kept in a variable. It is built from an immutable
                    // copy of every key's returned future, a false flag, the owner's callback
                    // executor and a CompletionListener for the owner.
                    new ExecutingFuture<>(
                            immutable,
                            false,
                            executor,
                            completion
                    );

                } catch (JSONException e) {
                    LogUtils.logVerboseThrowable(Strings.decode(""), e);
                }
                return;
            }

            case 15: {
                TaskHandler handler = (TaskHandler) this.arg;
                AdParcelable parcel = (AdParcelable) this.target;
                ((Key3) handler.delegate).listener.onEvent(parcel);
                return;
            }

            case 16: {
                SignalChain chain = (SignalChain) this.arg;
                AdContext context = (AdContext) this.target;
                ((AdSignals) chain.component).collector.collect(context);
                return;
            }

            case 17:
                ((WebView) this.arg).destroy();
                return;

            case 18:
                AggregateFuture.collectFutures((AggregateFuture) this.target, (ImmutableCollection) this.arg);
                return;

            case 19: {
                int unused = DeviceUtils2.sdkVersion;
                return;
            }

            case 20: {
                int unused = DeviceUtils2.sdkVersion;
                return;
            }

            case 21: {
                EventManager manager = (EventManager) this.target;
                Bundle bundle = (Bundle) this.arg;
                // Both manager checks run first. Then the bundle must be non-null and one decoded
                // string entry must be non-empty, or Preconditions throws before any property
                // work.
                manager.checkInitialized();
                manager.checkOnWorkerThread();
                com.google.android.gms.common.internal.Preconditions.checkNotNull(bundle);
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(bundle.getString(Strings.decode("")));

                // When the core is disabled, only a verbose message is logged and no property is
                // sent.
                if (!manager.core.isEnabled()) {
                    manager.core.logger().verbose.log(Strings.decode(""));
                    return;
                }

                UserAttributeParcel userAttributeParcel;

                // The two branches differ only in the last UserAttributeParcel argument. It is an
                // empty string when the config check with the empty origin passes, and null
                // otherwise.
                if (manager.core.config.isEnabled(null, Settings2.EMPTY_ORIGIN)) {
                    userAttributeParcel =
                            new UserAttributeParcel(
                                    bundle.getString(Strings.decode("")),
                                    0L,
                                    null,
                                    ""
                            );
                } else {
                    userAttributeParcel =
                            new UserAttributeParcel(
                                    bundle.getString(Strings.decode("")),
                                    0L,
                                    null,
                                    null
                            );
                }
                EventParcel parcel;

                // If createEvent rejects the bundle's values with IllegalArgumentException, the
                // method returns and no conditional property is set.
                try {
                    parcel = manager.core.utils().createEvent(
                            bundle.getString(Strings.decode("")),
                            bundle.getString(Strings.decode("")),
                            bundle.getBundle(Strings.decode("")),
                            bundle.getString(Strings.decode("")),
                            bundle.getLong(Strings.decode("")),
                            true,
                            false
                    );
                } catch (IllegalArgumentException e) {
                    return;
                }

                // The property combines several bundle entries, the user attribute built above and
                // the created event, and it leaves two slots null.
                ConditionalUserProperty property = new ConditionalUserProperty(
                        bundle.getString(Strings.decode("")),
                        bundle.getString(Strings.decode("")),
                        userAttributeParcel,
                        bundle.getLong(Strings.decode("")),
                        bundle.getBoolean(Strings.decode("")),
                        bundle.getString(Strings.decode("")),
                        null,
                        bundle.getLong(Strings.decode("")),
                        null,
                        bundle.getLong(Strings.decode("")),
                        parcel
                );

                manager.core.serviceClient().setConditionalProperty(property);
                return;
            }

            case 22:
                // A thread waiting on this same reference is woken by notify in the finally block,
                // even if reading the setting throws. notify wakes only one waiter.
                synchronized ((AtomicReference) this.arg) {
                    try {
                        AtomicReference reference = (AtomicReference) this.arg;
                        Object eventManager = this.target;
                        Object eventManager1 = this.target;
                        // The REMOTE_SETTING value for the app id is looked up and stored in the
                        // shared reference before the waiter is notified.
                        reference.set(
                                ((EventManager) eventManager).core.config.getValue(
                                        ((EventManager) eventManager1).core.identity().appId(),
                                        Settings2.REMOTE_SETTING
                                )
                        );
                    } finally {
                        ((AtomicReference) this.arg).notify();
                    }
                }
                return;

            case 23: {
                UploadServiceManager manager = (UploadServiceManager) this.target;
                EventRecord record = manager.service;
                // With no service record present, only an error is logged and the metadata is not
                // sent.
                if (record == null) {
                    manager.core.logger().error.log(Strings.decode(""));
                } else {
                    try {
                        com.google.android.gms.common.internal.Preconditions.checkNotNull(
                                (AppMetadata) this.arg
                        );
                        // The order is: send the metadata, reset storage, send pending data with
                        // the same metadata, then schedule the timeout. A RemoteException at any
                        // step skips the rest and is logged.
                        record.send((AppMetadata) this.arg);
                        ((UploadServiceManager) this.target)
                                .core.storage().reset();
                        ((UploadServiceManager) this.target)
                                .sendPending(record, null, (AppMetadata) this.arg);
                        ((UploadServiceManager) this.target).scheduleTimeout();
                    } catch (RemoteException e) {
                        ((UploadServiceManager) this.target)
                                .core.logger().error.logValue(Strings.decode(""), e);
                    }
                }
                return;
            }

            case 24:
                finishConnect();
                return;

            default:
                notifyListener();
        }
    }



    /**
     * Runs under the callbacks' monitor. It clears connecting and stops there if the manager is
     * already connected; otherwise it logs, prepares the manager, installs the record as the
     * service, schedules the timeout and flushes the queue.
     */
    private final void finishConnect() {
        synchronized ((ConnectionCallbacks) this.target) {
            ((ConnectionCallbacks) this.target).connecting = false;

            if (((ConnectionCallbacks) this.target).manager.isConnected()) {
                return;
            }

            ((ConnectionCallbacks) this.target)
                    .manager.core.logger().verbose.log(Strings.decode(""));

            UploadServiceManager manager = ((ConnectionCallbacks) this.target).manager;

            EventRecord record = (EventRecord) this.arg;

            manager.prepare();

            // A null record makes checkNotNull throw after prepare has run and connecting has
            // already been cleared.
            com.google.android.gms.common.internal.Preconditions.checkNotNull(record);

            manager.service = record;

            manager.scheduleTimeout();
            // flushQueue runs last, after service has been assigned, so queued work is flushed
            // with the new record already in place.
            manager.flushQueue();
        }
    }

    /**
     * The listener is checked and called while the callback's lock is held, so a listener cleared
     * under the same lock is either called before it is cleared or skipped. It receives the task's
     * getException result.
     */
    private final void notifyListener() {
        synchronized (((OnFailureCallback) this.target).lock) {
            Object m = this.target;
            if (((OnFailureCallback) m).listener != null) {
                ((OnFailureCallback) m).listener.onFailure(((Task) this.arg).getException());
            }
        }
    }
}
