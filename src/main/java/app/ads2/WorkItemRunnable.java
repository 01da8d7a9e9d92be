/*
 * Bundles one deferred task into a Runnable. Each of the twenty constructors stores a task code in
 * kind and its arguments in first, second and third. run() then switches on kind, casts the fields
 * back and carries out that task. The tasks include loading a settings store from shared
 * preferences, reporting media format details, initializing a remote module, delivering queued
 * request results, updating a database, recording measurement events and properties, fetching an
 * instance id and finishing a job. Which slot holds which argument differs by constructor, so each
 * case must be read together with its own constructor.
 */
package app.ads2;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtils;

import text.Strings;

import app.ads.ErrorReporter;
import app.ads.Format;
import ads.InitHost;
import app.ads.AdRemoteStub;
import ads.InstanceProvider;
import app.ads.BaseRequestHandler;
import ads.StampedString;
import app.ads.Owner;
import app.ads.FeatureFlags;
import app.ads.EventListener2;
import ads.EventDispatcher;
import app.ads.AdViewHost;
import ads.AdLoader;
import app.ads.MultiHolder;
import app.ads.TaskStore;
import app.ads.AdConfig2;
import ads.Format;
import ads.PlaybackStats;
import ads.ErrorCallback;
import ads.InstanceSource;
import app.ads.VisibilityHost;
import ads.AdFetcher;
import app.ads.AdRequest;
import app.ads.VisibilityListener;
import app.ads.ExecutableFuture;
import app.ads.EventSink3;
import ads.LoadException;
import ads.EventPayload;
import app.ads.Flags;
import ads.ModuleLoader;
import ads.RemoteProxy;
import app.ads.MultiTypeHolder;
import ads.TaskQueue;
import app.ads.VisibilityAwareView;
import ads.RemoteInitializer;
import ads.LoadResult;
import app.ads.LoadEventListener;
import ads.QueuedRequest;

import app.proto.ParamBuilder;
import app.proto.DynamiteClient;
import measure.ParamBundle;
import measure.FeatureGate;
import measure.ParamBundleBuilder;
import measure.EventParam;
import measure.RemoteService;
import measure.StringCallback;
import measure.ScriptEvent;
import measure.EventScript;
import measure.ScriptException;

import app.measurement2.MeasurementServiceImpl;
import app.measurement2.EventRecord;
import app.measurement2.EventUtils;
import app.measurement2.UserAttributeParcel;
import app.measurement2.AppMetadata;
import app.measurement2.ServiceConnector;
import app.measurement2.CompatibilityChecker;
import app.measurement2.Settings2;
import app.measurement2.ConnectionManager2;
import app.measurement2.MeasurementStore;
import app.measurement2.UploadServiceManager;
import app.measurement2.ContextLogger;
import app.measurement2.ParcelableBundle;
import app.measurement2.EventParcel;
import app.measurement2.LookupStrings;
import app.measurement2.ConditionalUserProperty;
import app.measurement2.EventProcessor;
import measurement.JobHost;

import bridge.FormatReporter;
import dynamic.ObjectWrapper;
import binding.ServiceConnections;

import app.measurement.ListenerRegistry;
import ads.overlay.RunnableTask;

public final class WorkItemRunnable  implements Runnable {

    // Selects which task run() performs; the three objects are its arguments.
    public final int kind;
	/**
	 * Which constructor parameter is stored here varies by kind, so each case of run() must cast
	 * the field to the type its own constructor put there, not to the constructor's parameter
	 * order.
	 */
	public final Object first;
    /**
     * Same rule as first: its type depends on kind and is only known from the matching
     * constructor.
     */
    public final Object second;
    /**
     * Same rule as first and second; for several kinds it holds the service or listener rather
     * than a data argument.
     */
    public final Object third;

    /**
     * Kind 0 takes the store to fill and the context whose shared preferences supply the values;
     * second gets a decoded constant that case 0 casts to String.
     */
    public WorkItemRunnable(SettingsStore store, Context context) {
        kind = 0;
        first = store;
        this.third = context;
        second = Strings.decode("");
    }

    /**
     * Kind 1 forwards a finished load result's status and payload to a listener, together with the
     * holder.
     */
    public WorkItemRunnable(LoadResult bundle, LoadEventListener listener, MultiTypeHolder target) {
        kind = 1;
        first = bundle;
        this.third = listener;
        second = target;
    }

    /**
     * Kind 2 reports frame rate, bitrate, size and codec strings of a format through the owner's
     * current view host.
     */
    public WorkItemRunnable(FormatReporter owner, Format converter, PlaybackStats target) {
        kind = 2;
        first = owner;
        this.third = converter;
        second = target;
    }

    /**
     * Kind 3 loads a remote module for the context and initializes it with a registry built from
     * the string target.
     */
    public WorkItemRunnable(InitHost manager, Context context, String target) {
        kind = 3;
        first = manager;
        third = context;
        second = target;
    }

    /**
     * Kind 4 hands the dispatcher's current payload to a listener and reports failure under the
     * given event name.
     */
    public WorkItemRunnable(EventDispatcher manager, EventListener2 listener, String target) {
        kind = 4;
        first = manager;
        third = listener;
        second = target;
    }

    /**
     * Kind 5 stores its arguments out of order: the handle goes to third, the instance id to
     * second and the event to first, which case 5 reads back as second then first.
     */
    public WorkItemRunnable(VisibilityHost handle, String instanceId, String event) {
        kind = 5;
        this.third = handle;
        second = instanceId;
        first = event;
    }

    /**
     * Kind 6 updates the row for one id in the database and then drains pending tasks through the
     * queue.
     */
    public WorkItemRunnable(SQLiteDatabase database, String sid, TaskQueue queue) {
        kind = 6;
        first = database;
        second = sid;
        third = queue;
    }

    /**
     * Kind 7 starts a timed load of the request with the config on the client's loader.
     */
    public WorkItemRunnable(AdFetcher client, AdRequest request, AdConfig2 config) {
        kind = 7;
        first = client;
        this.third = request;
        second = config;
    }

    /**
     * Kind 8 works like kind 2 but reports only the container type, sample type and codecs.
     */
    public WorkItemRunnable(MultiHolder manager, Format converter, PlaybackStats target) {
        kind = 8;
        first = manager;
        this.third = converter;
        second = target;
    }

    /**
     * Kind 9 delivers a request's result or error, closes or marks it, then runs an optional
     * callback.
     */
    public WorkItemRunnable(QueuedRequest owner, ErrorReporter reporter, Runnable callback) {
        kind = 9;
        first = owner;
        this.third = reporter;
        second = callback;
    }

    /**
     * Kind 10 keeps the connector in second and the remote service in first; case 10 unbinds the
     * listener when done.
     */
    public WorkItemRunnable(ServiceConnector owner, RemoteService source, ServiceConnection listener) {
        kind = 10;
        second = owner;
        first = source;
        this.third = listener;
    }

    /**
     * Kind 11 stores a parameter bundle for one serial number as a serialized row.
     */
    public WorkItemRunnable(MeasurementServiceImpl service, String serialNo, Bundle params) {
        kind = 11;
        first = service;
        second = serialNo;
        this.third = params;
    }

    /**
     * Kind 12 stores or removes a conditional user property, depending on whether its value is
     * null.
     */
    public WorkItemRunnable(MeasurementServiceImpl service, ConditionalUserProperty info, AppMetadata data) {
        kind = 12;
        second = service;
        first = info;
        this.third = data;
    }

    /**
     * Kind 13 logs an event, optionally routing it through a cached script first.
     */
    public WorkItemRunnable(MeasurementServiceImpl service, EventParcel event, AppMetadata metadata) {
        kind = 13;
        second = service;
        first = event;
        this.third = metadata;
    }

    /**
     * Kind 14 keeps the service in third, not second as in kinds 12, 13 and 15.
     */
    public WorkItemRunnable(MeasurementServiceImpl service, EventParcel event, String packageName) {
        kind = 14;
        this.third = service;
        first = event;
        second = packageName;
    }

    /**
     * Kind 15 stores or removes a user attribute, depending on whether its value is null.
     */
    public WorkItemRunnable(MeasurementServiceImpl service, UserAttributeParcel report, AppMetadata data) {
        kind = 15;
        second = service;
        first = report;
        this.third = data;
    }

    /**
     * Kind 16 uses the AtomicReference both as the result slot and as the monitor that case 16
     * notifies, so a waiting caller must wait on this same object.
     */
    public WorkItemRunnable(UploadServiceManager manager, AtomicReference target, AppMetadata data) {
        kind = 16;
        second = manager;
        first = target;
        this.third = data;
    }

    /**
     * This Bundle overload gets kind 18 and the StringCallback overload below gets 17; the numbers
     * follow the case bodies, not the order of the constructors.
     */
    public WorkItemRunnable(UploadServiceManager manager, AppMetadata data, Bundle params) {
        kind = 18;
        second = manager;
        first = data;
        this.third = params;
    }

    /**
     * Kind 17 passes the fetched instance id, or null, to the callback from case 17's finally
     * block.
     */
    public WorkItemRunnable(UploadServiceManager manager, AppMetadata data, StringCallback response) {
        kind = 17;
        second = manager;
        first = data;
        this.third = response;
    }

    /**
     * Kind 19 has no case of its own and is handled by the default branch of run().
     */
    public WorkItemRunnable(ContextLogger parent, com.google.android.gms.measurement.internal.b_2 listener, JobParameters options) {
        kind = 19;
        first = parent;
        this.third = listener;
        second = options;
    }

    @Override
    public void run() {
        // Every case ends in return, so no branch falls through; kind 19, and any value without a
        // case, reaches default.
        switch (kind) {

            case 0: {
                SettingsStore store = (SettingsStore) first;
                Context context = (Context) third;
                String params = (String) second;
                // The preferences file is opened with mode 0, which is Context.MODE_PRIVATE.
                String prefsName = Strings.decode("");
                // getClass() is called only for its side effect: it throws NullPointerException
                // before any preference is read if store is null.
                store.getClass();
                SharedPreferences openSharedPreferences = context.getSharedPreferences(prefsName, 0);
                SharedPreferences.Editor edit = openSharedPreferences.edit();
                // Preferences, editor and every cached field are assigned under store.lock, and
                // onLoaded runs before the lock is released. Code that reads these fields under
                // the same lock sees either the old values or the full loaded set.
                synchronized (store.lock) {
                    store.prefs = openSharedPreferences;
                    store.editor = edit;
                    if (Build.VERSION.SDK_INT >= 23) {
                        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                    }
                    // Each read uses the field's current value as its default, so a key absent
                    // from the file leaves the field unchanged. For example, if counter is 3 and
                    // its key was never written, it stays 3.
                    store.enabled = ((boolean) store.prefs.getBoolean(Strings.decode(""), store.enabled));
                    store.active = ((boolean) store.prefs.getBoolean(Strings.decode(""), store.active));
                    store.identifier = ((String) store.prefs.getString(Strings.decode(""), store.identifier));
                    store.allowed = ((boolean) store.prefs.getBoolean(Strings.decode(""), store.allowed));
                    store.limited = ((boolean) store.prefs.getBoolean(Strings.decode(""), store.limited));
                    store.hash = ((String) store.prefs.getString(Strings.decode(""), store.hash));
                    store.counter = ((int) store.prefs.getInt(Strings.decode(""), store.counter));
                    // The stamp is rebuilt from two keys, text and time, each defaulting to the
                    // existing stamp's part, so a missing key keeps only that half.
                    store.stampedValue = new StampedString((String) store.prefs.getString(Strings.decode(""), ((String) store.stampedValue.text)), (long) store.prefs.getLong(Strings.decode(""), ((long) store.stampedValue.time)));
                    store.updatedAt = ((long) store.prefs.getLong(Strings.decode(""), store.updatedAt));
                    store.launches = ((int) store.prefs.getInt(Strings.decode(""), store.launches));
                    store.syncedAt = ((long) store.prefs.getLong(Strings.decode(""), store.syncedAt));
                    store.entries = store.prefs.getStringSet(Strings.decode(""), store.entries);
                    store.version = ((String) store.prefs.getString(Strings.decode(""), store.version));
                    store.retries = ((int) store.prefs.getInt(Strings.decode(""), store.retries));
                    store.failures = ((int) store.prefs.getInt(Strings.decode(""), store.failures));
                    store.checkedAt = ((long) store.prefs.getLong(Strings.decode(""), store.checkedAt));
                    store.token = ((String) store.prefs.getString(Strings.decode(""), store.token));
                    store.verbose = ((boolean) store.prefs.getBoolean(Strings.decode(""), store.verbose));
                    store.label = ((String) store.prefs.getString(Strings.decode(""), store.label));
                    // If the stored JSON text fails to parse, the exception is logged, store.json
                    // keeps its prior value and loading still reaches onLoaded.
                    try {
                        store.json = new JSONObject((String) store.prefs.getString(Strings.decode(""), Strings.decode("")));
                    } catch (JSONException e) {
                        LogUtils.logWarningThrowable(Strings.decode(""), e);
                    }
                    store.onLoaded();
                }
                return;
            }

            case 1: {
                // Status and payload come from the result; the holder in second is passed through
                // unchanged.
                LoadResult bundle = (LoadResult) first;
                ((LoadEventListener) third).onLoaded(bundle.status, bundle.payload, (MultiTypeHolder) second);
                return;
            }

            case 2: {
                FormatReporter owner = (FormatReporter) first;
                Format converter = (Format) this.third;
                PlaybackStats target = (PlaybackStats) second;
                owner.getClass();
                // The view host is fetched fresh from the owner's provider on each run; if the
                // host is gone, the provider yields null and nothing is reported.
                EventSink3 hookTarget = (AdViewHost) ((Owner) (InstanceSource) owner.holder).provider.get();
                // Reporting needs the flag on, a host present and a non-null format; in every
                // other combination the case returns with no side effect.
                if (((Boolean) FeatureFlags.instance.store.get(Flags.reportingFlag)).booleanValue()) {
                    if (hookTarget != null && converter != null) {
                        HashMap hashMap = new HashMap();
                        hashMap.put(Strings.decode(""), String.valueOf(converter.frameRate));
                        hashMap.put(Strings.decode(""), String.valueOf(converter.bitrate));
                        // Width and height become one string value, the two numbers joined by a
                        // decoded separator.
                        int res = converter.width;
                        int dpi = converter.height;
                        StringBuilder stringBuilder = new StringBuilder(23);
                        stringBuilder.append(res);
                        stringBuilder.append(Strings.decode(""));
                        stringBuilder.append(dpi);
                        hashMap.put(Strings.decode(""), stringBuilder.toString());
                        hashMap.put(Strings.decode(""), converter.containerType);
                        hashMap.put(Strings.decode(""), converter.sampleType);
                        hashMap.put(Strings.decode(""), converter.codecs);
                        hookTarget.onReport(Strings.decode(""), hashMap);
                        return;
                    }
                    return;
                }
                return;
            }

            case 3: {
                Context context = (Context) this.third;
                String instanceId = (String) second;
                // Flags.register runs first, ahead of the flag lookups that fill the extras
                // bundle.
                Flags.register(context);
                Bundle extra = new Bundle();
                // One boolean extra is always set; the two string extras are added only when the
                // extras flag is on.
                extra.putBoolean(Strings.decode(""), ((Boolean) FeatureFlags.instance.store.get(Flags.bundleFlag)).booleanValue());
                if (((Boolean) FeatureFlags.instance.store.get(Flags.extrasFlag)).booleanValue()) {
                    extra.putString(Strings.decode(""), Strings.decode(""));
                    extra.putString(Strings.decode(""), Strings.decode(""));
                }
                // The registry from the dynamite client becomes the controller that is wrapped in
                // AdRemoteStub for initialization.
                ListenerRegistry controller = DynamiteClient.create(context, Strings.decode(""), Strings.decode(""), instanceId, extra).registry;
                RemoteInitializer invokable = null;
                // Any failure while loading the module or querying its interface is wrapped in
                // LoadException and logged, and the task ends without initializing.
                try {
                    String moduleName = Strings.decode("");
                    IBinder binder = ModuleLoader.forContext(context).instantiate(moduleName);
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface(Strings.decode(""));
                        // A local object that already implements RemoteInitializer is used
                        // directly; otherwise calls go through a RemoteProxy over the binder.
                        invokable = local instanceof RemoteInitializer ? (RemoteInitializer) local : new RemoteProxy(binder);
                    }
                } catch (Exception e) {
                    LogUtils.logCaughtWarning(Strings.decode(""), new LoadException(e));
                    return;
                }
                // If instantiate returned null, invokable is still null here, and the resulting
                // NullPointerException is caught and logged in the same way as a RemoteException.
                try {
                    invokable.initialize(new ObjectWrapper<>(context), new AdRemoteStub(controller));
                } catch (NullPointerException | RemoteException e) {
                    LogUtils.logCaughtWarning(Strings.decode(""), e);
                }
                return;
            }

            case 4: {
                EventDispatcher manager = (EventDispatcher) first;
                EventListener2 listener = (EventListener2) this.third;
                String eventName = (String) second;
                // The listener runs only when the dispatcher's target holds a payload. If the
                // listener throws, the dispatcher is told the named event did not complete
                // (false), and the exception is not rethrown.
                if (((EventPayload) manager.target.get()) != null) {
                    try {
                        listener.onEvent(manager.target.get());
                    } catch (Exception e) {
                        manager.complete(eventName, false);
                    }
                }
                return;
            }

            case 5: {
                // Nothing happens when no listener is attached to the host; otherwise the instance
                // id and the event are passed in that order.
                VisibilityListener callback = ((VisibilityHost) this.third).listener;
                if (callback != null) {
                    ((VisibilityAwareView) callback).notifyChanged((String) second, (String) first);
                    return;
                }
                return;
            }

            case 6: {
                SQLiteDatabase database = (SQLiteDatabase) first;
                String sid = (String) second;
                TaskQueue queue = (TaskQueue) this.third;
                // The id is bound as a selection argument rather than concatenated into the where
                // clause.
                String[] args = new String[]{ sid };
                ContentValues cv = new ContentValues();
                // The matching rows get the decoded column set to 1 before pending tasks are
                // drained from the same database with the queue.
                cv.put(Strings.decode(""), Integer.valueOf(1));
                database.update(Strings.decode(""), cv, Strings.decode(""), args);
                TaskStore.drainPending(database, queue);
                return;
            }

            case 7: {
                AdFetcher client = (AdFetcher) first;
                AdRequest request = (AdRequest) this.third;
                AdConfig2 config = (AdConfig2) second;
                // The loader's future for this request and config is wrapped together with
                // config.timeoutSeconds, counted in seconds, and client.scheduler.
                ExecutableFuture qaFuture = com.google.android.gms.internal.ads.h1_2.j(((AdLoader) client.loader).load(request, config), config.timeoutSeconds, TimeUnit.SECONDS, (ScheduledExecutorService) client.scheduler);
                // The completion listener holds the client in a MultiTypeHolder and runs on
                // client.executor once the wrapped future completes.
                qaFuture.addListener(new RunnableTask(qaFuture, new MultiTypeHolder<>(client)), client.executor);
                return;
            }

            case 8: {
                MultiHolder manager = (MultiHolder) first;
                Format converter = (Format) this.third;
                PlaybackStats target = (PlaybackStats) second;
                manager.getClass();
                // As in case 2, the host is read fresh from the provider and may be null.
                EventSink3 hookTarget = (AdViewHost) ((Owner) (InstanceProvider) manager.holder).provider.get();
                // Same gating as case 2: the flag must be on and both the host and the format must
                // be present.
                if (((Boolean) FeatureFlags.instance.store.get(Flags.reportingFlag)).booleanValue()) {
                    if (hookTarget != null && converter != null) {
                        HashMap hashMap = new HashMap();
                        hashMap.put(Strings.decode(""), converter.containerType);
                        hashMap.put(Strings.decode(""), converter.sampleType);
                        hashMap.put(Strings.decode(""), converter.codecs);
                        hookTarget.onReport(Strings.decode(""), hashMap);
                        return;
                    }
                    return;
                }
                return;
            }

            case 9: {
                QueuedRequest owner = ((QueuedRequest) first);
                // The request is marked delivered before either the response or the error is
                // handed out.
                owner.markDelivered();
                BaseRequestHandler handler = ((ErrorReporter) third).cause;
                // A null cause means success, and the target object is delivered as the response;
                // otherwise the error path below runs.
                if (handler == null)  {
                    ((QueuedRequest) first).deliverResponse(((ErrorReporter) third).target);
                } else {
                    QueuedRequest request = ((QueuedRequest) first);
                    ErrorCallback errorCallback;
                    // Only the read of the callback is synchronized, so onError runs outside
                    // request.lock; no call is made if no callback is set.
                    synchronized (request.lock) {
                        errorCallback = request.errorCallback;
                    }
                    if (errorCallback != null) {
                        errorCallback.onError(handler);
                    }
                }
                // When reported is true, the request only gets a marker instead of being finished.
                if (((ErrorReporter) third).reported) {
                    ((QueuedRequest) first).addMarker(Strings.decode(""));
                } else {
                    ((QueuedRequest) first).finish(Strings.decode(""));
                }
                // The optional callback runs last, after delivery and after the marker or finish
                // step.
                Runnable callback = (Runnable) second;
                if (callback != null) {
                    callback.run();
                }
                return;
            }

            case 10: {
                ServiceConnector serviceConnector = (ServiceConnector) this.second;
                CompatibilityChecker checker = serviceConnector.owner;
                String appId = serviceConnector.packageName;
                RemoteService source = (RemoteService) first;
                ServiceConnection listener = (ServiceConnection) third;
                checker.app.d().f();
                Bundle reqData = new Bundle();
                reqData.putString(Strings.decode(""), appId);
                Bundle response = null;
                // A null reply and a thrown exception are both logged. Either one leaves response
                // null, so all further steps are skipped and only the unbind at the end runs.
                try {
                    Bundle configData = source.sendBundle(reqData);
                    if (configData == null) {
                        checker.app.D().error.log(Strings.decode(""));
                    } else {
                        response = configData;
                    }
                } catch (Exception e) {
                    checker.app.D().error.log(Strings.decode(""), e.getMessage());
                }
                checker.app.d().f();
                if (response != null) {
                    // Time values in the reply are seconds turned into milliseconds; for example,
                    // 86400 becomes 86,400,000. A missing key gives 0, which is logged as a
                    // warning and stops processing.
                    long configMillis = response.getLong(Strings.decode(""), 0) * 1000;
                    if (configMillis == 0) {
                        checker.app.D().warn.log(Strings.decode(""));
                    } else {
                        String url = response.getString(Strings.decode(""));
                        // A null or empty URL string is logged as an error and ends processing.
                        if (url == null || url.isEmpty()) {
                            checker.app.D().error.log(Strings.decode(""));
                        } else {
                            checker.app.D().verbose.log(Strings.decode(""), url);
                            com.google.android.gms.measurement.internal.f_2 converter = checker.app.s();
                            String oriUri = Strings.decode("");
                            // The URL from the reply is combined with a decoded prefix, parsed as
                            // a Uri and converted by g0 into a bundle; a null result is logged and
                            // stops processing.
                            Bundle parsed = converter
                                    .g0(Uri.parse((oriUri.length() != 0) ? oriUri.concat(url) : new String(oriUri)));
                            if (parsed == null) {
                                checker.app.D().error.log(Strings.decode(""));
                            } else {
                                String appId1 = parsed.getString(Strings.decode(""));
                                // The second interval is needed only when the parsed bundle has an
                                // app id matching neither of two constants, ignoring case. A zero
                                // interval then unbinds and returns early; any other value is
                                // added to the bundle in milliseconds.
                                if ((appId1 != null) && (!Strings.decode("").equalsIgnoreCase(appId1)) && (!Strings.decode("").equalsIgnoreCase(appId1))) {
                                    long interval = response.getLong(Strings.decode(""), 0) * 1000;
                                    if (interval == 0) {
                                        checker.app.D().error.log(Strings.decode(""));
                                        ServiceConnections.getInstance().unbind(checker.app.a, listener);
                                        return;
                                    }
                                    parsed.putLong(Strings.decode(""), interval);
                                }
                                // If the config millis equal the value returned by o().f.a(), only
                                // a verbose message is logged. Otherwise, when h() returns true,
                                // the millis go to o().f.b, a string is added to the bundle and
                                // the bundle is passed to r().y.
                                if (configMillis == checker.app.o().f.a()) {
                                    checker.app.D().verbose.log(Strings.decode(""));
                                } else if (checker.app.h()) {
                                    checker.app.o().f.b(configMillis);
                                    checker.app.D().verbose.log(Strings.decode(""), Strings.decode(""));
                                    parsed.putString(Strings.decode(""), Strings.decode(""));
                                    checker.app.r().y(Strings.decode(""), Strings.decode(""), parsed);
                                }
                            }
                        }
                    }
                }
                // Every path that does not return early ends here, so the connection is released
                // after each attempt whatever its outcome; the one early return unbinds on its
                // own.
                ServiceConnections.getInstance().unbind(checker.app.a, listener);
                return;
            }


            case 11: {
                MeasurementServiceImpl service = ((MeasurementServiceImpl) first);
                String serialNo = (String) second;
                Bundle params = (Bundle) this.third;
                // requireInitialized, verifyThread and verifyReady all run on the store before any
                // data is touched.
                MeasurementStore repository = service.appContext.store;
                EventProcessor.requireInitialized(repository);
                repository.verifyThread();
                repository.verifyReady();
                com.google.android.gms.measurement.internal.d_2 instance = repository.app;
                String appId = Strings.decode("");
                // An empty serial number makes checkNotEmpty throw before anything is written.
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(serialNo);
                com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
                TextUtils.isEmpty("");
                ParcelableBundle eventParams;
                // The parameters are copied into a new Bundle, so removing entries does not change
                // the caller's bundle; a null or empty input gives an empty parameter set.
                if ((params != null) && !params.isEmpty()) {
                    Bundle bundle = new Bundle(params);
                    Iterator<String> it = bundle.keySet().iterator();
                    while (it.hasNext()) {
                        String key = it.next();
                        // Null keys are logged and dropped. For other keys, a null result from
                        // s().q drops the entry with a warning, and a non-null result is written
                        // back through s().x.
                        if (key == null) {
                            instance.D().error.log(Strings.decode(""));
                            it.remove();
                        } else {
                            Object obj = instance.s().q(key, bundle.get(key));
                            if (obj == null) {
                                instance.D().warn.log(Strings.decode(""), instance.t().o(key));
                                it.remove();
                            } else {
                                instance.s().x(bundle, key, obj);
                            }
                        }
                    }
                    eventParams = new ParcelableBundle(bundle);
                } else {
                    eventParams = new ParcelableBundle(new Bundle());
                }
                EventUtils dataUtils = repository.engine.dataUtils;
                EventProcessor.requireInitialized(dataUtils);
                ParamBundleBuilder builder = ParamBundle.newBuilder();
                // A builder already marked as built is copied before reuse so edits cannot reach a
                // message it produced earlier; then the flag is cleared.
                if (builder.built) {
                    builder.copyOnWrite();
                    builder.built = false;
                }
                // The time field is set to 0, and each remaining parameter becomes a named entry
                // whose value is set by setBundleValue; checkNotNull rejects a null value.
                ParamBundle.setTime(builder.instance, 0L);
                for (String key : eventParams.bundle.keySet()) {
                    ParamBuilder param = EventParam.newBuilder();
                    param.setName(key);
                    Object value = eventParams.bundle.get(key);
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(value);
                    dataUtils.setBundleValue(param, value);
                    builder.addParam(param);
                }
                // The serialized bytes are logged with their length, then stored with serialNo in
                // one row.
                byte[] bytes = builder.build().toByteArray();
                repository.app.D().verbose.log(Strings.decode(""), repository.app.t().n(serialNo), bytes.length);
                ContentValues cv = new ContentValues();
                cv.put(Strings.decode(""), serialNo);
                cv.put(Strings.decode(""), bytes);
                try {
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that
                    // breaks a uniqueness constraint is replaced. A -1 result and an
                    // SQLiteException are both logged with serialNo, not thrown.
                    if (repository.openDatabase().insertWithOnConflict(Strings.decode(""), null, cv, 5) == -1L) {
                        repository.app.D().error.log(Strings.decode(""), com.google.android.gms.measurement.internal.b_2.t(serialNo));
                    }
                } catch (SQLiteException e) {
                    repository.app.D().error.log(Strings.decode(""), com.google.android.gms.measurement.internal.b_2.t(serialNo), e);
                }
                return;
            }

            case 12: {
                ((MeasurementServiceImpl) second).appContext.acquireLock();
                if (((ConditionalUserProperty) first).value.getValue() == null) {
                    ((MeasurementServiceImpl) second).appContext.removeConditionalProperty((ConditionalUserProperty) first, (AppMetadata) this.third);
                } else {
                    ((MeasurementServiceImpl) second).appContext.storeConditionalProperty((ConditionalUserProperty) this.first, (AppMetadata) third);
                }
                return;
            }

            case 13: {
                MeasurementServiceImpl service = (MeasurementServiceImpl) second;
                EventParcel event = (EventParcel) first;
                AppMetadata metadata = (AppMetadata) this.third;
                // Like the other getClass() calls, this only forces a NullPointerException if the
                // service is null.
                service.getClass();
                // The event is renamed, keeping its params, origin and timestamp, only when its
                // name and one parameter each match decoded constants; the original is logged
                // first.
                if (Strings.decode("").equals(event.name) && (event.params != null) && (event.params.bundle.size() != 0)) {
                    if (Strings.decode("").equals(event.params.bundle.getString(Strings.decode(""))) || Strings.decode("").equals(event.params.bundle.getString(Strings.decode("")))) {
                        service.appContext.getLogger().info.log(Strings.decode(""), event.toString());
                        event = new EventParcel(Strings.decode(""), event.params, event.origin, event.timestamp);
                    }
                }
                FeatureGate.check();
                // Without the script flag the event goes straight to processEvent, and with the
                // flag so does any app that lacks a remote version.
                if (((MeasurementServiceImpl) second).appContext.getFlags().getBooleanFlag(null, Settings2.scriptFlag)) {
                    MeasurementServiceImpl service2 = (MeasurementServiceImpl) second;
                    AppMetadata appMetadata = (AppMetadata) this.third;
                    ConnectionManager2 repository = service2.appContext.configStore;
                    EventProcessor.requireInitialized(repository);
                    if (!repository.hasRemoteVersion(appMetadata.appId)) {
                        service2.appContext.acquireLock();
                        service2.appContext.processEvent(event, appMetadata);
                        return;
                    }
                    service2.appContext.getLogger().verbose.log(Strings.decode(""), appMetadata.appId);
                    ConnectionManager2 repository2 = service2.appContext.configStore;
                    EventProcessor.requireInitialized(repository2);
                    FeatureGate.check();
                    String appId2 = appMetadata.appId;
                    // A cached script is looked up only when the flag, checked again through the
                    // config store, is on and the app id is non-empty. With no script, the event
                    // is logged and processed unchanged.
                    EventScript value = null;
                    if (repository2.app.g.getBooleanFlag(null, Settings2.scriptFlag) && !TextUtils.isEmpty(appId2)) {
                        value = repository2.runtimeCache.get(appId2);
                    }
                    if (value != null) {
                        boolean matched = false;
                        try {
                            // The script sees a copy of the params with null values left out; for
                            // example, {a=1, b=null} becomes {a=1}.
                            Bundle bundle = event.params.copyBundle();
                            HashMap<String, Object> map = new HashMap<>();
                            Iterator<String> iter = bundle.keySet().iterator();
                            while (iter.hasNext()) {
                                String key = iter.next();
                                Object obj = bundle.get(key);
                                if (obj != null) {
                                    map.put(key, obj);
                                }
                            }
                            // The name is mapped through LookupStrings, falling back to the raw
                            // name when the lookup returns null.
                            String encoded = LookupStrings.encode(event.name);
                            if (encoded == null) {
                                encoded = event.name;
                            }
                            matched = value.evaluate(new ScriptEvent(encoded, event.timestamp, map));
                        } catch (ScriptException e) {
                            service2.appContext.getLogger().error.log(Strings.decode(""), appMetadata.gmpAppId, event.name);
                        }
                        if (!matched) {
                            service2.appContext.getLogger().verbose.log(Strings.decode(""), event.name);
                            service2.appContext.acquireLock();
                            service2.appContext.processEvent(event, appMetadata);
                            return;
                        }
                        // A matched event is replaced by the script's result only when the script
                        // reports a change; the main event is processed before any extra events.
                        if (value.modified()) {
                            service2.appContext.getLogger().verbose.log(Strings.decode(""), event.name);
                            event = EventUtils.toEventRecord((ScriptEvent) value.result.event);
                        }
                        service2.appContext.acquireLock();
                        service2.appContext.processEvent(event, appMetadata);
                        // Each extra event from the script is converted and processed in list
                        // order, with the lock taken again before each one.
                        if (!((List) value.result.extraEvents).isEmpty()) {
                            Iterator<ScriptEvent> it = ((List<ScriptEvent>) value.result.extraEvents).iterator();
                            while (it.hasNext()) {
                                ScriptEvent next = it.next();
                                service2.appContext.getLogger().verbose.log(Strings.decode(""), next.name);
                                EventParcel eventRecord = EventUtils.toEventRecord(next);
                                service2.appContext.acquireLock();
                                service2.appContext.processEvent(eventRecord, appMetadata);
                            }
                            return;
                        }
                        return;
                    }
                    service2.appContext.getLogger().verbose.log(Strings.decode(""), appMetadata.appId);
                    service2.appContext.acquireLock();
                    service2.appContext.processEvent(event, appMetadata);
                    return;
                } else {
                    // With the script flag off, no script runs; the lock is taken and the event as
                    // it stands is processed.
                    MeasurementServiceImpl service3 = (MeasurementServiceImpl) second;
                    AppMetadata appMetadata2 = (AppMetadata) this.third;
                    service3.appContext.acquireLock();
                    service3.appContext.processEvent(event, appMetadata2);
                    return;
                }
            }

            // The lock is taken, then the event and package name go straight to package-specific
            // processing.
            case 14: {
                ((MeasurementServiceImpl) this.third).appContext.acquireLock();
                ((MeasurementServiceImpl) this.third).appContext.processEventForPackage((EventParcel) first, (String) this.second);
                return;
            }

            case 15: {
                ((MeasurementServiceImpl) second).appContext.acquireLock();
                // As in case 12, a null value removes the attribute and any other value stores it.
                if (((UserAttributeParcel) first).getValue() == null) {
                    ((MeasurementServiceImpl) second).appContext.removeUserAttribute((UserAttributeParcel) first, (AppMetadata) this.third);
                } else {
                    ((MeasurementServiceImpl) second).appContext.storeUserAttribute((UserAttributeParcel) first, (AppMetadata) this.third);
                }
                return;
            }

            case 16: {
                // The whole task holds the AtomicReference's monitor, which notify() requires. The
                // finally block wakes a waiting thread whether the fetch succeeded, was skipped or
                // threw a RemoteException.
                synchronized (((AtomicReference) first)) {
                    try {
                        try {
                            UploadServiceManager service = (UploadServiceManager) second;
                            // When o().q().e() returns false, a warning is logged, the id is
                            // cleared in both places and the reference is set to null, so the
                            // waiter sees null.
                            if (service.app.o().q().e()) {
                                EventRecord record = service.remote;
                                // With no remote connection, only an error is logged and the
                                // reference keeps whatever it held before.
                                if (record == null) {
                                    service.app.D().error.log(Strings.decode(""));
                                } else {
                                    com.google.android.gms.common.internal.Preconditions.checkNotNull((AppMetadata) this.third);
                                    ((AtomicReference) first).set(record.fetchInstanceId((AppMetadata) this.third));
                                    // A non-null id is pushed to r().g and o().g.b;
                                    // refreshConnection runs after any fetch that did not throw,
                                    // even one that returned null.
                                    String str = (String) ((AtomicReference) first).get();
                                    if (str != null) {
                                        ((UploadServiceManager) second).app.r().g.set(str);
                                        ((UploadServiceManager) second).app.o().g.b(str);
                                    }
                                    ((UploadServiceManager) second).refreshConnection();
                                }
                            } else {
                                ((UploadServiceManager) second).app.D().warn.log(Strings.decode(""));
                                ((UploadServiceManager) second).app.r().g.set(null);
                                ((UploadServiceManager) second).app.o().g.b(null);
                                ((AtomicReference) first).set(null);
                            }
                        } catch (RemoteException e) {
                            ((UploadServiceManager) second).app.D().error.log(Strings.decode(""), e);
                        }
                    } finally {
                        ((AtomicReference) first).notify();
                    }
                }
                return;
            }

            case 17: {
                com.google.android.gms.measurement.internal.d_2 b;
                // instanceId starts null and only a successful fetch changes it, so on every other
                // path the finally block hands the callback null.
                String instanceId = null;
                try {
                    if (!((UploadServiceManager) second).app.o().q().e()) {
                        ((UploadServiceManager) second).app.D().warn.log(Strings.decode(""));
                        ((UploadServiceManager) second).app.r().g.set((String) null);
                        ((UploadServiceManager) second).app.o().g.b((String) null);
                    } else {
                        EventRecord record2 = ((UploadServiceManager) second).remote;
                        if (record2 == null) {
                            ((UploadServiceManager) second).app.D().error.log(Strings.decode(""));
                        } else {
                            com.google.android.gms.common.internal.Preconditions.checkNotNull((AppMetadata) first);
                            instanceId = record2.fetchInstanceId((AppMetadata) first);
                            if (instanceId != null) {
                                ((UploadServiceManager) second).app.r().g.set(instanceId);
                                ((UploadServiceManager) second).app.o().g.b(instanceId);
                            }
                            ((UploadServiceManager) second).refreshConnection();
                        }
                    }
                } catch (RemoteException e) {
                    ((UploadServiceManager) second).app.D().error.log(Strings.decode(""), e);
                } finally {
                    // The finally block always passes the result to s().P with the callback, even
                    // after a RemoteException.
                    b = ((UploadServiceManager) second).app;
                    b.s().P((StringCallback) this.third, instanceId);
                }
                return;
            }

            case 18: {
                UploadServiceManager service = ((UploadServiceManager) second);
                EventRecord eventRecord = service.remote;
                // Without a remote connection, the bundle is not sent and an error is logged; a
                // RemoteException during delivery is also logged and not rethrown.
                if (eventRecord == null) {
                    service.app.D().error.log(Strings.decode(""));
                } else {
                    try {
                        com.google.android.gms.common.internal.Preconditions.checkNotNull((AppMetadata) first);
                        eventRecord.deliverBundle((Bundle) this.third, (AppMetadata) first);
                    } catch (RemoteException e) {
                        ((UploadServiceManager) second).app.D().error.log(Strings.decode(""), e);
                    }
                }
                return;
            }

            // Reached by kind 19 and any kind without its own case. It logs a verbose message
            // through the listener, then calls finishJob on the host with the job parameters and
            // false.
            default: {
                ContextLogger manager = ((ContextLogger) first);
                com.google.android.gms.measurement.internal.b_2 listener = (com.google.android.gms.measurement.internal.b_2) this.third;
                JobParameters options = (JobParameters) second;
                manager.getClass();
                listener.verbose.log(Strings.decode(""));
                ((JobHost) (Context) manager.context).finishJob(options, false);
            }

        }
    }

}
