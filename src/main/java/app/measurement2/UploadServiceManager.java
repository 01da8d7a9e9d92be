/*
 * Manages the link to a measurement service and the sending of recorded data to it.
 * connectToService uses the cached checkServiceAvailable decision to choose between creating a
 * ServiceClient and binding a service found through the PackageManager, and
 * handleServiceDisconnected drops a lost service and reconnects. Work goes through enqueueTask: it
 * runs at once while a service is set; otherwise up to 1000 tasks are queued, the flush timer is
 * armed and a connection is started, and flushPendingTasks later drains the queue.
 * createUploadMetadata gathers app, signature and session details into an AppMetadata, and
 * uploadEvents reads stored records from the EventStore database in batches of 100 and hands each
 * one to the service. sendEvent stores a ConditionalUserProperty as record type 2 and then queues
 * its delivery.
 */
package app.measurement2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Pair;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.MeasurementRunnable;
import app.ads2.WorkItemRunnable;
import app.binding.BindingTracker;
import app.playservices.PlayServicesAvailability;
import app.proto.FeatureFlags;
import app.proto.ProviderHolder;
import safeparcel.ParcelReader;
import safeparcel.AbstractSafeParcelable;
import app.strings.Strings;
import app.text.Concat;
import app.instant.PackageHelper;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.a_2;
import com.google.android.gms.measurement.internal.c_2;
import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.e_2;
import com.google.android.gms.measurement.internal.f_2;

/**
 * The queue, service reference and availability flag declared below are shared by the methods, so
 * a change in how one method treats them affects the others.
 */
public final class UploadServiceManager extends GuardedTask2 {
    /** Tasks waiting for the service connection */
    public final List<Runnable> pendingTasks = new ArrayList<>();
    /** The connected measurement service, or null */
    public EventRecord service;
    /** The stopwatch */
    public final ValueHolder stopwatch;
    /** Is service available? */
    public volatile Boolean serviceAvailable;
    /** The connection listener */
    public final ServiceConnectionListener connection;
    /** The reconnect task */
    public final DelayedTask reconnectTimer;
    /** The flush task */
    public final DelayedTask flushTimer;

    /**
     * All four helpers are built here and never replaced, since the fields are final; the listener
     * and both timers receive this instance so their callbacks act on the same queue and
     * connection state.
     */
    public UploadServiceManager(d_2 measurementService) {
        super(measurementService);
        
        stopwatch = new ValueHolder(measurementService.n);
        connection = new ServiceConnectionListener(this);
        reconnectTimer = new ReconnectTask(this, measurementService);
        // The reconnect timer is armed by startTimers; the flush timer is armed by enqueueTask and
        // cancelled by flushPendingTasks.
        flushTimer = new FlushTask(this, measurementService);
    }

    /** Handle the service disconnected event */
    public static void handleServiceDisconnected(UploadServiceManager uploadServiceManager, ComponentName name) {
        uploadServiceManager.f();
        // Only a recorded service triggers the reconnect, so a second disconnect notice for the
        // same loss does nothing.
        if (uploadServiceManager.service != null) {
            uploadServiceManager.service = null;
            uploadServiceManager.a.D().verbose.log(Strings.decode(""), name);
            uploadServiceManager.f();
            // connectToService returns early while a service is set, so the field must be cleared
            // first for this reconnect to proceed.
            uploadServiceManager.connectToService();
        }
    }

    public final void connectToService() {
        f();
        g();
        // When already connected, nothing is done and no second client or binding is created.
        if (isConnected()) {
            return;
        }
        // A true cached decision takes the ServiceClient path; otherwise the code falls through to
        // binding an explicit service intent.
        if (checkServiceAvailable()) {
            ServiceConnectionListener serviceConnectionListener = this.connection;

            serviceConnectionListener.owner.f();
            Context context = serviceConnectionListener.owner.a.a;
            // The listener is the lock on both paths, so concurrent calls see one connected flag
            // and at most one of them creates a client.
            synchronized (serviceConnectionListener) {
                if (serviceConnectionListener.connected) {
                    serviceConnectionListener.owner.a.D().verbose.log(Strings.decode(""));
                    return;
                }

                // An existing client for which j() or i() returns true is left in place instead of
                // being replaced.
                if (serviceConnectionListener.service != null && (serviceConnectionListener.service.j() || serviceConnectionListener.service.i())) {
                    serviceConnectionListener.owner.a.D().verbose.log(Strings.decode(""));
                    return;
                }

                // The listener is passed as both callback arguments, and the client is tied to the
                // main looper.
                serviceConnectionListener.service = new ServiceClient(context, Looper.getMainLooper(), serviceConnectionListener, serviceConnectionListener);
                serviceConnectionListener.owner.a.D().verbose.log(Strings.decode(""));
                // Setting the flag before a() is called means later calls stop at the connected
                // check until something clears it.
                serviceConnectionListener.connected = true;

                Preconditions.checkNotNull(serviceConnectionListener.service);
                serviceConnectionListener.service.a();
            }
            return;
        }

        if (this.a.g.isCollectionEnabled()) {
            return;
        }
        this.a.getClass();
        // The service must be resolvable through the PackageManager before binding is tried; a
        // null or empty result ends the attempt with an error log.
        List<ResolveInfo> services = this.a.a.getPackageManager().queryIntentServices(new Intent().setClassName(this.a.a, Strings.decode("")), 65536);
        if (services == null || services.size() <= 0) {
            this.a.D().error.log(Strings.decode(""));
            return;
        }
        Intent intent = new Intent(Strings.decode(""));
        Context componentContext = this.a.a;
        this.a.getClass();
        // The intent names its component explicitly, built from the app's own context.
        intent.setComponent(new ComponentName(componentContext, Strings.decode("")));

        ServiceConnectionListener serviceConnectionListener = this.connection;

        serviceConnectionListener.owner.f();
        Context bindContext = serviceConnectionListener.owner.a.a;
        BindingTracker tracker = BindingTracker.getInstance();
        synchronized (serviceConnectionListener) {
            if (serviceConnectionListener.connected) {
                serviceConnectionListener.owner.a.D().verbose.log(Strings.decode(""));
            } else {
                serviceConnectionListener.owner.a.D().verbose.log(Strings.decode(""));
                // connected is set before bindService runs, so a repeated call while the binding
                // is pending logs and returns instead of binding again.
                serviceConnectionListener.connected = true;

                // The manager's own connection listener is handed to the tracker, the same object
                // that disconnectService later unbinds.
                tracker.bindService(bindContext, intent, serviceConnectionListener.owner.connection, 129);
            }
        }
    }

    /** Decides, and caches, whether to connect through the client instead of binding the local service */
    public final boolean checkServiceAvailable() {
        // The decision is computed once and kept in serviceAvailable; later calls return the
        // cached Boolean without reading preferences or checking availability.
        f();
        g();
        if (this.serviceAvailable == null) {
            f();
            g();

            Boolean bool;
            c_2 preferencesHelper = this.a.o();

            preferencesHelper.f();
            // A missing key gives null rather than false, and case 2 below uses that to tell a
            // never-stored decision from a stored false.
            if (!preferencesHelper.m().contains(Strings.decode(""))) {
                bool = null;
            } else {
                bool = Boolean.valueOf(preferencesHelper.m().getBoolean(Strings.decode(""), false));
            }

            boolean z = true;
            // A stored true skips every check and z stays true; a stored false or no stored value
            // runs the checks again.
            if (bool == null || !bool.booleanValue()) {
                this.a.getClass();
                a_2 metadataHelper = this.a.a();
                metadataHelper.g();
                // Whether the decision is stored in the preferences
                boolean persist = true;
                // When j equals 1 the availability check is skipped, and z stays true and is
                // persisted.
                if (metadataHelper.j != 1) {
                    this.a.D().verbose.log(Strings.decode(""));
                    e_2 component = this.a.s();
                    component.getClass();
                    // The availability code sets both the decision and whether it is stored: code
                    // 0 gives true and 1 gives false, both stored, while 3 and 9 give false
                    // without storing, so the check runs again whenever the cache is empty.
                    int availability = PlayServicesAvailability.INSTANCE.isAvailable(component.a.a, 12451000);
                    switch (availability) {
                        case 0:
                            this.a.D().verbose.log(Strings.decode(""));
                            break;
                        case 1:
                            this.a.D().verbose.log(Strings.decode(""));
                            z = false;
                            break;
                        case 2:
                            this.a.D().error.log(Strings.decode(""));
                            // For code 2, when M() is 17443 or more, z is true only when nothing
                            // was stored before, and it is not persisted; below that, z is false
                            // and persisted. For example, a stored false with M() of 20000 gives
                            // false.
                            if (this.a.s().M() >= 17443) {
                                z = bool == null;
                                persist = false;
                            } else {
                                z = false;
                            }
                            break;
                        case 3:
                            this.a.D().warn.log(Strings.decode(""));
                            z = false;
                            persist = false;
                            break;
                        case 9:
                            this.a.D().warn.log(Strings.decode(""));
                            z = false;
                            persist = false;
                            break;
                        // Code 18 keeps z true and persists it.
                        case 18:
                            this.a.D().warn.log(Strings.decode(""));
                            break;
                        // Any other code counts as false and is not stored, and the code itself is
                        // logged.
                        default:
                            this.a.D().warn.log(Strings.decode(""), availability);
                            z = false;
                            persist = false;
                            break;
                    }
                }

                // A false decision is never written while collection is enabled; it is only logged
                // as an error, though the false is still cached below.
                if (!z && this.a.g.isCollectionEnabled()) {
                    this.a.D().error.log(Strings.decode(""));
                } else if (persist) {
                    c_2 preferencesHelper2 = this.a.o();
                    preferencesHelper2.f();

                    final SharedPreferences.Editor edit = preferencesHelper2.m().edit();
                    edit.putBoolean(Strings.decode(""), z);
                    edit.apply();
                }
            }

            // The value is cached even when nothing was persisted, so the decision holds for the
            // life of this instance.
            this.serviceAvailable = z;
        }
        return this.serviceAvailable;
    }

    /** Disconnect any existing service connections */
    public final void disconnectService() {
        // Tears down both connection paths: the client, when i() or j() reports true, and any
        // binding made through the tracker.
        f();
        g();

        ServiceConnectionListener serviceConnectionListener = this.connection;

        if (serviceConnectionListener.service != null &&
                (serviceConnectionListener.service.i() || serviceConnectionListener.service.j())) {
            serviceConnectionListener.service.c();
        }

        // The client reference is dropped whether or not it was disconnected, so a later connect
        // cannot reuse it.
        serviceConnectionListener.service = null;

        try {
            BindingTracker tracker = BindingTracker.getInstance();
            Context context = this.a.a;

            // The two exceptions caught below are ignored, so calling this when no binding exists
            // still reaches the final step.
            tracker.unbindService(context, this.connection);
        } catch (IllegalStateException | IllegalArgumentException ignored) {}
        // Clearing the service last makes isConnected false, which sends later tasks from
        // enqueueTask into the queue.
        this.service = null;
    }

    /** Is the service available for use? */
    public final boolean isConnected() {
        f();
        g();
        // Connected means only that a service reference is set; the listener's connected flag is
        // not consulted.
        return service != null;
    }

    /** Is current service version compatible for upload */
    public final boolean isServiceVersionCompatible() {
        f();
        g();
        // When checkServiceAvailable is false the version test is skipped and the answer is true;
        // otherwise M() must reach the integer resolved from Flags2.intSettingT0.
        if (!checkServiceAvailable()) {
            return true;
        } else return a.s().M() >= Flags2.intSettingT0.resolve(null).intValue();
    }

    public final boolean isEnabled() {
        this.a.getClass();
        return true;
    }

    /** Records the current time and schedules the reconnect task */
    public final void startTimers() {
        f();

        final ValueHolder holder = this.stopwatch;
        // The stopwatch keeps the elapsed-realtime reading from its data source, taken before the
        // reconnect timer is armed.
        holder.lastValue = holder.dataSource.elapsedRealtime();

        final DelayedTask timer = this.reconnectTimer;

        this.a.getClass();
        // The delay comes from Settings2.reconnectDelay and is resolved on every call.
        timer.schedule(Settings2.reconnectDelay.resolve(null).longValue());
    }

    /** Enqueue a task on the measurement service (if available) or pend the task to the queue */
    public final void enqueueTask(Runnable runnable) {
        f();
        // With a service connected, the task runs synchronously on the caller's thread and nothing
        // is queued.
        if (isConnected()) {
            // We are connected, so we can just run the task.
            runnable.run();
        } else {
            final int size = pendingTasks.size();

            this.a.getClass();
            // The queue holds at most 1000 tasks; with 1000 already waiting, the new one is logged
            // as dropped and no connection attempt is made.
            if (size >= 1000L) {
                this.a.D().error.log(Strings.decode(""));
                return;
            }

            pendingTasks.add(runnable);
            // The flush timer is armed for 60000 ms, one minute, for each queued task, and the
            // connection attempt starts only after the task is in the queue.
            flushTimer.schedule(60000L);
            connectToService();
        }
    }

    /** Runs the tasks that were queued while the service was not connected */
    public final void flushPendingTasks() {
        f();
        // Tasks run in the order they were queued.
        this.a.D().verbose.log(Strings.decode(""), this.pendingTasks.size());

        for (Runnable task : this.pendingTasks) {
            // A RuntimeException from one task is logged and the loop moves on, so one bad task
            // cannot block the rest.
            try {
                task.run();
            } catch (RuntimeException e) {
                this.a.D().error.log(Strings.decode(""), e);
            }
        }

        // Because the list is cleared after the loop, a task that failed is dropped, not retried.
        this.pendingTasks.clear();
        // Cancelling the flush timer here pairs with the schedule call in enqueueTask.
        flushTimer.cancel();
    }

    /** Generates a {@link AppMetadata} instance from the app metadata helper */
    public final AppMetadata createUploadMetadata(boolean includeGgi) {
        // Every part of the returned AppMetadata is read at call time from the helper, preferences
        // or settings, except the signature hash, which is cached in the helper.
        this.a.getClass();
        final a_2 appMetadataHelper = this.a.a();
        String sessionTimer;
        // The session string is built only when includeGgi is true; sendEvent passes true and
        // getAppInstanceId passes false.
        if (includeGgi) {
            e_2 component = this.a.D();
            if (component.a.o().d == null) {
                sessionTimer = null;
            } else {
                SessionTimer timer = component.a.o().d;
                timer.service.f();
                timer.service.f();
                long timestamp = timer.service.m().getLong(timer.timestampKey, 0L);
                long elapsed;
                // A zero timestamp means nothing was stored, so the timer is reset and elapsed
                // counts as 0.
                if (timestamp == 0L) {
                    timer.reset();
                    elapsed = 0L;
                } else {
                    // The absolute difference makes a stored time later than now count the same as
                    // an earlier one.
                    elapsed = Math.abs(timestamp - timer.service.a.n.currentTimeMillis());
                }

                long interval = timer.interval;
                Pair pair;
                // There are three windows: under one interval gives null with no reset; from one
                // to two intervals reads the stored pair and resets; past two intervals resets and
                // gives null. With an interval of 1000, elapsed 1500 reads the pair and elapsed
                // 2500 discards it.
                if (elapsed >= interval) {
                    if (elapsed <= interval + interval) {
                        String value = timer.service.m().getString(timer.removeKeyB, null);
                        long count = timer.service.m().getLong(timer.removeKeyA, 0L);
                        timer.reset();
                        // A missing value or a non-positive count yields the c_2.x sentinel, which
                        // is treated like null below.
                        if (value != null && count > 0L) {
                            pair = new Pair<>(value, count);
                        } else {
                            pair = c_2.x;
                        }
                    } else {
                        timer.reset();
                        pair = null;
                    }
                } else {
                    pair = null;
                }

                if (pair != null && pair != c_2.x) {
                    String second = String.valueOf(pair.second);
                    String first = (String) pair.first;
                    // The builder is sized for the count text, the value text and one extra
                    // character; for a count of 12 and a value of abc that is 2 + 1 + 3 = 6.
                    int capacity = second.length() + 1 + String.valueOf(first).length();
                    sessionTimer = Concat.join(new StringBuilder(capacity), second, "", first);
                } else {
                    sessionTimer = null;
                }
            }
        } else {
            sessionTimer = null;
        }
        appMetadataHelper.f();
        final String appId = appMetadataHelper.k();
        final String appIdentifier = appMetadataHelper.l();
        appMetadataHelper.g();
        final String version = appMetadataHelper.d;
        appMetadataHelper.g();
        final long versionCode = appMetadataHelper.e;
        appMetadataHelper.g();

        Preconditions.checkNotNull(appMetadataHelper.f);
        final String installer = appMetadataHelper.f;

        appMetadataHelper.a.g.l();

        appMetadataHelper.g();
        appMetadataHelper.f();
        // A zero hash means not yet computed, and the signature work below runs only in that case.
        long signatureHash = appMetadataHelper.g;
        if (signatureHash == 0L) {
            final f_2 utils = appMetadataHelper.a.s();
            Context context = appMetadataHelper.a.a;
            final String packageName = context.getPackageName();
            utils.f();
            Preconditions.checkNotNull(context);
            Preconditions.checkNotEmpty(packageName);
            final PackageManager packageManager = context.getPackageManager();

            final MessageDigest digest = f_2.z();
            // The hash starts at -1 and stays there when no digest is available or no signature is
            // found.
            long hash = -1L;
            if (digest == null) {
                utils.a.D().error.log(Strings.decode(""));
            } else {
                try {
                    // When the PackageManager is null or K() returns true, the hash is 0 and no
                    // package info is read.
                    if (packageManager != null && !utils.K(context, packageName)) {
                        Signature[] signatures = PackageHelper.get(context).getPackageInfo(utils.a.a.getPackageName(), 64).signatures;
                        if (signatures != null && signatures.length > 0) {
                            // Only the first signature is digested, and f_2.A turns the digest
                            // bytes into the long hash.
                            hash = f_2.A(digest.digest(signatures[0].toByteArray()));
                        } else {
                            utils.a.D().warn.log(Strings.decode(""));
                        }
                    } else {
                        hash = 0L;
                    }
                } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                    // A missing package also yields 0, logged as an error.
                    utils.a.D().error.log(Strings.decode(""), nameNotFoundException);
                    hash = 0L;
                }
            }

            // A stored 0 still passes the zero test above, so a 0 result is recomputed on the next
            // call, while -1 stays cached.
            signatureHash = appMetadataHelper.g = hash;
        }

        final boolean h = appMetadataHelper.a.h();
        final boolean notDeferred = !appMetadataHelper.a.o().p;
        appMetadataHelper.f();
        String reflectedValue;
        // The reflected value is looked up only when a.h() is true and the disableReflectionLookup
        // flag is off; a missing class, a failing static call or a failing getter each leave it
        // null.
        if (!appMetadataHelper.a.h()) {
            reflectedValue = null;
        } else {
            ProviderHolder.INSTANCE.get().read();
            if (!appMetadataHelper.a.g.getBooleanFlag(null, Settings2.disableReflectionLookup)) {
                Class<?> cls;
                try {
                    cls = appMetadataHelper.a.a.getClassLoader().loadClass(Strings.decode(""));
                } catch (ClassNotFoundException e) {
                    cls = null;
                }

                String value;
                if (cls == null) {
                    value = null;
                } else {
                    Object instance;
                    try {
                        final Class[] parameterTypes = new Class[1];
                        parameterTypes[0] = Context.class;
                        // The static method takes the app context, and its result is the instance
                        // whose no-argument method supplies the string.
                        instance = cls.getDeclaredMethod(Strings.decode(""), parameterTypes).invoke(null, appMetadataHelper.a.a);
                    } catch (Exception e) {
                        appMetadataHelper.a.D().info.log(Strings.decode(""));
                        instance = null;
                    }

                    if (instance == null) {
                        value = null;
                    } else {
                        try {
                            // The cast to String sits inside the try, so a result of another type
                            // is caught by the Exception handler and logged.
                            value = (String) cls.getDeclaredMethod(Strings.decode("")).invoke(instance);
                        } catch (Exception e) {
                            appMetadataHelper.a.D().warn.log(Strings.decode(""));
                            value = null;
                        }
                    }
                }

                reflectedValue = value;
            } else {
                appMetadataHelper.a.D().verbose.log(Strings.decode(""));
                reflectedValue = null;
            }
        }

        d_2 service = appMetadataHelper.a;

        final long storedTime = service.o().e.a();
        long firstOpenTime;
        // First-open time is the earlier of H and the stored time, and a stored 0 is ignored; for
        // H 5000 and a stored 3000 the result is 3000, and for a stored 0 it is 5000.
        if (storedTime == 0L) {
            firstOpenTime = service.H;
        } else {
            firstOpenTime = Math.min(service.H, storedTime);
        }

        appMetadataHelper.g();
        final int j = appMetadataHelper.j;
        final boolean u = appMetadataHelper.a.g.isManifestNotDisabled();
        final c_2 preferences = appMetadataHelper.a.o();
        preferences.f();
        final boolean h2 = preferences.m().getBoolean(Strings.decode(""), false);
        appMetadataHelper.g();
        final String l = appMetadataHelper.l;

        final Boolean setting = appMetadataHelper.a.g.getManifestBoolean(Strings.decode(""));
        // Negates the manifest setting while keeping null as null, so an absent setting stays
        // absent.
        final Boolean inverted = setting == null ? null : Boolean.valueOf(!setting.booleanValue());
        final long h3 = appMetadataHelper.h;
        final List<String> listValues = appMetadataHelper.i_4;

        FeatureFlags.ensureLoaded();
        String extraId;
        // The extra id is included only behind the includeExtraId flag, and it must then be
        // non-null.
        if (appMetadataHelper.a.g.getBooleanFlag(null, Settings2.includeExtraId)) {
            appMetadataHelper.g();

            Preconditions.checkNotNull(appMetadataHelper.m);

            extraId = appMetadataHelper.m;
        } else {
            extraId = null;
        }

        final String storedValue = appMetadataHelper.a.o().q().c();
        // Arguments follow the AppMetadata constructor's positional order, so any new value must
        // be placed at exactly its matching position.
        return new AppMetadata(appId, appIdentifier, version, versionCode, installer, 42004L, signatureHash, sessionTimer, h, notDeferred, reflectedValue, 0L, firstOpenTime, j, u, h2, l, inverted, h3, listValues, extraId, storedValue);
    }

    /** Sends the stored records, and the given one, to the service
     *
     * @param triggerUri The service that receives the records
     * @param parcelable A nullable record to send after the stored ones
     * @param appMetadata The app metadata sent with each record
     */
    public final void uploadEvents(EventRecord triggerUri, AbstractSafeParcelable parcelable, AppMetadata appMetadata) {
        f();
        g();
        isEnabled();

        this.a.getClass();
        // limit holds the size of the last batch read; starting it at 100 lets the first batch
        // run.
        int limit = 100;
        // Batches continue while each returns a full 100 records, up to 1001 batches; for 230
        // stored records the batches are 100, 100 and 30, and the loop stops after the third.
        for (int i = 0; i < 1001 && limit == 100; i++) {
            ArrayList<AbstractSafeParcelable> parcelableEventList = new ArrayList<>();
            EventStore eventStore = a.u();
            eventStore.f();

            List<AbstractSafeParcelable> eventList = null;
            // A disabled store or a failed read leaves eventList null, which ends the loop with
            // nothing read but still lets parcelable be sent.
            if (!eventStore.disabled) {
                ArrayList<AbstractSafeParcelable> lst = new ArrayList<>();
                // With no database file the list is empty, so limit becomes 0 and only parcelable,
                // if any, is sent.
                if (!eventStore.databaseExists()) {
                    eventList = lst;
                } else {
                    read:
                    {
                        // There are up to five attempts; a locked database sleeps 5, 25, 45, 65
                        // and 85 ms in turn, growing by 20 ms each time.
                        int delay = 5;
                        for (int attempt = 0; attempt < 5; attempt++) {
                            SQLiteDatabase writable = null;
                            Cursor query = null;
                            try {
                                writable = eventStore.getWritableDatabase();
                                // A null database disables the store for later calls and ends the
                                // read with eventList null.
                                if (writable == null) {
                                    eventStore.disabled = true;
                                    break read;
                                }
                                // Reading and deleting share one transaction, so rows are removed
                                // only when the transaction that read them commits.
                                writable.beginTransaction();
                                String typeArg = Strings.decode("");

                                // Find the row id that bounds the records to read
                                long boundId;
                                Cursor first = null;
                                try {
                                    first = writable.query(Strings.decode(""), new String[]
                                                    {Strings.decode("")}, Strings.decode(""), new String[]
                                                    {typeArg}, null, null, Strings.decode(""), Strings.decode(""));
                                    // With no matching row the bound is -1, and the read below
                                    // runs with no selection.
                                    boundId = first.moveToFirst() ? first.getLong(0) : -1L;
                                } finally {
                                    if (first != null) {
                                        first.close();
                                    }
                                }

                                String selection;
                                String[] args;
                                if (boundId != -1L) {
                                    selection = Strings.decode("");
                                    args = new String[]{String.valueOf(boundId)};
                                } else {
                                    selection = null;
                                    args = null;
                                }

                                // Read up to 100 stored records
                                query = writable.query(Strings.decode(""), new String[] {
                                        Strings.decode(""),
                                        Strings.decode(""),
                                        Strings.decode("")
                                }, selection, args, null, null, Strings.decode(""), Integer.toString(100));

                                // id tracks the last row read and stays -1 when the cursor is
                                // empty.
                                long id = -1L;
                                while (query.moveToNext()) {
                                    id = query.getLong(0);
                                    int type = query.getInt(1);
                                    byte[] blob = query.getBlob(2);

                                    // The type column picks the parcel class: 0 for EventParcel, 1
                                    // for UserAttributeParcel, 2 for ConditionalUserProperty; type
                                    // 3 is skipped with a warning and any other value with an
                                    // error.
                                    if (type == 0) {
                                        Parcel marshall = Parcel.obtain();
                                        EventParcel createFromParcel;
                                        try {
                                            // The blob is unmarshalled into a pooled Parcel and
                                            // rewound to position 0 before the CREATOR reads it;
                                            // the finally block recycles the Parcel even when
                                            // parsing fails.
                                            marshall.unmarshall(blob, 0, blob.length);
                                            marshall.setDataPosition(0);
                                            createFromParcel = EventParcel.CREATOR.createFromParcel(marshall);
                                        } catch (ParcelReader.ParseException parseException) {
                                            eventStore.a.D().error.log(Strings.decode(""));
                                            createFromParcel = null;
                                        } finally {
                                            marshall.recycle();
                                        }

                                        if (createFromParcel != null)
                                            lst.add(createFromParcel);

                                    } else if (type == 1) {
                                        Parcel marshall = Parcel.obtain();
                                        UserAttributeParcel createFromParcel2;
                                        try {
                                            marshall.unmarshall(blob, 0, blob.length);
                                            marshall.setDataPosition(0);
                                            createFromParcel2 = UserAttributeParcel.CREATOR
                                                    .createFromParcel(marshall);
                                        } catch (ParcelReader.ParseException parseException) {
                                            eventStore.a.D().error.log(Strings.decode(""));
                                            createFromParcel2 = null;
                                        } finally {
                                            marshall.recycle();
                                        }

                                        if (createFromParcel2 != null)
                                            lst.add(createFromParcel2);

                                    } else if (type == 2) {
                                        Parcel marshall = Parcel.obtain();
                                        ConditionalUserProperty createFromParcel3;
                                        try {
                                            marshall.unmarshall(blob, 0, blob.length);
                                            marshall.setDataPosition(0);
                                            createFromParcel3 = ConditionalUserProperty.CREATOR.createFromParcel(marshall);
                                        } catch (ParcelReader.ParseException parseException) {
                                            eventStore.a.D().error.log(Strings.decode(""));
                                            createFromParcel3 = null;
                                        } finally {
                                            marshall.recycle();
                                        }

                                        if (createFromParcel3 != null)
                                            lst.add(createFromParcel3);

                                    } else if (type == 3) {
                                        eventStore.a.D().warn.log(Strings.decode(""));

                                    } else {
                                        eventStore.a.D().error.log(Strings.decode(""));
                                    }
                                }

                                String[] args3 = new String[1];
                                args3[0] = Long.toString(id);

                                // The delete takes the last row id read as its argument; if it
                                // removes fewer rows than were parsed into the list, an error is
                                // logged but the transaction still commits.
                                if (writable.delete(Strings.decode(""), Strings.decode(""), args3) < lst.size()) {
                                    eventStore.a.D().error.log(Strings.decode(""));
                                }

                                // Marking success before endTransaction commits the read and the
                                // delete together.
                                writable.setTransactionSuccessful();
                                writable.endTransaction();

                                eventList = lst;
                                break read;
                            } catch (SQLiteFullException e) {
                                eventStore.a.D().error.log(Strings.decode(""), e);
                                eventStore.disabled = true;
                            } catch (SQLiteDatabaseLockedException e) {
                                // A locked database is retried after a growing sleep; the finally
                                // block closes the cursor and database before the next attempt.
                                SystemClock.sleep(delay);
                                delay += 20;
                            } catch (SQLiteException e) {
                                // Any other SQLite error ends an open transaction without success,
                                // discarding the delete, and disables the store.
                                if (writable != null && writable.inTransaction()) {
                                    writable.endTransaction();
                                }

                                eventStore.a.D().error.log(Strings.decode(""), e);
                                eventStore.disabled = true;
                            } finally {
                                // The cursor and database are closed after every attempt, whether
                                // or not it succeeded.
                                if (query != null) {
                                    query.close();
                                }

                                if (writable != null) {
                                    writable.close();
                                }
                            }
                        }

                        // Reached only when all five attempts end without a successful read, so
                        // eventList stays null.
                        eventStore.a.D().warn.log(Strings.decode(""));
                    }
                }
            }

            if (eventList != null) {
                parcelableEventList.addAll(eventList);
                limit = eventList.size();
            } else {
                limit = 0;
            }

            // parcelable joins only a batch with fewer than 100 stored records, so it follows
            // every stored record in the final batch; with exactly 200 stored records it travels
            // alone in a third batch.
            if (parcelable != null && limit < 100) {
                parcelableEventList.add(parcelable);
            }

            int count = parcelableEventList.size();

            // Each record is dispatched by runtime type to the matching service call, all with the
            // same appMetadata.
            for (int index = 0; index < count; ++index) {
                AbstractSafeParcelable record = parcelableEventList.get(index);
                if (record instanceof EventParcel) {
                    try {
                        triggerUri.logEvent((EventParcel) record, appMetadata);
                    } catch (RemoteException e) {
                        this.a.D().error.log(Strings.decode(""), e);
                    }
                } else if (record instanceof UserAttributeParcel) {
                    try {
                        triggerUri.setUserAttribute((UserAttributeParcel) record, appMetadata);
                    } catch (RemoteException e) {
                        this.a.D().error.log(Strings.decode(""), e);
                    }
                } else if (record instanceof ConditionalUserProperty) {
                    try {
                        triggerUri.setConditionalUserProperty((ConditionalUserProperty) record, appMetadata);
                    } catch (RemoteException e) {
                        this.a.D().error.log(Strings.decode(""), e);
                    }
                } else {
                    this.a.D().error.log(Strings.decode(""));
                }
            }
        }
    }

    /** Send a `CUP` event */
    public final void sendEvent(ConditionalUserProperty property) {
        f();
        g();
        a.getClass();

        EventStore eventStore = a.u();

        // The property is marshalled first so its size can be checked: above 131072 bytes, 128
        // KiB, it is not written to the store.
        byte[] marshall = eventStore.a.s().L(property);
        boolean stored;
        if (marshall.length > 131072) {
            eventStore.a.D().warn.log(Strings.decode(""));
            stored = false;
        } else {
            // Type 2 is the code that uploadEvents reads back as a ConditionalUserProperty.
            stored = eventStore.writeRecord(2, marshall);
        }

        // Create a local copy of CUP to pass
        final ConditionalUserProperty copy = new ConditionalUserProperty(property);
        // Metadata is built with includeGgi true, so it may carry the session string.
        final AppMetadata metadata = this.createUploadMetadata(true);

        // The runnable receives the stored flag, the copy and the original property; it runs now
        // if connected, or later from the queue.
        this.enqueueTask(new MeasurementRunnable(this, metadata, stored, copy, property));
    }

    /** Queues a {@link WorkItemRunnable} that works with the given reference */
    public final void getAppInstanceId(final AtomicReference<String> reference) {
        f();
        g();

        // Built with includeGgi false, so the session-timer window is not consulted and its stored
        // state is not reset.
        final AppMetadata appMetadata = createUploadMetadata(false);

        // Since the runnable may wait in the queue, whatever it does with the reference can happen
        // after this method returns.
        enqueueTask(new WorkItemRunnable(this, reference, appMetadata));
    }

    @Override
    public final boolean onExecute() {
        return false;
    }

    /** Is this instance's service available? */
    public final Boolean getServiceAvailable() {
        // Returns the cached value without computing it, so null means checkServiceAvailable has
        // not yet run on this instance.
        return serviceAvailable;
    }
}
