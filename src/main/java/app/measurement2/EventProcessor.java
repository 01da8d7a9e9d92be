package app.measurement2;

import android.app.AlarmManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import app.ads.Callback4;
import app.ads.LoadTracker;
import androidx.collection.ArrayMap;
import app.instant.PackageHelper;
import app.proto.Batch;
import app.proto.BatchRequest;
import app.proto.BuilderBase;
import app.proto.BundleMessage;
import app.proto.ConfigEntry;
import app.proto.Event;
import app.proto.FeatureFlags;
import app.proto.HiddenApi;
import app.proto.ListBuilder;
import app.proto.MeasurementMessage;
import app.proto.MessageBuilder;
import app.proto.MessageProto;
import app.proto.ParamBuilder;
import app.proto.PropertyBuilder;
import app.proto.QueryFlags;
import app.proto.SharedSupplier;
import app.tasks.LoadValuesTask;
import app.time.Clock;
import app.util.TextAppender2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.b_2;
import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.f_2;
import format.TextAppender;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import proto.BatchRequestBuilder;
import proto.UserPropertyMessage;
import stats.ConnectionTracker;
import strings.Strings;
import app.time.Clock;
import util.FactroyUtils;

/**
 * Implements ServiceHost; the helpers built in the constructor receive this object as their host,
 * and the getters below hand out the clock, context, task runner and config taken from
 * appMeasurement.
 */
public final class EventProcessor implements ServiceHost {
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance from any
     * thread without taking the lock on the fast path.
     */
    public static volatile EventProcessor instance;
    /**
     * Source of the context, clock and config copied into the fields below; several getters pass
     * it through Preconditions.checkNotNull before use, so a null here shows up as a
     * NullPointerException from those getters.
     */
    public final d_2 appMeasurement;
    public final Context a;
    public final Clock n;
    /**
     * g and manifestConfig are set from the same service.g object, so either field reads the same
     * config.
     */
    public final ManifestConfig g;
    public final ManifestConfig manifestConfig;
    /**
     * appHelper is read back in fetchConfig as helper, where its a.g config supplies flag values
     * for building the request URI.
     */
    public final ServiceHelper appHelper;
    public final EventUtils dataUtils;
    public final NetworkStateChecker cacheManager;
    public final ConnectionManager2 appContext;
    /**
     * A Callback4 wrapping this processor; it is passed as the first argument to every
     * getAnalytics().y(...) call in this class together with a numeric code and the event or
     * attribute name.
     */
    public final TaskRunner fetchListener;

    /**
     * In-memory consent state per app id; getCachedEntry reads it before going to the database and
     * putCachedEntry writes it first, so the map can hold a value whose database write failed. It
     * is a plain HashMap, touched only after checkOnServiceThread.
     */
    public final Map<String, ConsentState> appStates;
    /**
     * Not assigned by the constructor; getDatabase and requireInitialized throw
     * IllegalStateException until it is set and its initialized flag is true.
     */
    public MeasurementStore database;
    /**
     * Checked only for null by getNetworkReceiver; scheduleUpload registers it when the network is
     * down and unregisters it on most other outcomes.
     */
    public ConnectivityReceiver networkReceiver;
    public FilterBatchLoader batchBuilder;
    /**
     * Used by scheduleUpload to cancel or arm the upload job or alarm; requireInitialized guards
     * each use.
     */
    public JobScheduling alarmHelper;
    public AdvertisingIdCache appInstanceIds;
    public Listener eventSink;
    /**
     * checkReady throws while this is false, so entry points that call checkReady fail until setup
     * sets it.
     */
    public boolean configured = false;
    /**
     * Compared with getClock().elapsedRealtime() in scheduleUpload: while less than one hour
     * (3600000 ms) has passed since this value, scheduling is suppressed. A successful event
     * insert in processEvent resets it to 0, and uploadBatches only reschedules while it is
     * positive.
     */
    public long lastUploadTime;
    /**
     * Filled by clearAppData with a copy of pendingEventIds when an upload is in flight at the
     * time the app's data is cleared.
     */
    public List<Long> batchIds;
    /**
     * Set on the first acquireLock call so the file lock and version check run at most once per
     * instance.
     */
    public boolean initialized;
    /**
     * Runnables queued for later; runPendingTasks runs them in list order and then clears the
     * list, but only when hasLock, dispatching and disabled are all false.
     */
    public List<Runnable> pendingTasks;
    public int pendingCount;
    public int batchIndex;
    /**
     * The three flags below hasLock are read together by runPendingTasks; while any of them is
     * true queued work waits.
     */
    public boolean hasLock;
    /**
     * Set before an upload or config request is posted in uploadBatches and fetchConfig;
     * onUploadResponse clears it in its finally block.
     */
    public boolean dispatching;
    /**
     * True only for the duration of uploadBatches; its finally block clears it and then calls
     * runPendingTasks.
     */
    public boolean disabled;
    /**
     * fileLock and fileChannel are opened by acquireLock on a file in the app's files directory;
     * the channel also stores the last version number as four bytes.
     */
    public FileLock fileLock;
    public FileChannel fileChannel;
    /**
     * Row ids of the batches in the upload being sent; while non-null, uploadBatches starts no new
     * upload and only logs.
     */
    public List<Long> pendingEventIds;
    /**
     * -1 means not loaded yet. uploadBatches fills it from a one-row query the first time an app
     * with pending batches is found and resets it to -1 when none is found; processBatch passes it
     * to loadBatchEvents.
     */
    public long lastActivityTime;

    /**
     * The appMeasurementTestHooks parameter is not read; every value comes from the object
     * returned by d_2.f for builder.context.
     */
    public EventProcessor(MeasurementBuilder builder, d_2 appMeasurementTestHooks) {
        fetchListener = new Callback4(this);
        d_2 service = d_2.f(builder.context, null, null);
        appMeasurement = service;
        a = service.a;
        n = service.n;
        g = service.g;
        manifestConfig = service.g;
        // -1 marks lastActivityTime as not loaded, which makes uploadBatches query it on its next
        // pass.
        lastActivityTime = -1L;
        appHelper = new ServiceHelper(this);
        // Each helper is built with this as host and initialize() is called before it is stored in
        // its field, so requireInitialized passes for dataUtils, cacheManager and appContext right
        // after construction.
        EventUtils eventUtils = new EventUtils(this);
        eventUtils.initialize();
        dataUtils = eventUtils;
        NetworkStateChecker networkStateChecker = new NetworkStateChecker(this);
        networkStateChecker.initialize();
        cacheManager = networkStateChecker;
        ConnectionManager2 appConfigStore = new ConnectionManager2(this);
        appConfigStore.initialize();
        appContext = appConfigStore;
        appStates = new HashMap<>();
        // The rest of setup runs later as a DispatchTask2 on the task runner, so the non-final
        // helpers such as database are not assigned when the constructor returns.
        getTaskRunner().execute(new DispatchTask2(this, builder));
    }

    /**
     * Returns its argument unchanged so callers can cast the result, e.g. (MeasurementStore)
     * requireInitialized(database); throws IllegalStateException for null and for a service whose
     * initialized flag is false, with the class name in the second message (the builder is sized
     * for the name plus 27 characters).
     */
    public static final BaseService requireInitialized(BaseService baseService) {
        if (baseService == null) {
            throw new IllegalStateException(Strings.decode(""));
        }
        if (baseService.initialized) {
            return baseService;
        }
        String valueOf = String.valueOf(baseService.getClass());
        throw new IllegalStateException(TextAppender2.append("", new StringBuilder(valueOf.length() + 27), valueOf));
    }

    /**
     * Adds a pair of parameters to the event builder: an int parameter holding i and a string
     * parameter holding str. When any existing item already has the marker name it returns without
     * adding, so calling it twice on the same event adds the pair once. processBatch uses codes 18
     * and 19.
     */
    public static final void addParamIfAbsent(ListBuilder listBuilder, int i, String str) {
        List<MessageProto> items = listBuilder.getItems();
        for (int i2 = 0; i2 < items.size(); i2++) {
            // Only the name is compared; the value of an existing marker parameter is left as it
            // is.
            if (Strings.decode("").equals(items.get(i2).getName())) {
                return;
            }
        }
        ParamBuilder countBuilder = MessageProto.newBuilder2();
        countBuilder.setName(Strings.decode(""));
        countBuilder.setIntValue(Long.valueOf(i));
        MessageProto countParam = countBuilder.build();
        ParamBuilder valueBuilder = MessageProto.newBuilder2();
        valueBuilder.setName(Strings.decode(""));
        valueBuilder.setStringValue(str);
        MessageProto valueParam = valueBuilder.build();
        // When isBuilt is set the builder first copies its instance and clears the flag, so a
        // message built earlier from this builder is not changed by the add; the check is repeated
        // before the second add because Event.addParam works on instance directly.
        if (listBuilder.isBuilt) {
            listBuilder.copyOnWrite();
            listBuilder.isBuilt = false;
        }
        Event.addParam(listBuilder.instance, countParam);
        if (listBuilder.isBuilt) {
            listBuilder.copyOnWrite();
            listBuilder.isBuilt = false;
        }
        Event.addParam(listBuilder.instance, valueParam);
    }

    /**
     * Removes only the first item whose name equals str and returns; with no match the list is
     * unchanged. str must be non-null because str.equals is called on it.
     */
    public static final void removeParam(ListBuilder listBuilder, String str) {
        List<MessageProto> items = listBuilder.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (str.equals(items.get(i).getName())) {
                listBuilder.removeItem(i);
                return;
            }
        }
    }

    /**
     * Preconditions.checkNotNull throws for a null context or a null application context. Only the
     * context of the first successful call builds the instance; later contexts are ignored and the
     * same instance is returned.
     */
    public static EventProcessor getInstance(Context context) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context.getApplicationContext());
        // Double-checked locking: the unsynchronized read avoids the lock once an instance exists,
        // and the second read inside the lock stops two threads from both building one.
        if (instance == null) {
            synchronized (EventProcessor.class) {
                if (instance == null) {
                    MeasurementBuilder builder = new MeasurementBuilder(context);
                    instance = new EventProcessor(builder, null);
                }
            }
        }
        return instance;
    }

    @Override
    public final b_2 getLogger() {
        return Preconditions.checkNotNull(appMeasurement).D();
    }

    public final ManifestConfig getFlags() {
        return Preconditions.checkNotNull(appMeasurement).g;
    }

    /**
     * Throws until database has been assigned and initialized, so callers reached before setup
     * finishes fail here instead of with a NullPointerException.
     */
    public final MeasurementStore getDatabase() {
        return (MeasurementStore) requireInitialized(database);
    }

    /**
     * Only null is checked here, unlike the getters that go through requireInitialized.
     */
    public final ConnectivityReceiver getNetworkReceiver() {
        ConnectivityReceiver receiver = networkReceiver;
        if (receiver != null) {
            return receiver;
        }
        throw new IllegalStateException(Strings.decode(""));
    }

    public final EventUtils getValidator() {
        return (EventUtils) requireInitialized(dataUtils);
    }

    /**
     * Builds AppMetadata from the stored AppRecord. It returns null and logs when no record
     * exists, when its app version is empty, or when checkAppVersion returns false; a null from
     * checkAppVersion (package not found) is accepted. Several constructor slots get fixed false,
     * 0 or null values, and cohort is filled only when COHORT_ENABLED is set for the app.
     */
    public final AppMetadata createAppConfig(String str) {
        MeasurementStore database = getDatabase();
        requireInitialized(database);
        AppRecord appRecord = database.readAppMetadata(str);
        if (appRecord != null && !TextUtils.isEmpty(appRecord.getAppVersion())) {
            Boolean checkAppVersion = checkAppVersion(appRecord);
            // null means the package lookup failed; only an explicit false rejects the record.
            if (checkAppVersion == null || checkAppVersion.booleanValue()) {
                String cohort = null;
                Object creator = AppMetadata.CREATOR;
                String appInstanceId = appRecord.getAppInstanceId();
                String appVersion = appRecord.getAppVersion();
                long appVersionCode = appRecord.getAppVersionCode();
                String appStore = appRecord.getAppStore();
                long sdkVersion = appRecord.getSdkVersion();
                long certificateHash = appRecord.getCertificateHash();
                boolean measurementEnabled = appRecord.isMeasurementEnabled();
                String clientId = appRecord.getClientId();
                long firstOpenTime = appRecord.getFirstOpenTime();
                boolean adIdCollectionEnabled = appRecord.isAdIdCollectionEnabled();
                String adPlatformId = appRecord.getAdPlatformId();
                Boolean adsEnabled = appRecord.getAdsEnabled();
                long updateTime = appRecord.getUpdateTime();
                List<String> safelistedEvents = appRecord.getSafelistedEvents();
                FeatureFlags.load();
                // FeatureFlags.load() runs first so the flag read sees loaded values; without the
                // flag cohort stays null.
                if (getFlags().getBooleanFlag(str, Settings2.COHORT_ENABLED)) {
                    cohort = appRecord.getCohort();
                }
                // The last argument is the serialized cached consent state, so this call needs the
                // service thread and checkReady to pass.
                return new AppMetadata(str, appInstanceId, appVersion, appVersionCode, appStore, sdkVersion, certificateHash, null, measurementEnabled, false, clientId, firstOpenTime, 0L, 0, adIdCollectionEnabled, false, adPlatformId, adsEnabled, updateTime, safelistedEvents, cohort, getCachedEntry(str).serialize());
            }
            getLogger().error.log(Strings.decode(""), b_2.t(str));
            return null;
        } else {
            getLogger().error.log(Strings.decode(""), str);
            return null;
        }
    }

    /**
     * With COHORT_ENABLED off, true when appInstanceId or consentState is non-empty; with it on, a
     * non-empty cohort also counts. Example: appInstanceId "", consentState "", cohort "x" gives
     * false with the flag off and true with it on.
     */
    public final boolean hasIdentifiers(AppMetadata appMetadata) {
        FeatureFlags.load();
        if (!getFlags().getBooleanFlag(appMetadata.appId, Settings2.COHORT_ENABLED)) {
            return !TextUtils.isEmpty(appMetadata.appInstanceId) || !TextUtils.isEmpty(appMetadata.consentState);
        }
        return !TextUtils.isEmpty(appMetadata.appInstanceId) || !TextUtils.isEmpty(appMetadata.cohort) || !TextUtils.isEmpty(appMetadata.consentState);
    }

    @Override
    public final Clock getClock() {
        return Preconditions.checkNotNull(appMeasurement).n;
    }

    public final b_2 D() {
        return getLogger();
    }

    public final f_2 s() {
        return getAnalytics();
    }

    public final DebugLogHelper t() {
        return getSanitizer();
    }

    public final DebugLogHelper getSanitizer() {
        return appMeasurement.t();
    }

    public final f_2 getAnalytics() {
        return Preconditions.checkNotNull(appMeasurement).s();
    }

    /**
     * Many entry points call this before touching storage; the exception is thrown while
     * configured is still false.
     */
    public final void checkReady() {
        if (!configured) {
            throw new IllegalStateException(Strings.decode(""));
        }
    }

    /**
     * Must run on the service thread. The map is updated before the database write, and the row is
     * written with conflict algorithm 5 (SQLiteDatabase.CONFLICT_REPLACE), so an existing row for
     * the app is replaced. A -1 result or SQLiteException is only logged; the map keeps the new
     * value either way.
     */
    public final void putCachedEntry(String str, ConsentState consentState) {
        getTaskRunner().checkOnServiceThread();
        checkReady();
        // Updating the map first means getCachedEntry returns this state even when the write below
        // fails.
        appStates.put(str, consentState);
        MeasurementStore store = getDatabase();
        requireInitialized(store);
        Preconditions.checkNotNull(str);
        store.checkOnWorkerThread();
        store.assertInitialized();
        ContentValues contentValues = new ContentValues();
        contentValues.put(Strings.decode(""), str);
        contentValues.put(Strings.decode(""), consentState.serialize());
        try {
            // insertWithOnConflict returns -1 on failure instead of throwing for some errors, so
            // both paths are logged.
            if (store.openDatabase().insertWithOnConflict(Strings.decode(""), null, contentValues, 5) == -1) {
                store.service.D().error.log(Strings.decode(""), b_2.t(str));
            }
        } catch (SQLiteException e) {
            store.service.D().error.log(Strings.decode(""), b_2.t(str), e);
        }
    }

    /**
     * Returns the map entry when present; otherwise reads the first column of the first row for
     * the app, falls back to a fixed string when there is no row, parses it, and stores the result
     * through putCachedEntry so the next call is served from the map. A query SQLiteException is
     * logged and rethrown, and the cursor is closed in every case.
     */
    public final ConsentState getCachedEntry(String str) {
        getTaskRunner().checkOnServiceThread();
        checkReady();
        ConsentState consentState = appStates.get(str);
        if (consentState == null) {
            MeasurementStore store = getDatabase();
            requireInitialized(store);
            Preconditions.checkNotNull(str);
            store.checkOnWorkerThread();
            store.assertInitialized();
            String[] strArr = {str};
            SQLiteDatabase openDatabase = store.openDatabase();
            String query = Strings.decode("");
            Cursor cursor = null;
            String storedValue;
            try {
                try {
                    cursor = openDatabase.rawQuery(query, strArr);
                    // An empty result takes the fixed fallback string instead of reading column 0,
                    // which would throw on an empty cursor.
                    storedValue = !cursor.moveToFirst() ? Strings.decode("") : cursor.getString(0);
                } catch (SQLiteException e) {
                    store.service.D().error.log(Strings.decode(""), query, e);
                    throw e;
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            consentState = ConsentState.parse(storedValue);
            // This also writes the parsed state back to the database, so a first read of an app
            // with no row creates one.
            putCachedEntry(str, consentState);
        }
        return consentState;
    }

    /**
     * Day number since the epoch, shifted by a per-install offset in milliseconds. An offset of 0
     * means unset; the generated offset is nextInt(86400000) + 1, between 1 and 86400000, so it is
     * never 0 and is created once.
     */
    public final long getCurrentDay() {
        long now = getClock().currentTimeMillis();
        AdvertisingIdCache appInstanceIds = this.appInstanceIds;
        appInstanceIds.assertInitialized();
        appInstanceIds.checkOnWorkerThread();
        long offset = appInstanceIds.valueCache.get();
        if (offset == 0) {
            // A random offset within one day, stored once and reused afterwards
            offset = appInstanceIds.service.s().e0().nextInt(86400000) + 1L;
            appInstanceIds.valueCache.set(offset);
        }
        // Integer division truncates at each step. Example: now 172800000 and offset 43200000 give
        // 216000000 ms, 216000 s, 3600 min, 60 h, and 60 / 24 = 2.
        return ((now + offset) / 1000) / 60 / 60 / 24;
    }

    /**
     * Looks up the stored AppRecord for the package and, if it is usable, builds AppMetadata the
     * same way as createAppConfig and hands the event to dispatchEvent. No record or an empty app
     * version logs and drops the event.
     */
    public final void sendEventForPackage(EventParcel eventParcel, String str) {
        MeasurementStore database = getDatabase();
        requireInitialized(database);
        AppRecord appRecord = database.readAppMetadata(str);
        if (appRecord == null || TextUtils.isEmpty(appRecord.getAppVersion())) {
            getLogger().error.log(Strings.decode(""), str);
            return;
        }
        Boolean checkAppVersion = checkAppVersion(appRecord);
        // A null version check still lets the event through, with a warning unless the event has
        // one fixed name; only an explicit false drops it.
        if (checkAppVersion == null) {
            if (!Strings.decode("").equals(eventParcel.name)) {
                getLogger().warn.log(Strings.decode(""), b_2.t(str));
            }
        } else if (!checkAppVersion.booleanValue()) {
            getLogger().error.log(Strings.decode(""), b_2.t(str));
            return;
        }
        String cohort = null;
        Object creator = AppMetadata.CREATOR;
        String appInstanceId = appRecord.getAppInstanceId();
        String appVersion = appRecord.getAppVersion();
        long appVersionCode = appRecord.getAppVersionCode();
        String appStore = appRecord.getAppStore();
        long sdkVersion = appRecord.getSdkVersion();
        long certificateHash = appRecord.getCertificateHash();
        boolean measurementEnabled = appRecord.isMeasurementEnabled();
        String clientId = appRecord.getClientId();
        long firstOpenTime = appRecord.getFirstOpenTime();
        boolean adIdCollectionEnabled = appRecord.isAdIdCollectionEnabled();
        String adPlatformId = appRecord.getAdPlatformId();
        Boolean adsEnabled = appRecord.getAdsEnabled();
        long updateTime = appRecord.getUpdateTime();
        List<String> safelistedEvents = appRecord.getSafelistedEvents();
        FeatureFlags.load();
        if (getFlags().getBooleanFlag(appRecord.getAppId(), Settings2.COHORT_ENABLED)) {
            cohort = appRecord.getCohort();
        }
        // Uses appRecord.getAppId() for the cohort flag, while createAppConfig passes the package
        // string.
        dispatchEvent(eventParcel, new AppMetadata(str, appInstanceId, appVersion, appVersionCode, appStore, sdkVersion, certificateHash, null, measurementEnabled, false, clientId, firstOpenTime, 0L, 0, adIdCollectionEnabled, false, adPlatformId, adsEnabled, updateTime, safelistedEvents, cohort, getCachedEntry(str).serialize()));
    }

    /**
     * Wraps the parcel in a mutable EventRecord2, passes its bundle and the stored event params to
     * analytics.t, then passes the record and the clamped batch limit to analytics.s before
     * turning it back into a parcel. An empty appId throws from checkNotEmpty.
     */
    public final void dispatchEvent(EventParcel eventParcel, AppMetadata appMetadata) {
        Preconditions.checkNotEmpty(appMetadata.appId);
        // The payload is cast to Bundle two lines down, so a record whose payload is not a Bundle
        // throws ClassCastException there.
        EventRecord2 eventRecord = EventRecord2.fromRecord(eventParcel);
        f_2 analytics = getAnalytics();
        Bundle bundle = (Bundle) eventRecord.payload;
        MeasurementStore store = getDatabase();
        requireInitialized(store);
        analytics.t(bundle, store.readEventParams(appMetadata.appId));
        getAnalytics().s(eventRecord, getFlags().getClampedBatchLimit(appMetadata.appId));
        EventParcel record = eventRecord.toRecord();
        // The flag is read with a null app id, so it applies to every app. When it is on and the
        // event has a fixed name and one param equals a fixed value, a non-empty second param is
        // also stored as a user attribute with the event's timestamp.
        if (getFlags().getBooleanFlag((String) null, Settings2.EVENT_PARAM_TO_USER_PROPERTY) && Strings.decode("").equals(record.name)) {
            String expectedValue = Strings.decode("");
            ParcelableBundle parcelableBundle = record.params;
            String key = Strings.decode("");
            if (expectedValue.equals(parcelableBundle.bundle.getString(key))) {
                ParcelableBundle parcelableBundle2 = record.params;
                String valueKey = Strings.decode("");
                String string = parcelableBundle2.bundle.getString(valueKey);
                if (!TextUtils.isEmpty(string)) {
                    storeEvent(new UserAttributeParcel(Strings.decode(""), record.timestamp, string, Strings.decode("")), appMetadata);
                }
            }
        }
        // Every event dispatched here, including ones that also created a user attribute above,
        // goes on to trigger processing.
        processEventWithTriggers(record, appMetadata);
    }

    /**
     * Runs the event through the app's conditional user properties inside one database
     * transaction, then stores it through processEvent. Three stored queries are run with the
     * event timestamp; the transaction is marked successful only when everything completes, and
     * endTransaction2 runs in the finally block either way.
     */
    public final void processEventWithTriggers(EventParcel eventParcel, AppMetadata appMetadata) {
        Preconditions.checkNotNull(appMetadata);
        Preconditions.checkNotEmpty(appMetadata.appId);
        getTaskRunner().checkOnServiceThread();
        checkReady();
        String appId = appMetadata.appId;
        long timestamp = eventParcel.timestamp;
        requireInitialized(dataUtils);
        // Events that fail EventUtils.hasIdentity are dropped without a log.
        if (!EventUtils.hasIdentity(eventParcel, appMetadata)) {
            return;
        }
        // With ad storage off, only the app record is refreshed and the event is not stored.
        if (!appMetadata.adStorageEnabled) {
            updateUserRecord(appMetadata);
            return;
        }
        // A non-null eventNames list works as an allow-list: names outside it are logged and
        // dropped.
        List<String> list = appMetadata.eventNames;
        if (list != null) {
            if (!list.contains(eventParcel.name)) {
                getLogger().error.log(Strings.decode(""), appId, eventParcel.name, eventParcel.origin);
                return;
            }
            // Allowed events get a copy of their bundle with a fixed long param of 1 and a new
            // EventParcel, so the caller's parcel and bundle are left unchanged.
            Bundle copyBundle = eventParcel.params.copyBundle();
            copyBundle.putLong(Strings.decode(""), 1L);
            eventParcel = new EventParcel(eventParcel.name, new ParcelableBundle(copyBundle), eventParcel.origin, eventParcel.timestamp);
        }
        MeasurementStore store = getDatabase();
        requireInitialized(store);
        // Everything from here to setTransactionSuccessful2 forms one unit in the store.
        store.beginTransaction2();
        try {
            MeasurementStore store2 = getDatabase();
            requireInitialized(store2);
            Preconditions.checkNotEmpty(appId);
            store2.checkOnWorkerThread();
            store2.assertInitialized();
            List<ConditionalUserProperty> triggeredProperties;
            // A negative timestamp skips the query and uses an empty list after a warning; the
            // same guard is repeated before the other two queries.
            if (timestamp < 0) {
                store2.service.D().warn.log(Strings.decode(""), b_2.t(appId), timestamp);
                triggeredProperties = Collections.emptyList();
            } else {
                String[] strArr = {appId, String.valueOf(timestamp)};
                triggeredProperties = store2.queryConditionalProperties(Strings.decode(""), strArr);
            }
            // First group: each property's trigger event is processed at once, copied with this
            // event's timestamp, before the property is deleted.
            for (ConditionalUserProperty conditionalUserProperty : triggeredProperties) {
                if (conditionalUserProperty != null) {
                    getLogger().verbose.log(Strings.decode(""), conditionalUserProperty.name, appMeasurement.t().maskUserProperty(conditionalUserProperty.value.name), conditionalUserProperty.value.getValue());
                    EventParcel triggerEvent = conditionalUserProperty.triggerEvent;
                    if (triggerEvent != null) {
                        processEvent(new EventParcel(triggerEvent, timestamp), appMetadata);
                    }
                    MeasurementStore store3 = getDatabase();
                    requireInitialized(store3);
                    store3.deleteConditionalProperty(appId, conditionalUserProperty.value.name);
                }
            }
            MeasurementStore store4 = getDatabase();
            requireInitialized(store4);
            Preconditions.checkNotEmpty(appId);
            store4.checkOnWorkerThread();
            store4.assertInitialized();
            List<ConditionalUserProperty> expiredProperties;
            if (timestamp < 0) {
                store4.service.D().warn.log(Strings.decode(""), b_2.t(appId), timestamp);
                expiredProperties = Collections.emptyList();
            } else {
                String[] strArr2 = {appId, String.valueOf(timestamp)};
                expiredProperties = store4.queryConditionalProperties(Strings.decode(""), strArr2);
            }
            ArrayList arrayList = new ArrayList(expiredProperties.size());
            // Second group: each property is deleted and its expiredEvent is collected; the
            // collected events are processed only after the loop ends, so none of them runs while
            // deletions are still pending.
            for (ConditionalUserProperty conditionalUserProperty2 : expiredProperties) {
                if (conditionalUserProperty2 != null) {
                    getLogger().verbose.log(Strings.decode(""), conditionalUserProperty2.name, appMeasurement.t().maskUserProperty(conditionalUserProperty2.value.name), conditionalUserProperty2.value.getValue());
                    MeasurementStore store5 = getDatabase();
                    requireInitialized(store5);
                    store5.deleteConditionalProperty(appId, conditionalUserProperty2.value.name);
                    EventParcel expiredEvent = conditionalUserProperty2.expiredEvent;
                    if (expiredEvent != null) {
                        arrayList.add(expiredEvent);
                    }
                    MeasurementStore store6 = getDatabase();
                    requireInitialized(store6);
                    store6.deleteConditionalProperty(appId, conditionalUserProperty2.value.name);
                }
            }
            // Index loop over a copy-sized list; each collected event is rebuilt with the current
            // timestamp before processEvent.
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList.get(i);
                i++;
                processEvent(new EventParcel((EventParcel) obj, timestamp), appMetadata);
            }
            MeasurementStore store7 = getDatabase();
            requireInitialized(store7);
            String eventName = eventParcel.name;
            Preconditions.checkNotEmpty(appId);
            Preconditions.checkNotEmpty(eventName);
            store7.checkOnWorkerThread();
            store7.assertInitialized();
            List<ConditionalUserProperty> timedOutProperties;
            if (timestamp < 0) {
                store7.service.D().warn.log(Strings.decode(""), b_2.t(appId), store7.service.t().maskEventName(eventName), timestamp);
                timedOutProperties = Collections.emptyList();
            } else {
                String[] strArr3 = {appId, eventName, String.valueOf(timestamp)};
                timedOutProperties = store7.queryConditionalProperties(Strings.decode(""), strArr3);
            }
            ArrayList arrayList2 = new ArrayList(timedOutProperties.size());
            // Third group, matched by app id, event name and timestamp: each property's value is
            // saved as a user attribute stamped with this event's time, its timedOutEvent is
            // collected, and the property is saved again marked active with the new value.
            for (ConditionalUserProperty conditionalUserProperty3 : timedOutProperties) {
                if (conditionalUserProperty3 != null) {
                    UserAttributeParcel userAttributeParcel = conditionalUserProperty3.value;
                    String propertyAppId = conditionalUserProperty3.name;
                    Preconditions.checkNotNull(propertyAppId);
                    String entryAppId = propertyAppId;
                    String origin = conditionalUserProperty3.origin;
                    String attributeName = userAttributeParcel.name;
                    Object value = userAttributeParcel.getValue();
                    Preconditions.checkNotNull(value);
                    UserAttributeEntry userAttributeEntry = new UserAttributeEntry(entryAppId, origin, attributeName, timestamp, value);
                    MeasurementStore store8 = getDatabase();
                    requireInitialized(store8);
                    // A failed save is logged at error level but the property is still marked
                    // active and saved below.
                    boolean insertUserAttribute = store8.saveUserAttribute(userAttributeEntry);
                    b_2 logger = getLogger();
                    Object entryValue = userAttributeEntry.value;
                    if (insertUserAttribute) {
                        logger.verbose.log(Strings.decode(""), conditionalUserProperty3.name, appMeasurement.t().maskUserProperty(userAttributeEntry.name), entryValue);
                    } else {
                        logger.error.log(Strings.decode(""), b_2.t(conditionalUserProperty3.name), appMeasurement.t().maskUserProperty(userAttributeEntry.name), entryValue);
                    }
                    EventParcel timedOutEvent = conditionalUserProperty3.timedOutEvent;
                    if (timedOutEvent != null) {
                        arrayList2.add(timedOutEvent);
                    }
                    conditionalUserProperty3.value = new UserAttributeParcel(userAttributeEntry);
                    conditionalUserProperty3.active = true;
                    MeasurementStore store9 = getDatabase();
                    requireInitialized(store9);
                    store9.saveConditionalProperty(conditionalUserProperty3);
                }
            }
            // The main event is stored after the attributes above are saved, so processEvent
            // copies them into its bundle when it reads the app's user attributes; the third
            // group's events follow it.
            processEvent(eventParcel, appMetadata);
            int size2 = arrayList2.size();
            int i2 = 0;
            while (i2 < size2) {
                Object obj2 = arrayList2.get(i2);
                i2++;
                processEvent(new EventParcel((EventParcel) obj2, timestamp), appMetadata);
            }
            // Reached only when nothing above threw; an exception skips it and the finally block
            // still ends the transaction.
            getDatabase().setTransactionSuccessful2();
        } finally {
            getDatabase().endTransaction2();
        }
    }


    /**
     * Validates an event, applies the daily limits and stores it together with the app's
     * bundle data in one transaction.
     */
    public final void processEvent(EventParcel event, AppMetadata appMetadata) {
        // Any Throwable from the body is passed to rethrow, and whatever rethrow returns is
        // thrown.
        try {
            Preconditions.checkNotNull(appMetadata);
            Preconditions.checkNotEmpty(appMetadata.appId);
            // Start time for the elapsed-milliseconds log written after scheduleUpload.
            long startNanos = System.nanoTime();
            getTaskRunner().ensureRunning();
            checkReady();
            String appId = appMetadata.appId;
            requireInitialized(dataUtils);
            // Events rejected by EventUtils.isProcessable are dropped without a log.
            if (!EventUtils.isProcessable(event, appMetadata)) {
                return;
            }
            // With measurement disabled, only the app record is refreshed and no event or counter
            // is stored.
            if (!appMetadata.measurementEnabled) {
                updateUserRecord(appMetadata);
                return;
            }
            ConnectionManager2 configStore = appContext;
            requireInitialized(configStore);
            // Blocked events never reach the database. Unless isTestApp or isPreviewApp is true
            // for the app, code 11 is passed to y for every name but one fixed name and the method
            // returns; for those apps the stored config age is checked and fetchConfig is called
            // when it is older than CONFIG_CACHE_TIME.
            if (configStore.isEventBlocked(appId, event.name)) {
                getLogger().verbose.log(Strings.lookup(""),
                        com.google.android.gms.measurement.internal.b_2.t(appId),
                        appMeasurement.t().maskEventName(event.name));
                requireInitialized(appContext);
                if (!appContext.isTestApp(appId)) {
                    requireInitialized(appContext);
                    if (!appContext.isPreviewApp(appId)) {
                        if (!Strings.lookup("").equals(event.name)) {
                            getAnalytics().y(fetchListener, appId, 11, Strings.lookup(""), event.name, 0,
                                    getFlags().getBooleanFlag(null, Settings2.REPORT_ERRORS));
                        }
                        return;
                    }
                }
                requireInitialized(database);
                AppRecord appRecord = database.readAppMetadata(appId);
                if (appRecord != null) {
                    // The newer of the fetched and failed times counts as the last check; Math.abs
                    // keeps the age positive if the clock went backwards. Example: fetched 1000,
                    // failed 5000, now 10000 gives an age of 5000.
                    long lastConfigCheck = Math.max(appRecord.getConfigFetchedTime(), appRecord.getConfigFailedTime());
                    long sinceConfigCheck = Math.abs(getClock().currentTimeMillis() - lastConfigCheck);
                    getFlags();
                    if (sinceConfigCheck > Settings2.CONFIG_CACHE_TIME.resolve(null).longValue()) {
                        getLogger().debug.log(Strings.lookup(""));
                        fetchConfig(appRecord);
                    }
                }
                return;
            }
            // The parcel is wrapped in a mutable record, passed with the clamped batch limit to s,
            // and turned back into a parcel; later steps use current, not event.
            EventRecord2 mutableEvent = EventRecord2.fromRecord(event);
            getAnalytics().s(mutableEvent, getFlags().getClampedBatchLimit(appId));
            EventParcel current = mutableEvent.toRecord();
            // Building the description costs string work, so it only happens when logging at
            // priority 2 (Log.VERBOSE) is enabled for the logger's tag.
            if (Log.isLoggable(getLogger().v(), 2)) {
                LogWriter debugLog = getLogger().debug;
                DebugHelper debugHelper = appMeasurement.t();
                String description;
                // When debugHelper.isLoggable() is false the parcel's own toString is used;
                // otherwise the event name is masked and the bundle is rendered through
                // bundleToString.
                if (!debugHelper.isLoggable()) {
                    description = current.toString();
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(Strings.lookup(""));
                    TextAppender.append(builder, current.origin, "");
                    StringBuilder withName = builder.append(debugHelper.maskEventName(current.name))
                            .append(Strings.lookup(""));
                    ParcelableBundle params = current.params;
                    description = withName.append(params == null ? null
                            : !debugHelper.isLoggable() ? params.toString()
                            : debugHelper.bundleToString(params.copyBundle())).toString();
                }
                debugLog.log(Strings.lookup(""), description);
            }
            requireInitialized(database);
            // From here every store write for this event, including the counter update and daily
            // limits, shares one transaction.
            database.beginTransaction2();
            try {
                // Refreshes or creates the app record before the counters and event rows that
                // belong to it are written.
                updateUserRecord(appMetadata);
                // Three event names read the value as a double; they and one further name go
                // through the counter block below.
                boolean readsDouble = Strings.lookup("").equals(current.name)
                        || Strings.lookup("").equals(current.name)
                        || Strings.lookup("").equals(current.name);
                int realtimeFlag = 1;
                // Some events add their value to a per-key counter kept as a user attribute.
                if (Strings.lookup("").equals(current.name) || readsDouble) {
                    // The per-key suffix comes from a string param; the counter is only written
                    // when that suffix is non-empty and matches a pattern.
                    String counterSuffix = current.params.getString(Strings.lookup(""));
                    long counterDelta;
                    if (!readsDouble) {
                        Strings.lookup("");
                        counterDelta = current.params.getLong();
                    } else {
                        Strings.lookup("");
                        // Double values are stored in millionths: 1.2345678 becomes 1234567.8,
                        // rounded to 1234568. A double of 0 falls back to the long value times
                        // 1E06, and one of the three names negates the result.
                        double micros = current.params.getDouble() * 1E06;
                        if (micros == 0.0) {
                            Strings.lookup("");
                            micros = (double) current.params.getLong() * 1E06;
                        }
                        // These bounds are the long range as doubles; outside it the event is
                        // logged and dropped, with the transaction still marked successful so
                        // earlier writes stay.
                        if (micros <= 9.223372036854776E18 && micros >= -9.223372036854776E18) {
                            counterDelta = Math.round(micros);
                            if (Strings.lookup("").equals(current.name)) {
                                counterDelta = -counterDelta;
                            }
                        } else {
                            getLogger().verbose.log(Strings.lookup(""),
                                    com.google.android.gms.measurement.internal.b_2.t(appId), micros);
                            requireInitialized(database);
                            database.setTransactionSuccessful2();
                            return;
                        }
                    }
                    if (!TextUtils.isEmpty(counterSuffix)) {
                        // Locale.US keeps the upper-casing independent of the device locale, where
                        // rules such as a dotless i would change the key.
                        String upperSuffix = counterSuffix.toUpperCase(Locale.US);
                        if (upperSuffix.matches(Strings.lookup(""))) {
                            // The attribute name is a fixed prefix followed by the upper-cased
                            // suffix, so "usd" and "USD" update the same counter.
                            String counterName = Strings.lookup("") + upperSuffix;
                            requireInitialized(database);
                            UserAttributeEntry existing = database.readUserAttribute(appId, counterName);
                            Object existingValue;
                            UserAttributeEntry counter;
                            // An existing Long value is added to; an absent entry or one holding
                            // another type starts a new counter at counterDelta. Example: stored
                            // 1500000 plus a delta of 250000 saves 1750000.
                            if (existing != null && (existingValue = existing.value) instanceof Long) {
                                long previous = (Long) existingValue;
                                counter = new UserAttributeEntry(appId, current.origin, counterName,
                                        getClock().currentTimeMillis(), previous + counterDelta);
                            } else {
                                MeasurementStore counterStore = database;
                                requireInitialized(counterStore);
                                // Before a new counter is created, a statement runs with the app
                                // id twice and MAX_COUNTER_ATTRIBUTES minus one; a limit of 25
                                // passes 24. An SQLiteException there is logged and the new
                                // counter is still created.
                                int keepCount = getFlags().getIntFlag(appId, Settings2.MAX_COUNTER_ATTRIBUTES) - 1;
                                Preconditions.checkNotEmpty(appId);
                                counterStore.checkThread();
                                counterStore.assertInitialized();
                                try {
                                    SQLiteDatabase sqlDatabase = counterStore.openDatabase();
                                    String[] args = {appId, appId, String.valueOf(keepCount)};
                                    sqlDatabase.execSQL(Strings.lookup(""), args);
                                } catch (SQLiteException e) {
                                    counterStore.host.D().error.log(Strings.lookup(""),
                                            com.google.android.gms.measurement.internal.b_2.t(appId), e);
                                }
                                counter = new UserAttributeEntry(appId, current.origin, counterName,
                                        getClock().currentTimeMillis(), counterDelta);
                            }
                            requireInitialized(database);
                            // A failed save is logged and code 9 is passed to y, but the event
                            // itself is still stored below.
                            if (!database.saveUserAttribute(counter)) {
                                getLogger().error.log(Strings.lookup(""),
                                        com.google.android.gms.measurement.internal.b_2.t(appId),
                                        appMeasurement.t().maskUserProperty(counter.name), counter.value);
                                getAnalytics().y(fetchListener, appId, 9, null, null, 0,
                                        getFlags().getBooleanFlag(null, Settings2.REPORT_ERRORS));
                            }
                        }
                    }
                }

                // The f0 result on the name selects the second daily counter and the conversion
                // limit below; the equality check selects the third.
                boolean isConversion = com.google.android.gms.measurement.internal.f_2.f0(current.name);
                boolean isMarked = Strings.lookup("").equals(current.name);
                getAnalytics();
                ParcelableBundle params = current.params;
                // Array parameters count once per element towards the daily limits.
                long arrayItems = 0L;
                if (params != null) {
                    for (String key : params.bundle.keySet()) {
                        Object value = params.getValue(key);
                        if (value instanceof Parcelable[]) {
                            arrayItems += (long) ((Parcelable[]) value).length;
                        }
                    }
                }
                // Example: one array param with 3 elements and one with 2 gives a weight of 6
                // towards the daily event count.
                long eventWeight = arrayItems + 1L;
                requireInitialized(database);
                // Adds the weight to today's counters for the app and returns the updated totals,
                // which the three limit checks below compare.
                DailyCounterRecord counts = database.updateDailyCounters(getCurrentDay(), appId, eventWeight, true,
                        isConversion, false, isMarked, false);
                long events = counts.dailyEventsCount;
                getFlags();
                // Events past MAX_PUBLIC_EVENTS_PER_DAY are dropped, while the transaction still
                // commits so the raised counter is kept.
                long overEvents = events - Settings2.MAX_PUBLIC_EVENTS_PER_DAY.resolve(null).intValue();
                if (overEvents > 0L) {
                    // Logs only the 1st, 1001st, 2001st... excess event. Example: limit 500 logs
                    // at 501 and 1501 and stays silent at 502.
                    if (overEvents % 1000L == 1L) {
                        getLogger().error.log(Strings.lookup(""),
                                com.google.android.gms.measurement.internal.b_2.t(appId), counts.dailyEventsCount);
                    }
                    requireInitialized(database);
                    database.setTransactionSuccessful2();
                    return;
                }
                if (isConversion) {
                    // Same thinning for the conversion limit, plus code 16 passed to y for each
                    // dropped event.
                    long conversions = counts.dailyPublicEventsCount;
                    getFlags();
                    long overConversions = conversions - Settings2.MAX_CONVERSIONS_PER_DAY.resolve(null).intValue();
                    if (overConversions > 0L) {
                        if (overConversions % 1000L == 1L) {
                            getLogger().error.log(Strings.lookup(""),
                                    com.google.android.gms.measurement.internal.b_2.t(appId), counts.dailyPublicEventsCount);
                        }
                        getAnalytics().y(fetchListener, appId, 16, Strings.lookup(""), current.name, 0,
                                getFlags().getBooleanFlag(null, Settings2.REPORT_ERRORS));
                        requireInitialized(database);
                        database.setTransactionSuccessful2();
                        return;
                    }
                }
                if (isMarked) {
                    // The limit is clamped to 0..1000000, and only the first excess event is
                    // logged because the check is overMarked == 1.
                    long overMarked = counts.dailyErrorEventsCount - Math.max(0, Math.min(1000000,
                            getFlags().getIntFlag(appMetadata.appId, Settings2.MAX_MARKED_EVENTS_PER_DAY)));
                    if (overMarked > 0L) {
                        if (overMarked == 1L) {
                            getLogger().error.log(Strings.lookup(""),
                                    com.google.android.gms.measurement.internal.b_2.t(appId), counts.dailyErrorEventsCount);
                        }
                        requireInitialized(database);
                        database.setTransactionSuccessful2();
                        return;
                    }
                }
                // A copy of the params is used so the parcel's own bundle is not changed by the x
                // calls that add the origin and, when G is true for the app, two params set to 1.
                Bundle eventParams = current.params.copyBundle();
                getAnalytics().x(eventParams, Strings.lookup(""), current.origin);
                if (getAnalytics().G(appId)) {
                    com.google.android.gms.measurement.internal.f_2 analytics = getAnalytics();
                    Long one = 1L;
                    analytics.x(eventParams, Strings.lookup(""), one);
                    getAnalytics().x(eventParams, Strings.lookup(""), one);
                }
                // For one fixed event name a stored Long attribute is copied into the params; a
                // non-Long value is ignored.
                if (Strings.lookup("").equals(current.name)) {
                    requireInitialized(database);
                    UserAttributeEntry attribute = database.readUserAttribute(appMetadata.appId, Strings.lookup(""));
                    if (attribute != null && attribute.value instanceof Long) {
                        getAnalytics().x(eventParams, Strings.lookup(""), attribute.value);
                    }
                }
                MeasurementStore cleanupStore = database;
                requireInitialized(cleanupStore);
                Preconditions.checkNotEmpty(appId);
                cleanupStore.checkThread();
                cleanupStore.assertInitialized();
                long deleted;
                try {
                    SQLiteDatabase sqlDatabase = cleanupStore.openDatabase();
                    // The clamped MAX_STORED_EVENTS limit (0..1000000) and the app id are the
                    // delete arguments; a failed delete is logged and counted as 0 deleted rows.
                    String[] args = {appId, String.valueOf(Math.max(0, Math.min(1000000,
                            cleanupStore.host.n().getIntFlag(appId, Settings2.MAX_STORED_EVENTS))))};
                    deleted = sqlDatabase.delete(Strings.lookup(""), Strings.lookup(""), args);
                } catch (SQLiteException e) {
                    cleanupStore.host.D().error.log(Strings.lookup(""),
                            com.google.android.gms.measurement.internal.b_2.t(appId), e);
                    deleted = 0L;
                }
                if (deleted > 0L) {
                    getLogger().verbose.log(Strings.lookup(""),
                            com.google.android.gms.measurement.internal.b_2.t(appId), deleted);
                }
                // The record starts with 0 in the sixth slot; an existing aggregate below replaces
                // the record through sessionAt.
                EventRecord record = new EventRecord(appMeasurement, current.origin, appId, current.name,
                        current.timestamp, 0L, eventParams);
                requireInitialized(database);
                // One aggregate row per app and event name; it carries the last event time that
                // sessionAt uses.
                ServiceRecord aggregate = database.readTriggerRecord(appId, record.name);
                ServiceRecord updatedAggregate;
                if (aggregate == null) {
                    requireInitialized(database);
                    // A new name is refused once the app already has the clamped payload limit of
                    // rows and the event passed the f0 check; code 8 goes to y and the method
                    // returns.
                    if (database.countForApp(appId) >= getFlags().getClampedPayloadLimit(appId) && isConversion) {
                        getLogger().error.log(Strings.lookup(""),
                                com.google.android.gms.measurement.internal.b_2.t(appId),
                                appMeasurement.t().maskEventName(record.name), getFlags().getClampedPayloadLimit(appId));
                        getAnalytics().y(fetchListener, appId, 8, null, null, 0,
                                getFlags().getBooleanFlag(null, Settings2.REPORT_ERRORS));
                        return;
                    }
                    // A new aggregate starts with zero counts and this event's timestamp in its
                    // sixth slot.
                    updatedAggregate = new ServiceRecord(appId, record.name, 0L, 0L, 0L, record.timestamp, 0L,
                            null, null, null, null);
                } else {
                    // For a known name the record is adjusted with the aggregate's last event
                    // time, then the aggregate takes the record's timestamp.
                    record = record.sessionAt(appMeasurement, aggregate.lastEventAt);
                    updatedAggregate = aggregate.withLastEventAt(record.timestamp);
                }
                requireInitialized(database);
                // Saved before the bundle is built, so it is written even if building the bundle
                // throws.
                database.saveServiceRecord(updatedAggregate);

                // Re-checks thread and readiness and requires the record and metadata to belong to
                // the same app; checkArgument throws IllegalArgumentException on a mismatch.
                getTaskRunner().ensureRunning();
                checkReady();
                Preconditions.checkNotNull(record);
                Preconditions.checkNotNull(appMetadata);
                Preconditions.checkNotEmpty(record.appId);
                Preconditions.checkArgument(record.appId.equals(appMetadata.appId));
                // Each optional bundle field is set only when the metadata value is non-empty or
                // not a marker value, so unset fields stay at the message default.
                MessageBuilder message = MeasurementMessage.newBuilder();
                message.setProtocolVersion();
                Strings.lookup("");
                message.setPlatform();
                if (!TextUtils.isEmpty(appMetadata.appId)) {
                    message.setAppId(appMetadata.appId);
                }
                if (!TextUtils.isEmpty(appMetadata.installSource)) {
                    message.setInstallSource(appMetadata.installSource);
                }
                if (!TextUtils.isEmpty(appMetadata.appVersion)) {
                    message.setAppVersion(appMetadata.appVersion);
                }
                long appVersionCode = appMetadata.appVersionCode;
                // -2147483648 (Integer.MIN_VALUE) marks an unknown version code; any other value
                // is cast to int.
                if (appVersionCode != -2147483648L) {
                    message.setAppVersionCode((int) appVersionCode);
                }
                message.setSdkVersion(appMetadata.sdkVersion);
                if (!TextUtils.isEmpty(appMetadata.platformAppId)) {
                    message.setPlatformAppId(appMetadata.platformAppId);
                }
                String consentAppId = appMetadata.appId;
                Preconditions.checkNotNull(consentAppId);
                // The consent signal is the cached app consent merged with the state parsed from
                // the metadata variant.
                message.setConsentSignals(getCachedEntry(consentAppId)
                        .merge(ConsentState.parse(appMetadata.variant)).toSignal());
                FeatureFlags.load();
                // With PREFER_PRIMARY_APP_ID on, the primary id is used when present and the
                // fallback id only when the message has neither; with it off, the fallback id is
                // set whenever the message has no primary id.
                if (getFlags().getBooleanFlag(appMetadata.appId, Settings2.PREFER_PRIMARY_APP_ID)) {
                    if (TextUtils.isEmpty(message.getPrimaryAppId()) && !TextUtils.isEmpty(appMetadata.primaryAppId)) {
                        message.setPrimaryAppId(appMetadata.primaryAppId);
                    }
                    if (TextUtils.isEmpty(message.getPrimaryAppId()) && TextUtils.isEmpty(message.getFallbackAppId())
                            && !TextUtils.isEmpty(appMetadata.fallbackAppId)) {
                        message.setFallbackAppId(appMetadata.fallbackAppId);
                    }
                } else if (TextUtils.isEmpty(message.getPrimaryAppId()) && !TextUtils.isEmpty(appMetadata.fallbackAppId)) {
                    message.setFallbackAppId(appMetadata.fallbackAppId);
                }
                long buildHash = appMetadata.buildHash;
                // 0 means no build hash, so the field is left unset.
                if (buildHash != 0L) {
                    message.setBuildHash(buildHash);
                }
                message.setModuleVersion(appMetadata.moduleVersion);
                EventUtils experimentUtils = dataUtils;
                requireInitialized(experimentUtils);
                // Experiment ids are read from the key/value map returned by
                // Settings2.parseKeyValues.
                Map<String, String> experiments = Settings2.parseKeyValues(experimentUtils.processor.appMeasurement.c());
                ArrayList<Integer> experimentIds;
                // Only keys with a fixed prefix count; values must parse as non-zero ints, parse
                // failures are logged and skipped, and collection stops at MAX_EXPERIMENT_IDS.
                // Example: "12", "0" and "x" under prefixed keys yield [12]. An empty result
                // becomes null so no field is set.
                if (experiments != null && experiments.size() != 0) {
                    experimentIds = new ArrayList<>();
                    int maxExperimentIds = Settings2.MAX_EXPERIMENT_IDS.resolve(null).intValue();
                    for (Map.Entry<String, String> entry : experiments.entrySet()) {
                        if (!entry.getKey().startsWith(Strings.lookup(""))) {
                            continue;
                        }
                        try {
                            int experimentId = Integer.parseInt(entry.getValue());
                            if (experimentId != 0) {
                                experimentIds.add(experimentId);
                                if (experimentIds.size() >= maxExperimentIds) {
                                    experimentUtils.service.D().verbose.log(Strings.lookup(""), experimentIds.size());
                                    break;
                                }
                            }
                        } catch (NumberFormatException e) {
                            experimentUtils.service.D().verbose.log(Strings.lookup(""), e);
                        }
                    }
                    if (experimentIds.size() == 0) {
                        experimentIds = null;
                    }
                } else {
                    experimentIds = null;
                }
                if (experimentIds != null) {
                    message.setExperimentIds(experimentIds);
                }
                String attributionAppId = appMetadata.appId;
                Preconditions.checkNotNull(attributionAppId);
                // Recomputed from the cache; the same merged state decides the ad id, the instance
                // id and a new record's ids.
                ConsentState consent = getCachedEntry(attributionAppId).merge(ConsentState.parse(appMetadata.variant));
                if (consent.allowsAdId()) {
                    Pair<?, ?> adIdInfo = appInstanceIds.getIdIfAllowed(appMetadata.appId, consent);
                    // The ad id is sent only with ad consent, a non-empty id and adIdEnabled in
                    // the metadata; the limited-tracking flag is added only when it is non-null.
                    if (!TextUtils.isEmpty((CharSequence) adIdInfo.first) && appMetadata.adIdEnabled) {
                        message.setAdId((String) adIdInfo.first);
                        Object trackingLimited = adIdInfo.second;
                        if (trackingLimited != null) {
                            message.setAdTrackingLimited((Boolean) trackingLimited);
                        }
                    }
                }
                appMeasurement.z().ensureActive();
                message.setDeviceModel(Build.MODEL);
                appMeasurement.z().ensureActive();
                message.setOsVersion(Build.VERSION.RELEASE);
                message.setTimeOffset((int) appMeasurement.z().getOffsetMinutes());
                message.setLocaleName(appMeasurement.z().getLocaleName());
                ManifestConfig flags = getFlags();
                // The same flag also controls whether a new app record stores deviceIdEnabled
                // further down.
                ConfigFlag<Boolean> skipDeviceIdFlag = Settings2.SKIP_DEVICE_ID_FLAG;
                if (!flags.getBooleanFlag(null, skipDeviceIdFlag)) {
                    message.setDeviceIdEnabled(appMetadata.deviceIdEnabled);
                }
                if (appMeasurement.h()) {
                    message.getAppId();
                    if (!TextUtils.isEmpty(null)) {
                        message.setDefaultInstanceId();
                        throw null;
                    }
                }
                requireInitialized(database);
                // A first event for an app creates its record here with zeroed bundle counters and
                // copies of the metadata, then writes it, so later steps can rely on a record
                // existing.
                AppRecord appRecord = database.readAppMetadata(appMetadata.appId);
                if (appRecord == null) {
                    appRecord = new AppRecord(appMeasurement, appMetadata.appId);
                    // generateRandomId returns null without ad consent, so the new record may have
                    // no instance id.
                    appRecord.setAppInstanceId(generateRandomId(consent));
                    appRecord.setFirebaseInstanceId(appMetadata.firebaseInstanceId);
                    appRecord.setPlatformAppId(appMetadata.platformAppId);
                    // The device id is read only with ad consent.
                    if (consent.allowsAdId()) {
                        appRecord.setDeviceId(appInstanceIds.getDeviceId(appMetadata.appId));
                    }
                    appRecord.setBundleSequence(0L);
                    appRecord.setLastBundleStart(0L);
                    appRecord.setLastBundleEnd(0L);
                    appRecord.setAppVersion(appMetadata.appVersion);
                    appRecord.setAppVersionCode(appMetadata.appVersionCode);
                    appRecord.setInstallSource(appMetadata.installSource);
                    appRecord.setSdkVersion(appMetadata.sdkVersion);
                    appRecord.setBuildHash(appMetadata.buildHash);
                    appRecord.setMeasurementEnabled(appMetadata.measurementEnabled);
                    if (!getFlags().getBooleanFlag(null, skipDeviceIdFlag)) {
                        appRecord.setDeviceIdEnabled(appMetadata.deviceIdEnabled);
                    }
                    appRecord.setModuleVersion(appMetadata.moduleVersion);
                    requireInitialized(database);
                    database.writeAppRecord(appRecord);
                }
                // The stored instance id is put into the bundle only when consent allows it and
                // the id is non-empty.
                if (consent.allowsInstanceId() && !TextUtils.isEmpty(appRecord.getAppInstanceId())) {
                    String instanceId = appRecord.getAppInstanceId();
                    Preconditions.checkNotNull(instanceId);
                    message.setAppInstanceId(instanceId);
                }
                if (!TextUtils.isEmpty(appRecord.getFirebaseInstanceId())) {
                    String firebaseInstanceId = appRecord.getFirebaseInstanceId();
                    Preconditions.checkNotNull(firebaseInstanceId);
                    message.setFirebaseInstanceId(firebaseInstanceId);
                }
                requireInitialized(database);
                // Every stored user attribute of the app becomes a user property in the bundle,
                // with the value converted by dataUtils.setPropertyValue.
                List<UserAttributeEntry> attributes = database.readUserAttributes(appMetadata.appId);
                for (int i = 0; i < attributes.size(); i++) {
                    PropertyBuilder property = UserPropertyMessage.newBuilder();
                    property.setName(attributes.get(i).name);
                    property.setSetTimestamp(attributes.get(i).setTimestamp);
                    requireInitialized(dataUtils);
                    dataUtils.setPropertyValue(property, attributes.get(i).value);
                    message.addUserProperty(property);
                }
                // The event row refers to the stored bundle; without it the event is not written.
                storeEvent:
                {
                    // An IOException in this block breaks out of the labelled block, so the event
                    // row is skipped while the transaction is still marked successful below.
                    long bundleChecksum;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        MeasurementStore bundleStore = database;
                        requireInitialized(bundleStore);
                        MeasurementMessage builtMessage = message.build();
                        bundleStore.checkThread();
                        bundleStore.assertInitialized();
                        Preconditions.checkNotNull(builtMessage);
                        Preconditions.checkNotEmpty(builtMessage.getAppId());
                        byte[] bundleBytes = builtMessage.toByteArray();
                        EventUtils bundleUtils = bundleStore.processor.dataUtils;
                        requireInitialized(bundleUtils);
                        // The checksum of the serialized bundle is stored with the bundle and
                        // again on the event row, linking the two.
                        bundleChecksum = bundleUtils.computeChecksum(bundleBytes);
                        ContentValues bundleValues = new ContentValues();
                        bundleValues.put(Strings.lookup(""), builtMessage.getAppId());
                        bundleValues.put(Strings.lookup(""), Long.valueOf(bundleChecksum));
                        bundleValues.put(Strings.lookup(""), bundleBytes);
                        try {
                            // Conflict algorithm 4 (CONFLICT_IGNORE) keeps an existing conflicting
                            // row instead of failing; an SQLiteException is logged and rethrown
                            // out of processEvent.
                            bundleStore.openDatabase().insertWithOnConflict(Strings.lookup(""), null, bundleValues, 4);
                        } catch (SQLiteException e) {
                            bundleStore.host.D().error.log(Strings.lookup(""),
                                    com.google.android.gms.measurement.internal.b_2.t(builtMessage.getAppId()), e);
                            throw e;
                        }
                    } catch (IOException e) {
                        getLogger().error.log(Strings.lookup(""),
                                com.google.android.gms.measurement.internal.b_2.t(message.getAppId()), e);
                        break storeEvent;
                    }
                    MeasurementStore eventStore = database;
                    requireInitialized(eventStore);
                    // realtimeFlag starts at 1. It stays 1 when the record has one fixed param;
                    // otherwise it becomes 0 unless appContext marks the event as realtime and
                    // today's realtime count is under MAX_REALTIME_EVENTS_PER_DAY.
                    Iterator<String> paramNames = record.params.bundle.keySet().iterator();
                    boolean hasRealtimeParam = false;
                    while (paramNames.hasNext()) {
                        if (Strings.lookup("").equals(paramNames.next())) {
                            hasRealtimeParam = true;
                            break;
                        }
                    }
                    if (!hasRealtimeParam) {
                        requireInitialized(appContext);
                        boolean realtimeEvent = appContext.isRealtimeEvent(record.appId, record.name);
                        requireInitialized(database);
                        DailyCounterRecord todayCounts = database.readCounters(getCurrentDay(), record.appId, false, false);
                        // Example: with a limit of 10, a realtime event on a day with 9 realtime
                        // rows keeps 1, and with 10 rows gets 0.
                        if (!realtimeEvent || todayCounts.realtime
                                >= getFlags().getIntFlag(record.appId, Settings2.MAX_REALTIME_EVENTS_PER_DAY)) {
                            realtimeFlag = 0;
                        }
                    }
                    eventStore.checkThread();
                    eventStore.assertInitialized();
                    Preconditions.checkNotNull(record);
                    Preconditions.checkNotEmpty(record.appId);
                    EventUtils eventUtils = eventStore.processor.dataUtils;
                    requireInitialized(eventUtils);
                    // The event is serialized on its own; its bundle data lives in the row keyed
                    // by the checksum.
                    byte[] eventBytes = eventUtils.toEventProto(record).toByteArray();
                    ContentValues eventValues = new ContentValues();
                    eventValues.put(Strings.lookup(""), record.appId);
                    eventValues.put(Strings.lookup(""), record.name);
                    eventValues.put(Strings.lookup(""), Long.valueOf(record.timestamp));
                    eventValues.put(Strings.lookup(""), Long.valueOf(bundleChecksum));
                    eventValues.put(Strings.lookup(""), eventBytes);
                    eventValues.put(Strings.lookup(""), Integer.valueOf(realtimeFlag));
                    try {
                        if (eventStore.openDatabase().insert(Strings.lookup(""), null, eventValues) == -1L) {
                            eventStore.host.D().error.log(Strings.lookup(""),
                                    com.google.android.gms.measurement.internal.b_2.t(record.appId));
                        } else {
                            // A stored event clears lastUploadTime so the one-hour hold in
                            // scheduleUpload does not delay it.
                            lastUploadTime = 0L;
                        }
                    } catch (SQLiteException e) {
                        eventStore.host.D().error.log(Strings.lookup(""),
                                com.google.android.gms.measurement.internal.b_2.t(record.appId), e);
                    }
                }
                // Reached on every path through the labelled block, including the IOException
                // break.
                requireInitialized(database);
                database.setTransactionSuccessful2();
            } finally {
                requireInitialized(database);
                database.endTransaction2();
            }
            // Runs after the transaction has ended, so the scheduling queries see the new rows.
            scheduleUpload();
            // Adding 500000 ns rounds to the nearest millisecond: 1600000 ns logs 2.
            getLogger().debug.log(Strings.lookup(""), (System.nanoTime() - startNanos + 500000L) / 1000000L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * Returns null without ad consent. Otherwise fills 16 bytes from the analytics SecureRandom
     * and formats them as a non-negative 128-bit BigInteger with a fixed format string.
     */
    public final String generateRandomId(ConsentState consentState) {
        if (!consentState.isAdGranted()) {
            return null;
        }
        byte[] randomBytes = new byte[16];
        getAnalytics().e0().nextBytes(randomBytes);
        return String.format(Locale.US, FactroyUtils.decode(""), new Object[]{new BigInteger(1, randomBytes)});
    }

    /**
     * One upload pass on the task runner thread. disabled is set for its whole run so
     * runPendingTasks waits, and the finally block clears it and runs queued tasks even when the
     * pass throws.
     */
    public final void uploadBatches() {
        TaskExecutor taskRunner=getTaskRunner();
        taskRunner.checkThread();
        checkReady();
        disabled=true;
        try {
            d_2 measurementService=appMeasurement;
            // Only a false value continues; null and true each log a message and end the pass.
            Boolean enabledFlag = measurementService.y().k();
            if (enabledFlag == null) {
                getLogger().verbose.log(FactroyUtils.decode(""));
            }
            else{
                // Unboxes the Boolean, which is non-null in this branch.
                if (true == enabledFlag) {
                    getLogger().error.log(FactroyUtils.decode(""));
                }
                else {
                    // While lastUploadTime is positive the pass only reschedules, and
                    // scheduleUpload itself holds off for up to an hour.
                    if(lastUploadTime >0)
                        scheduleUpload();
                    else {
                        {
                            TaskExecutor executor=getTaskRunner();
                            executor.checkThread();
                            // A non-null pendingEventIds means an upload is still in flight, so no
                            // second one starts.
                            if(pendingEventIds!=null){
                                getLogger().debug.log(FactroyUtils.decode(""));
                            }
                            else {
                                NetworkStateChecker cache=this.cacheManager;
                                requireInitialized(cache);
                                // Without a network, the pass only reschedules, and scheduleUpload
                                // then registers the connectivity receiver.
                                if(!cache.isNetworkAvailable()){
                                    getLogger().debug.log(FactroyUtils.decode(""));
                                    scheduleUpload();
                                }
                                else {
                                    Clock clock=getClock();
                                    long currentTimeMillis = clock.currentTimeMillis();
                                    ManifestConfig config=getFlags();
                                    ConfigFlag<Integer> roundsFlag=Settings2.maxBatchRounds;
                                    int maxRounds = config.getIntFlag(null, roundsFlag);

                                    getFlags();
                                    // Events older than the cutoff (now minus the secondary
                                    // default) are the ones processBatch packs.
                                    long cutoffTime = currentTimeMillis - ManifestConfig.getSecondaryDefault();
                                    int round = 0;
                                    // Example: maxRounds 3 with processBatch returning true, true,
                                    // false makes three calls; with all true it stops after three
                                    // calls because round reaches 3.
                                    while (round < maxRounds && processBatch(null, cutoffTime)) {
                                        round++;
                                    }
                                    // Only logged: the distance between now and the stored timer
                                    // value when one is set.
                                    long timeSinceUpload = this.appInstanceIds.timer.get();
                                    if (timeSinceUpload != 0) {
                                        getLogger().debug.log(FactroyUtils.decode(""), Long.valueOf(Math.abs(currentTimeMillis - timeSinceUpload)));
                                    }
                                    MeasurementStore store = this.database;
                                    requireInitialized(store);
                                    // readSqliteVersion here returns an app id with pending
                                    // batches, or empty when none; the empty case goes to the
                                    // config-refresh branch.
                                    String appId = store.readSqliteVersion();
                                    if (!TextUtils.isEmpty(appId)) {
                                        // Loaded once and kept until the no-app branch resets it
                                        // to -1; -1 is kept when the query fails or returns no
                                        // row.
                                        if (this.lastActivityTime == -1) {
                                            MeasurementStore store2 = this.database;
                                            requireInitialized(store2);
                                            long lastTimestamp = -1L;
                                            Cursor timestampCursor = null;
                                            try {
                                                timestampCursor = store2.openDatabase().rawQuery(FactroyUtils.decode(""), null);
                                                if (timestampCursor.moveToFirst()) {
                                                    lastTimestamp = timestampCursor.getLong(0);
                                                }
                                            } catch (SQLiteException e) {
                                                store2.host.D().error.log(FactroyUtils.decode(""), e);
                                            } finally {
                                                if (timestampCursor != null) {
                                                    timestampCursor.close();
                                                }
                                            }
                                            this.lastActivityTime = lastTimestamp;
                                        }
                                        // Both limits must be positive; checkArgument throws
                                        // IllegalArgumentException for a flag value of 0 or less.
                                        int maxBatches = getFlags().getIntFlag(appId, Settings2.maxBatchesPerUpload);
                                        int max = Math.max(0, getFlags().getIntFlag(appId, Settings2.maxBatchBytes));
                                        MeasurementStore store3 = this.database;
                                        requireInitialized(store3);
                                        store3.checkThread();
                                        store3.assertInitialized();
                                        // A flag of 0 or less fails here with
                                        // IllegalArgumentException, before the query runs.
                                        Preconditions.checkArgument(maxBatches > 0);
                                        Preconditions.checkArgument(max > 0);
                                        Preconditions.checkNotEmpty(appId);
                                        List<Pair<Batch, Long>> batches;
                                        Cursor batchCursor = null;
                                        try {
                                            // At most maxBatches rows are read for the app, in the
                                            // order given by the query's order clause.
                                            batchCursor = store3.openDatabase().query(FactroyUtils.decode(""), new String[]{FactroyUtils.decode(""), FactroyUtils.decode(""), FactroyUtils.decode("")}, FactroyUtils.decode(""), new String[]{appId}, null, null, FactroyUtils.decode(""), String.valueOf(maxBatches));
                                            if (!batchCursor.moveToFirst()) {
                                                batches = Collections.emptyList();
                                            } else {
                                                List<Pair<Batch, Long>> loaded = new ArrayList<>();
                                                int totalBytes = 0;
                                                // Each stored blob is gunzipped into memory in
                                                // 1024-byte chunks; a read of 0 or -1 ends the copy.
                                                do {
                                                    long rowId = batchCursor.getLong(0);
                                                    try {
                                                        byte[] storedCompressedData = batchCursor.getBlob(1);
                                                        EventUtils eventUtils = store3.processor.dataUtils;
                                                        requireInitialized(eventUtils);
                                                        byte[] bytes;
                                                        try {
                                                            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(storedCompressedData);
                                                            GZIPInputStream gZIPInputStream = new GZIPInputStream(byteArrayInputStream);
                                                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                                            byte[] buffer = new byte[1024];
                                                            while (true) {
                                                                int read = gZIPInputStream.read(buffer);
                                                                if (read <= 0) {
                                                                    break;
                                                                }
                                                                byteArrayOutputStream.write(buffer, 0, read);
                                                            }
                                                            gZIPInputStream.close();
                                                            byteArrayInputStream.close();
                                                            bytes = byteArrayOutputStream.toByteArray();
                                                        } catch (IOException e) {
                                                            eventUtils.host.D().error.log(FactroyUtils.decode(""), e);
                                                            throw e;
                                                        }
                                                        // Stop once the next batch would exceed the size limit
                                                        if (!loaded.isEmpty() && bytes.length + totalBytes > max) {
                                                            // The first batch is kept even when it alone exceeds
                                                            // max. Example: max 1000 and sizes 400, 500, 300
                                                            // keep 400 and 500 and stop at 300 (1200 > 1000).
                                                            break;
                                                        }
                                                        MessageBuilder builder = EventUtils.mergeFromBytes(Batch.newBuilder(), bytes);
                                                        // Column 2 sets the retry count only when it is not
                                                        // NULL.
                                                        if (!batchCursor.isNull(2)) {
                                                            builder.setRetryCount(batchCursor.getInt(2));
                                                        }
                                                        // The running total feeds both the size check above
                                                        // and the loop condition below.
                                                        totalBytes += bytes.length;
                                                        loaded.add(Pair.create((Batch) builder.build(), Long.valueOf(rowId)));
                                                    } catch (IOException e) {
                                                        store3.host.D().error.log(FactroyUtils.decode(""), b_2.t(appId), e);
                                                    }
                                                } while (batchCursor.moveToNext() && totalBytes <= max);
                                                batches = loaded;
                                            }
                                        } catch (SQLiteException e) {
                                            // A query failure gives an empty list, so nothing is
                                            // uploaded in this pass.
                                            store3.host.D().error.log(FactroyUtils.decode(""), b_2.t(appId), e);
                                            batches = Collections.emptyList();
                                        } finally {
                                            if (batchCursor != null) {
                                                batchCursor.close();
                                            }
                                        }
                                        // Nothing below runs when no batch was loaded.
                                        if (!batches.isEmpty()) {
                                            if (getCachedEntry(appId).isAnalyticsGranted()) {
                                                // Only upload the leading batches that share the first non-empty identifier
                                                String identifier = null;
                                                // The earliest batch with a non-empty identifier
                                                // sets the identifier. Example: identifiers "", "A",
                                                // "", "B" keep the first three batches.
                                                Iterator<Pair<Batch, Long>> iterator = batches.iterator();
                                                while (iterator.hasNext()) {
                                                    Batch batch = iterator.next().first;
                                                    if (!TextUtils.isEmpty(batch.getIdentifier())) {
                                                        identifier = batch.getIdentifier();
                                                        break;
                                                    }
                                                }
                                                if (identifier != null) {
                                                    // The cut can never fall at index 0, because the
                                                    // first batch with a non-empty identifier is the one
                                                    // that set it; the kept list is therefore never
                                                    // empty.
                                                    for (int i = 0; i < batches.size(); i++) {
                                                        Batch batch2 = batches.get(i).first;
                                                        if (!TextUtils.isEmpty(batch2.getIdentifier()) && !batch2.getIdentifier().equals(identifier)) {
                                                            batches = batches.subList(0, i);
                                                            break;
                                                        }
                                                    }
                                                }
                                            }

                                            // Collects every kept batch into one request so a
                                            // single HTTP upload carries them all.
                                            BatchRequestBuilder monitorExtras = BatchRequest.newBuilder();
                                            int size = batches.size();
                                            ArrayList<Long> rowIds = new ArrayList<>(batches.size());
                                            // Details are kept only when matchesConfigValue holds
                                            // for the app and analytics consent is granted; tags
                                            // and values need analytics consent, and the title
                                            // needs ad consent.
                                            boolean keepDetails = getFlags().matchesConfigValue(appId) && getCachedEntry(appId).isAnalyticsGranted();
                                            boolean isAnalyticsGranted = getCachedEntry(appId).isAnalyticsGranted();
                                            boolean isAdGranted = getCachedEntry(appId).isAdGranted();
                                            for (int i = 0; i < size; i++) {

                                                // Each batch is rebuilt with its payload cleared,
                                                // its start time set to now and tracked set to
                                                // false, and its row id is recorded in the same
                                                // order.
                                                MessageBuilder builder2 = batches.get(i).first.toBuilder();
                                                rowIds.add(batches.get(i).second);
                                                getFlags().getLookbackWindow();
                                                builder2.clearPayload();
                                                builder2.setStartTime(currentTimeMillis);
                                                builder2.setTracked(false);
                                                if (!keepDetails) {
                                                    builder2.clearDetails();
                                                }
                                                // Without analytics consent both tags and values are
                                                // removed before sending.
                                                if (!isAnalyticsGranted) {
                                                    builder2.clearTags();
                                                    builder2.clearValues();
                                                }
                                                if (!isAdGranted) {
                                                    builder2.clearTitle();
                                                }
                                                // With hashBatches the signature is computed over
                                                // the batch as built so far, before the signature
                                                // field is set.
                                                if (getFlags().getBooleanFlag(appId, Settings2.hashBatches)) {
                                                    byte[] batchBytes = builder2.build().toByteArray();
                                                    EventUtils eventUtils2 = this.dataUtils;
                                                    requireInitialized(eventUtils2);
                                                    builder2.setSignature(eventUtils2.computeHash(batchBytes));
                                                }
                                                monitorExtras.addEntry(builder2);
                                            }
                                            String bundleDebugInfo;
                                            // The dump is built only when verbose logging is on,
                                            // since it formats the whole request.
                                            if (Log.isLoggable(getLogger().v(), 2)) {
                                                EventUtils eventUtils3 = this.dataUtils;
                                                requireInitialized(eventUtils3);
                                                bundleDebugInfo = eventUtils3.buildBatchDump(monitorExtras.snapshot());
                                            } else {
                                                bundleDebugInfo = null;
                                            }
                                            requireInitialized(this.dataUtils);
                                            byte[] snapshot = monitorExtras.snapshot().toByteArray();
                                            getFlags();
                                            String uploadUrl = Settings2.uploadUrl.resolve(null);
                                            try {
                                                URL url = new URL(uploadUrl);
                                                // Holds by construction, because batches is never
                                                // empty here.
                                                Preconditions.checkArgument(!rowIds.isEmpty());
                                                if (this.pendingEventIds != null) {
                                                    getLogger().error.log(FactroyUtils.decode(""));
                                                } else {
                                                    // Records the sent row ids; until the list is
                                                    // cleared, uploadBatches starts no new upload.
                                                    this.pendingEventIds = new ArrayList<>(rowIds);
                                                }
                                                // Stores the send time in batchTimer before the
                                                // request is posted.
                                                this.appInstanceIds.batchTimer.set(currentTimeMillis);
                                                String fallbackKey = FactroyUtils.decode("");
                                                String uniqueKey = size > 0 ? monitorExtras.build().getUniqueKey() : fallbackKey;
                                                getLogger().debug.log(FactroyUtils.decode(""), uniqueKey, Integer.valueOf(snapshot.length), bundleDebugInfo);
                                                // Keeps runPendingTasks from running queued work
                                                // while the request is in flight; onUploadResponse
                                                // clears it in its finally block.
                                                this.dispatching = true;
                                                NetworkStateChecker networkStateChecker = this.cacheManager;
                                                requireInitialized(networkStateChecker);
                                                androidx.appcompat.widget.z_2 uploadCallback = new androidx.appcompat.widget.z_2(this, appId);
                                                networkStateChecker.checkThread();
                                                networkStateChecker.assertInitialized();
                                                Preconditions.checkNotNull(url);
                                                Preconditions.checkNotNull(snapshot);
                                                Preconditions.checkNotNull(uploadCallback);
                                                // The request is posted to a background thread with
                                                // the URL, the request bytes, no extra headers and a
                                                // callback built for this app.
                                                networkStateChecker.host.d().postToBackground(new HttpUploadTask(networkStateChecker, appId, url, snapshot, null, uploadCallback));
                                            } catch (MalformedURLException e) {
                                               // With a malformed upload URL, pendingEventIds and
                                               // dispatching are left unset, so the next pass can
                                               // try again.
                                               getLogger().error.log(FactroyUtils.decode(""), b_2.t(appId), uploadUrl);
                                            }
                                        }
                                    }
                                    else {
                                        // No app has batches: lastActivityTime is marked unknown
                                        // and the pass looks for an app whose config should be
                                        // refreshed.
                                        this.lastActivityTime = -1;
                                        MeasurementStore store4 = this.database;
                                        requireInitialized(store4);
                                        getFlags();
                                        long secondaryDefault = currentTimeMillis - ManifestConfig.getSecondaryDefault();
                                        store4.checkThread();
                                        store4.assertInitialized();
                                        Cursor configCursor = null;
                                        String expiredAppId = null;
                                        try {
                                            // The cutoff is now minus the secondary default; only
                                            // the app id in the first row is used.
                                            configCursor = store4.openDatabase().rawQuery(FactroyUtils.decode(""), new String[]{String.valueOf(secondaryDefault)});
                                            if (configCursor.moveToFirst()) {
                                                expiredAppId = configCursor.getString(0);
                                            } else {
                                                store4.host.D().debug.log(FactroyUtils.decode(""));
                                            }
                                        } catch (SQLiteException e) {
                                            store4.host.D().error.log(FactroyUtils.decode(""), e);
                                        } finally {
                                            if (configCursor != null) {
                                                configCursor.close();
                                            }
                                        }
                                        // Only the app id from the first row is refreshed, and
                                        // only when its record exists.
                                        if (!TextUtils.isEmpty(expiredAppId)) {
                                            MeasurementStore store5 = this.database;
                                            requireInitialized(store5);
                                            AppRecord readAppMetadata = store5.readAppMetadata(expiredAppId);
                                            if (readAppMetadata != null) {
                                                fetchConfig(readAppMetadata);
                                            }

                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
        finally {
            this.disabled=false;
            runPendingTasks();
        }
    }

    //region MISC
    @Override
    public final Context getContext() {
        return this.appMeasurement.a;
    }

    @Override
    public final TaskExecutor getTaskRunner() {
        Preconditions.checkNotNull(this.appMeasurement);
        return this.appMeasurement.d();
    }

    //endregion


    public final void fetchConfig(AppRecord appRecord) {
        getTaskRunner().checkOnServiceThread();
        FeatureFlags.ensureLoaded();
        ManifestConfig settings = getFlags();
        String recordId = appRecord.getAppId();
        ConfigFlag<Boolean> secondaryIdFlag = Settings2.secondaryConfigIdEnabled;
        // With the flag on, all three ids must be empty to skip the request; with it off, only the
        // primary and fallback ids are checked.
        if (settings.isEnabled(recordId, secondaryIdFlag)) {
            if (TextUtils.isEmpty(appRecord.getPrimaryConfigId()) && TextUtils.isEmpty(appRecord.getSecondaryConfigId()) && TextUtils.isEmpty(appRecord.getFallbackConfigId())) {
                String appId = appRecord.getAppId();
                com.google.android.gms.common.internal.Preconditions.checkNotNull(appId);
                onUploadResponse(appId, 204, null, null, null);
                return;
            }
        } else if (TextUtils.isEmpty(appRecord.getPrimaryConfigId()) && TextUtils.isEmpty(appRecord.getFallbackConfigId())) {
            String appId = appRecord.getAppId();
            com.google.android.gms.common.internal.Preconditions.checkNotNull(appId);
            onUploadResponse(appId, 204, null, null, null);
            return;
        }
        com.google.android.gms.measurement.internal.e_2 helper = this.appHelper;
        Uri.Builder builder = new Uri.Builder();
        String configId = appRecord.getPrimaryConfigId();
        // Id choice: primary; otherwise secondary then fallback when the flag is on; otherwise
        // fallback.
        if (TextUtils.isEmpty(configId)) {
            FeatureFlags.ensureLoaded();
            if (helper.a.g.getBooleanFlag(appRecord.getAppId(), secondaryIdFlag)) {
                configId = appRecord.getSecondaryConfigId();
                if (TextUtils.isEmpty(configId)) {
                    configId = appRecord.getFallbackConfigId();
                }
            } else {
                configId = appRecord.getFallbackConfigId();
            }
        }
        ConfigFlag<String> schemeSetting = Settings2.configScheme;
        ArrayMap arrayMap = null;
        // Uri.Builder methods return the same builder, so builder and appendQueryParameter refer
        // to one object.
        Uri.Builder appendQueryParameter = builder.scheme(schemeSetting.resolve(null)).encodedAuthority(Settings2.configAuthority.resolve(null));
        String path = String.valueOf(configId);
        String a = Strings.decode("");
        appendQueryParameter = appendQueryParameter.path(path.length() != 0 ? a.concat(path) : new String(a));
        String queryValue = appRecord.getConfigQueryValue();
        appendQueryParameter = appendQueryParameter.appendQueryParameter(Strings.decode(""), queryValue).appendQueryParameter(Strings.decode(""), Strings.decode(""));
        helper.a.g.getVersionCode();
        // A fixed number 42004 is sent as the version value.
        appendQueryParameter.appendQueryParameter(Strings.decode(""), String.valueOf(42004L));
        QueryFlags.ensureLoaded();
        if (helper.a.g.getBooleanFlag(appRecord.getAppId(), Settings2.extraQueryParamEnabled)) {
            // Appended to the same builder after the other params, so it ends up last in the
            // query.
            builder.appendQueryParameter(Strings.decode(""), Strings.decode(""));
        }
        String urlString = builder.build().toString();
        try {
            String appId = appRecord.getAppId();
            com.google.android.gms.common.internal.Preconditions.checkNotNull(appId);
            URL url = new URL(urlString);
            getLogger().verbose.log(Strings.decode(""), appId);
            ConnectionManager2 appConfigStore = this.appContext;
            requireInitialized(appConfigStore);
            ConfigEntry config = appConfigStore.getConfig(appId);
            appConfigStore = this.appContext;
            requireInitialized(appConfigStore);
            appConfigStore.checkOnWorkerThread();
            String origin = appConfigStore.appOrigins.get(appId);
            // The origin header is added only when a config is already stored and a non-empty
            // origin is recorded for the app.
            if (config != null && !TextUtils.isEmpty(origin)) {
                arrayMap = new ArrayMap<>();
                arrayMap.put(Strings.decode(""), origin);
            }
            // Set before posting, so runPendingTasks waits until onUploadResponse clears it.
            this.dispatching = true;
            NetworkStateChecker networkStateChecker = this.cacheManager;
            requireInitialized(networkStateChecker);
            LoadValuesTask loadValuesTask = new LoadValuesTask(this);
            networkStateChecker.checkOnWorkerThread();
            networkStateChecker.assertInitialized();
            // The request has no body (null) and uses the header map, with a LoadValuesTask for
            // this processor as its callback.
            networkStateChecker.host.getTaskRunner().postToBackground(new HttpUploadTask(networkStateChecker, appId, url, null, arrayMap, loadValuesTask));
            return;
        } catch (MalformedURLException e) {
            getLogger().error.log(Strings.decode(""), com.google.android.gms.measurement.internal.b_2.t(appRecord.getAppId()), urlString);
            return;
        }
    }

    /**
     * Handles the reply to a config request in one transaction. Success means status 200, 204 or
     * 304 with no throwable; 404 follows the success path, and any other failure records the
     * failure time. The finally block always clears dispatching and runs queued tasks.
     */
    public final void onUploadResponse(String appId, int status, Throwable throwable, byte[] body, Map<String, List<String>> map) {
        getTaskRunner().checkOnServiceThread();
        checkReady();
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
        try {
            // A null body becomes an empty array so its length can be logged and stored.
            if (body == null) {
                body = new byte[0];
            }
            LogWriter logWriter = getLogger().verbose;
            Integer bodyLength = body.length;
            logWriter.log(Strings.decode(""), bodyLength);
            MeasurementStore measurementStore = this.database;
            requireInitialized(measurementStore);
            measurementStore.beginTransaction2();
            try {
                boolean isSucceeded;
                MeasurementStore measurementStore2 = this.database;
                requireInitialized(measurementStore2);
                AppRecord appRecord = measurementStore2.readAppMetadata(appId);
                // Example: 304 with no throwable counts as success; 200 with a throwable or 500
                // counts as failure.
                if ((status == 200 || status == 204 || status == 304) && throwable == null) {
                    isSucceeded = true;
                } else {
                    isSucceeded = false;
                }
                // No stored record means nothing to update; only a warning is logged.
                if (appRecord == null) {
                    getLogger().warn.log(Strings.decode(""), com.google.android.gms.measurement.internal.b_2.t(appId));
                } else if (!isSucceeded && status != 404) {
                    appRecord.setFailureTime(getClock().currentTimeMillis());
                    MeasurementStore measurementStore3 = this.database;
                    requireInitialized(measurementStore3);
                    measurementStore3.upsertAppMetadata(appRecord);
                    getLogger().verbose.log(Strings.decode(""), status, throwable);
                    ConnectionManager2 appConfigStore = this.appContext;
                    requireInitialized(appConfigStore);
                    appConfigStore.checkOnWorkerThread();
                    // The recorded origin is cleared, so the next request carries no origin
                    // header.
                    appConfigStore.appOrigins.put(appId, null);
                    // keyCache gets the failure time; scheduleUpload reads it as the start of the
                    // retry backoff.
                    this.appInstanceIds.keyCache.set(getClock().currentTimeMillis());
                    // For 503 and 429 hashCache also gets the time; scheduleUpload then keeps the
                    // next attempt at least minUploadSpacing after it.
                    if (status == 503 || status == 429) {
                        this.appInstanceIds.hashCache.set(getClock().currentTimeMillis());
                    }
                    scheduleUpload();
                } else {
                    List<String> list;
                    // Only the first value of one fixed response header is kept.
                    if (map != null) {
                        list = map.get(Strings.decode(""));
                    } else {
                        list = null;
                    }
                    String headerValue = list != null && list.size() > 0 ? list.get(0) : null;
                    // A new config is stored with the body and header; for 404 and 304 an empty
                    // config is stored only when none exists yet, so a 304 never replaces a stored
                    // config.
                    if (status != 404 && status != 304) {
                        ConnectionManager2 appConfigStore = this.appContext;
                        requireInitialized(appConfigStore);
                        appConfigStore.storeConfig(appId, body, headerValue);
                    } else {
                        ConnectionManager2 appConfigStore = this.appContext;
                        requireInitialized(appConfigStore);
                        // Keeps the stored config on 304 and 404 and only fills a missing one.
                        if (appConfigStore.getConfig(appId) == null) {
                            ConnectionManager2 appConfigStore2 = this.appContext;
                            requireInitialized(appConfigStore2);
                            appConfigStore2.storeConfig(appId, null, null);
                        }
                    }
                    appRecord.setSuccessTime(getClock().currentTimeMillis());
                    MeasurementStore measurementStore4 = this.database;
                    requireInitialized(measurementStore4);
                    measurementStore4.upsertAppMetadata(appRecord);
                    if (status == 404) {
                        getLogger().warn.log(Strings.decode(""), appId);
                    } else {
                        getLogger().verbose.log(Strings.decode(""), status, bodyLength);
                    }
                    NetworkStateChecker networkStateChecker = this.cacheManager;
                    requireInitialized(networkStateChecker);
                    // With a network and pending work, uploadBatches runs at once; dispatching is
                    // still true here, so the runPendingTasks call in its finally block returns
                    // early.
                    if (networkStateChecker.isNetworkAvailable() && hasPendingUploads()) {
                        uploadBatches();
                    } else {
                        scheduleUpload();
                    }
                }
                MeasurementStore measurementStore5 = this.database;
                requireInitialized(measurementStore5);
                measurementStore5.setTransactionSuccessful2();
            } finally {
                measurementStore = this.database;
                requireInitialized(measurementStore);
                measurementStore.endTransaction2();
            }
        } finally {
            // Clears the flag set by the request's sender even when the handling above threw.
            this.dispatching = false;
            runPendingTasks();
        }
    }

    /**
     * Runs once per instance on the service thread: takes a file lock in the app's files
     * directory, reads the version number stored in it, and writes the current version when the
     * stored one is lower.
     */
    public final void acquireLock() {
        getTaskRunner().checkOnServiceThread();
        checkReady();
        // Later calls do nothing, even when the first attempt failed to get the lock.
        if (!this.initialized) {
            this.initialized = true;
            getTaskRunner().checkOnServiceThread();
            boolean reuseLock = getFlags().getBooleanFlag(null, Settings2.reuseFileLock);
            int storedVersion = 0;
            FileLock lock;
            boolean locked;
            // With reuseLock on and a valid lock already held, the file is not reopened.
            if (!reuseLock || (lock = this.fileLock) == null || !lock.isValid()) {
                // getClass() is called only for its NullPointerException when host is null.
                this.database.host.getClass();
                File filesDir = this.appMeasurement.a.getFilesDir();
                File file = new File(filesDir, Strings.decode(""));
                try {
                    RandomAccessFile randomAccessFile = new RandomAccessFile(file, Strings.decode(""));
                    this.fileChannel = randomAccessFile.getChannel();
                    // tryLock returns null when another process holds the lock and throws
                    // OverlappingFileLockException when this process already holds it; both leave
                    // locked false.
                    this.fileLock = this.fileChannel.tryLock();
                    if (this.fileLock != null) {
                        getLogger().verbose.log(Strings.decode(""));
                        locked = true;
                    } else {
                        getLogger().error.log(Strings.decode(""));
                        locked = false;
                    }
                } catch (FileNotFoundException e) {
                    getLogger().error.log(Strings.decode(""), e);
                    locked = false;
                } catch (IOException e2) {
                    getLogger().error.log(Strings.decode(""), e2);
                    locked = false;
                } catch (OverlappingFileLockException e3) {
                    getLogger().warn.log(Strings.decode(""), e3);
                    locked = false;
                }
            } else {
                getLogger().verbose.log(Strings.decode(""));
                locked = true;
            }
            // Without the lock the version is neither read nor written.
            if (locked) {
                FileChannel fileChannel = this.fileChannel;
                getTaskRunner().checkOnServiceThread();
                if (fileChannel == null || !fileChannel.isOpen()) {
                    getLogger().error.log(Strings.decode(""));
                } else {
                    // The lock file holds the last stored version as a 4-byte int.
                    ByteBuffer allocate = ByteBuffer.allocate(4);
                    try {
                        fileChannel.position(0L);
                        int read = fileChannel.read(allocate);
                        // A full 4-byte read gives the stored version; -1 (empty file) keeps 0,
                        // and a short read logs a warning and keeps 0. The cast to Buffer in the
                        // next line makes the call resolve to Buffer.flip(), which exists on
                        // runtimes where ByteBuffer has no flip() of its own.
                        if (read == 4) {
                            ((Buffer) allocate).flip();
                            storedVersion = allocate.getInt();
                        } else if (read != -1) {
                            getLogger().warn.log(Strings.decode(""), read);
                        }
                    } catch (IOException e4) {
                        getLogger().error.log(Strings.decode(""), e4);
                    }
                }
                // The current version is a.e after calling a.g().
                com.google.android.gms.measurement.internal.a_2 a = this.appMeasurement.a();
                a.g();
                int currentVersion = a.e;
                getTaskRunner().checkOnServiceThread();
                // A file written by a higher version is left untouched and only logged.
                if (storedVersion > currentVersion) {
                    getLogger().error.log(Strings.decode(""), storedVersion, currentVersion);
                    return;
                }
                // Example: an empty file gives a stored version of 0; with a current version of 5,
                // 5 is written. Equal versions write nothing.
                if (storedVersion < currentVersion) {
                    FileChannel fileChannel2 = this.fileChannel;
                    getTaskRunner().checkOnServiceThread();
                    if (fileChannel2 != null && fileChannel2.isOpen()) {
                        ByteBuffer allocate2 = ByteBuffer.allocate(4);
                        // ByteBuffer writes big-endian by default, matching the getInt read above.
                        allocate2.putInt(currentVersion);
                        ((Buffer) allocate2).flip();
                        try {
                            // Truncating to 0 also moves a position beyond the new size back to 0.
                            fileChannel2.truncate(0L);
                            // The extra position reset runs only with the flag on and on SDK 19 or
                            // lower.
                            if (getFlags().getBooleanFlag(null, Settings2.resetPositionOnWrite) && Build.VERSION.SDK_INT <= 19) {
                                fileChannel2.position(0L);
                            }
                            fileChannel2.write(allocate2);
                            // force(true) writes both the content and the file metadata to storage
                            // before the size check.
                            fileChannel2.force(true);
                            // Only logged; a wrong size does not stop the success log below.
                            if (fileChannel2.size() != 4L) {
                                getLogger().error.log(Strings.decode(""), fileChannel2.size());
                            }
                        } catch (IOException e22) {
                            getLogger().error.log(Strings.decode(""), e22);
                            getLogger().error.log(Strings.decode(""), storedVersion, currentVersion);
                            return;
                        }
                        getLogger().verbose.log(Strings.decode(""), storedVersion, currentVersion);
                        return;
                    } else {
                        getLogger().error.log(Strings.decode(""));
                        getLogger().error.log(Strings.decode(""), storedVersion, currentVersion);
                    }
                }
            }
        }
    }

    /**
     * Deletes every stored row of the app through ten delete statements, logs the total, and then
     * registers the app again when its metadata is active.
     */
    public final void clearAppData(AppMetadata appMetadata) {
        // An upload in flight has its row ids copied to batchIds before the rows are deleted.
        if (this.pendingEventIds != null) {
            this.batchIds = new ArrayList<>();
            this.batchIds.addAll(this.pendingEventIds);
        }
        MeasurementStore measurementStore = this.database;
        requireInitialized(measurementStore);
        String appId = appMetadata.appId;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(appId);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
        measurementStore.checkOnWorkerThread();
        measurementStore.assertInitialized();
        try {
            SQLiteDatabase database = measurementStore.getDatabase();
            String[] args = {appId};
            // The counts of all ten deletes are summed; an SQLiteException from any of them is
            // logged and the rest of that sum is lost.
            int deleted = database.delete(Strings.decode(""), Strings.decode(""), args)
                    + database.delete(Strings.decode(""), Strings.decode(""), args)
                    + database.delete(Strings.decode(""), Strings.decode(""), args)
                    + database.delete(Strings.decode(""), Strings.decode(""), args)
                    + database.delete(Strings.decode(""), Strings.decode(""), args)
                    + database.delete(Strings.decode(""), Strings.decode(""), args)
                    + database.delete(Strings.decode(""), Strings.decode(""), args)
                    + database.delete(Strings.decode(""), Strings.decode(""), args)
                    + database.delete(Strings.decode(""), Strings.decode(""), args)
                    + database.delete(Strings.decode(""), Strings.decode(""), args);
            if (deleted > 0) {
                measurementStore.host.getLogger().verbose.log(Strings.decode(""), appId, deleted);
            }
        } catch (SQLiteException e) {
            measurementStore.host.getLogger().error.log(Strings.decode(""),
                    com.google.android.gms.measurement.internal.b_2.t(appId), e);
        }
        // Re-registration runs after the deletes, so it starts from an empty store for the app.
        if (appMetadata.active) {
            processAppRegistration(appMetadata);
        }
    }

    /**
     * Stores one user attribute for an app on the service thread. The name and value go through
     * the m0 and v checks, whose non-zero codes are passed to y with the name length; the value
     * from w is what gets saved, and null from w drops the attribute.
     */
    public final void storeEvent(UserAttributeParcel event, AppMetadata app) {
        getTaskRunner().checkOnServiceThread();
        checkReady();
        // Without any identifier the attribute is ignored; without the active flag only the app
        // record is refreshed.
        if (!hasIdentifiers(app)) {
            return;
        }
        if (!app.active) {
            updateUserRecord(app);
            return;
        }
        // A non-zero code stops the call; y receives the code, the name passed through o with 24
        // and true, and the name's length (0 for null).
        int nameError = getAnalytics().m0(event.name);
        if (nameError != 0) {
            com.google.android.gms.measurement.internal.f_2 utils = getAnalytics();
            String name = event.name;
            getFlags();
            String truncated = utils.o(name, 24, true);
            String eventName = event.name;
            int length = eventName != null ? eventName.length() : 0;
            getAnalytics().y(this.fetchListener, app.appId, nameError, Strings.decode(""), truncated, length, getFlags().getBooleanFlag(null, Settings2.extendedErrorReporting));
            return;
        }
        // For the value check, the reported length is the string length only for String or
        // CharSequence values; other types report 0.
        int valueError = getAnalytics().v(event.name, event.getValue());
        if (valueError != 0) {
            com.google.android.gms.measurement.internal.f_2 utils = getAnalytics();
            String name = event.name;
            getFlags();
            String truncated = utils.o(name, 24, true);
            Object rawValue = event.getValue();
            int length = rawValue != null && (rawValue instanceof String || rawValue instanceof CharSequence) ? String.valueOf(rawValue).length()
                    : 0;
            getAnalytics().y(this.fetchListener, app.appId, valueError, Strings.decode(""), truncated, length, getFlags().getBooleanFlag(null, Settings2.extendedErrorReporting));
            return;
        }
        Object value = getAnalytics().w(event.name, event.getValue());
        if (value == null) {
            return;
        }
        // One fixed attribute name also updates a second, counter-like attribute by one. Example:
        // a stored Long 4 saves 5; with no stored Long, the event stats count is used, and with no
        // stats the counter starts at 1.
        if (Strings.decode("").equals(event.name)) {
            long timestamp = event.timestamp;
            String origin = event.origin;
            String appId = app.appId;
            com.google.android.gms.common.internal.Preconditions.checkNotNull(appId);
            MeasurementStore measurementStore = this.database;
            requireInitialized(measurementStore);
            UserAttributeEntry existing = measurementStore.readUserAttribute(appId, Strings.decode(""));
            Object existingValue;
            long longValue;
            // A stored value that is not a Long is logged and replaced by the stats count.
            if (existing != null && (existingValue = existing.value) instanceof Long) {
                longValue = (Long) existingValue;
            } else {
                if (existing != null) {
                    getLogger().warn.log(Strings.decode(""),
                            existing.value);
                }
                MeasurementStore measurementStore2 = this.database;
                requireInitialized(measurementStore2);
                EventStats stats = measurementStore2.readEventStats(appId, Strings.decode(""));
                if (stats != null) {
                    longValue = stats.count;
                    getLogger().verbose.log(Strings.decode(""),
                            longValue);
                } else {
                    longValue = 0L;
                }
            }
            // The counter is stored through a recursive storeEvent call with a different name,
            // before the attribute that caused it.
            storeEvent(new UserAttributeParcel(Strings.decode(""), timestamp, Long.valueOf(longValue + 1L), origin), app);
        }
        // origin must be non-null; checkNotNull throws before the transaction starts.
        String appId = app.appId;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(appId);
        String origin = event.origin;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(origin);
        String name = event.name;
        long timestamp = event.timestamp;
        UserAttributeEntry entry = new UserAttributeEntry(appId, origin, name, timestamp, value);
        getLogger().verbose.log(Strings.decode(""), this.appMeasurement.t().maskUserProperty(entry.name), value);
        MeasurementStore measurementStore = this.database;
        requireInitialized(measurementStore);
        // The app record refresh and the attribute save share one transaction.
        measurementStore.beginTransaction2();
        try {
            updateUserRecord(app);
            MeasurementStore h = this.database;
            requireInitialized(h);
            boolean insertUserAttribute = h.saveUserAttribute(entry);
            h = this.database;
            requireInitialized(h);
            h.setTransactionSuccessful2();
            // The failure is reported after the transaction is marked successful, so the app
            // record refresh is kept.
            if (!insertUserAttribute) {
                getLogger().error.log(Strings.decode(""),
                        this.appMeasurement.t().maskUserProperty(entry.name), entry.value);
                getAnalytics().y(this.fetchListener, app.appId, 9, null, null, 0, getFlags().getBooleanFlag(null, Settings2.extendedErrorReporting));
            }
        } finally {
            MeasurementStore h = this.database;
            requireInitialized(h);
            h.endTransaction2();
        }
    }


    /**
     * Removes a user attribute for an app, except that one fixed name with a non-null enabledFlag
     * stores a 1 or 0 attribute instead of deleting.
     */
    public final void processEvent(final UserAttributeParcel userParcel,
                                   final AppMetadata appMetadata) {
        this.getTaskRunner().checkOnServiceThread();
        this.checkReady();
        if (!hasIdentifiers(appMetadata)) {
            return;
        }

        if (!appMetadata.adStorageEnabled) {
            updateUserRecord(appMetadata);
            return;
        }

        // The enabledFlag overrides the removal: the fixed attribute is stored as a current value.
        if (Strings.decode("").equals(userParcel.name) && appMetadata.enabledFlag != null) {
            this.getLogger().error.log(Strings.decode(""));
            long timestamp = this.getClock().currentTimeMillis();
            // 1 when enabledFlag is true, 0 when false.
            long value = true != appMetadata.enabledFlag.booleanValue() ? 0L : 1L;
            this.storeEvent(new UserAttributeParcel(Strings.decode(""), timestamp,
                    value, Strings.decode("")), appMetadata);
            return;
        }

        this.getLogger().error.log(Strings.decode(""), appMeasurement.t()
                        .maskUserProperty(userParcel.name));
        // The app record refresh and the delete share one transaction.
        MeasurementStore store = this.database;
        requireInitialized(store);
        store.beginTransaction2();

        try {
            updateUserRecord(appMetadata);

            MeasurementStore attributeStore = this.database;
            requireInitialized(attributeStore);
            String appId = appMetadata.appId;
            Preconditions.checkNotNull(appId);
            attributeStore.deleteUserAttribute(appId, userParcel.name);

            MeasurementStore successStore = this.database;
            requireInitialized(successStore);
            successStore.setTransactionSuccessful2();
            this.getLogger().error.log(Strings.decode(""), appMeasurement.t()
                            .maskUserProperty(userParcel.name));
        } finally {
            MeasurementStore endStore = this.database;
            requireInitialized(endStore);
            endStore.endTransaction2();
        }
    }

    /**
     * Registers or refreshes an app on the service thread. Apps without any identifier are ignored
     * entirely. The body stores the enabled-state attribute, may reset the app's data, logs an
     * event when stored app details changed, and on first sight dispatches the first-open events,
     * all inside one transaction.
     */
    public final void processAppRegistration(AppMetadata appMetadata) {
        getTaskRunner().checkOnServiceThread();
        checkReady();
        Preconditions.checkNotNull(appMetadata);
        Preconditions.checkNotEmpty(appMetadata.appId);
        if (hasIdentifiers(appMetadata)) {
            MeasurementStore measurementStore = database;
            requireInitialized(measurementStore);
            AppRecord appRecord = measurementStore
                    .readAppMetadata(appMetadata.appId);
            // When the stored record has no gmpAppId and the metadata brings one, the record's
            // timestamp is zeroed, it is saved, and the app is reset in appContext.
            if (appRecord != null &&
                    TextUtils.isEmpty(appRecord.getGmpAppId()) &&
                    !TextUtils
                            .isEmpty(appMetadata.gmpAppId)) {
                appRecord.setTimestamp(0L);
                MeasurementStore store = database;
                requireInitialized(store);
                store.updateApp(appRecord);
                ConnectionManager2 appContext = this.appContext;
                requireInitialized(appContext);
                appContext.resetApp(appMetadata.appId);
            }

            // With ad storage off, only the app record is refreshed.
            if (!appMetadata.adStorageEnabled) {
                updateUserRecord(appMetadata);
                return;
            }
            // 0 means no time was given, so the current time is used.
            long eventTime = appMetadata.eventTime;
            if (eventTime == 0L) {
                eventTime = getClock().currentTimeMillis();
            }
            appMeasurement.z().p();

            // Only 0 and 1 are accepted; any other value is logged and treated as 0.
            int sessionNumber = appMetadata.sessionNumber;
            if (sessionNumber != 0 && sessionNumber != 1) {
                getLogger().verbose.log(Strings.decode(""),
                        b_2.t(appMetadata.appId),
                        Integer.valueOf(sessionNumber));
                sessionNumber = 0;
            }

            MeasurementStore transactionStore = this.database;
            requireInitialized(transactionStore);
            transactionStore.beginTransaction2();

            try {
                MeasurementStore attributeStore = database;
                requireInitialized(attributeStore);
                // The stored enabled-state attribute is reconciled only when it is absent or was
                // written with one fixed origin.
                UserAttributeEntry userAttributeEntry = attributeStore.getUserAttribute(appMetadata.appId, Strings.decode(""));

                if (userAttributeEntry == null || Strings.decode("").equals(userAttributeEntry.origin)) {
                    if (appMetadata.enabledFlag != null) {
                        // If no previous value was set and disable/enable state is provided,
                        // then use it as the initial disable/enable state.
                        final UserAttributeParcel enabledUserParcel = new UserAttributeParcel(
                                Strings.decode(""), eventTime,
                                true != appMetadata.enabledFlag.booleanValue() ? 0L : 1L, Strings.decode(""));
                        // A stored value equal to the new 1 or 0 is not written again.
                        if ((userAttributeEntry == null) ||
                                !userAttributeEntry.value.equals(enabledUserParcel.longValue)) {
                            storeEvent(enabledUserParcel, appMetadata);
                        }
                    } else if (userAttributeEntry != null) {
                        // If no disable/enable state is provided and a previous state was
                        // set, remove the stored state.
                        processEvent(new UserAttributeParcel(Strings.decode(""), eventTime, null,
                                        Strings.decode("")), appMetadata);
                    }
                }

                MeasurementStore appStore = database;
                requireInitialized(appStore);
                String registeredAppId = appMetadata.appId;
                Preconditions.checkNotNull(registeredAppId);
                AppRecord appRecordNew = appStore.readAppMetadata(registeredAppId);

                // When n reports that the gmp app id or consent state differs in a way that needs
                // it, all of the app's rows are deleted and the record is treated as absent, so
                // the first-open path below runs again.
                if (appRecordNew != null &&
                        getAnalytics()
                                .n(appMetadata.gmpAppId,
                                        appRecordNew.getGmpAppId(),
                                        appMetadata.consentState,
                                        appRecordNew.getConsentState())) {
                    this.getLogger().verbose.log(Strings.decode(""),
                            b_2.t(appRecordNew.getAppId()));
                    MeasurementStore database = this.database;
                    requireInitialized(database);

                    String deletedAppId = appRecordNew.getAppId();
                    database.assertInitialized();
                    database.checkThread();
                    Preconditions.checkNotEmpty(deletedAppId);
                    try {
                        SQLiteDatabase sqLiteDatabase = database.openDatabase();
                        String[] strArr = {deletedAppId};
                        int deletedRows = sqLiteDatabase
                                .delete(Strings.decode(""), Strings.decode(""),
                                        strArr);

                        deletedRows += sqLiteDatabase.delete(Strings.decode(""), Strings.decode(""), strArr);
                        deletedRows += sqLiteDatabase.delete(Strings.decode(""), Strings.decode(""),
                                strArr);

                        deletedRows += sqLiteDatabase.delete(Strings.decode(""), Strings.decode(""),
                                strArr);
                        deletedRows += sqLiteDatabase.delete(Strings.decode(""),
                                Strings.decode("")
                                , strArr);

                        deletedRows += sqLiteDatabase.delete(Strings.decode(""), Strings.decode(""),
                                strArr);
                        deletedRows += sqLiteDatabase.delete(Strings.decode(""), Strings.decode(""),
                                strArr);

                        deletedRows += sqLiteDatabase.delete(Strings.decode(""), Strings.decode(""),
                                strArr);
                        deletedRows += sqLiteDatabase.delete(Strings.decode(""),
                                Strings.decode("")
                                , strArr);

                        deletedRows += sqLiteDatabase.delete(Strings.decode(""), Strings.decode(""),
                                strArr);
                        if (deletedRows > 0) {
                            database.host.D().debug.log(Strings.decode(""), deletedAppId, Integer.valueOf(deletedRows));
                        }
                    } catch (SQLiteException e) {
                        database.host.D().error.log(Strings.decode(""),
                                        b_2.t(deletedAppId), e);
                    }
                    // Clearing the local reference sends the code down the first-time branch only
                    // when the trigger record lookup below also finds nothing.
                    appRecordNew = null;
                }

                if (appRecordNew != null) {
                    // A known first-open time (not Integer.MIN_VALUE) that differs from the
                    // metadata counts as a change. Example: stored 100 and new 200.
                    int versionChanged = appRecordNew.getFirstOpenTime() != -2147483648L &&
                            appRecordNew.getFirstOpenTime() != appMetadata.firstOpenTime ? 1 : 0;
                    final String storedPageName = appRecordNew.getPageName();
                    // With the first-open time unknown, a non-null stored page name that differs
                    // from the metadata counts instead. Example: stored "a", new "b".
                    int pageChanged = appRecordNew.getFirstOpenTime() == -2147483648L &&
                            storedPageName != null && !storedPageName.equals(appMetadata.pageName) ? 1 : 0;

                    // Either change sends one event carrying the stored page name to logEvent.
                    if ((pageChanged | versionChanged) != 0) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString(Strings.decode("")
                                , storedPageName);
                        final EventParcel event = new EventParcel(Strings.decode(""),
                                new ParcelableBundle(bundle2),
                                Strings.decode(""),
                                eventTime);
                        logEvent(event, appMetadata);
                    }
                }
                // The app record is refreshed before the trigger record lookup and the first-time
                // events that depend on it.
                updateUserRecord(appMetadata);
                ServiceRecord serviceRecord;
                int resetEntries1;
                // sessionNumber selects which fixed trigger record name is read, and resetEntries1
                // repeats that choice for the branch below.
                if (sessionNumber == 0) {
                    MeasurementStore eventStore = database;
                    requireInitialized(eventStore);
                    serviceRecord = eventStore.readTriggerRecord(appMetadata.appId, Strings.decode(""));
                    resetEntries1 = 0;
                } else {
                    MeasurementStore eventStore = database;
                    requireInitialized(eventStore);
                    serviceRecord = eventStore.readTriggerRecord(appMetadata.appId, Strings.decode(""));
                    resetEntries1 = 1;
                }
                if (serviceRecord == null) {
                    // Start of the next full hour after the event time.
                    long nextHour = (eventTime / 3600000L + 1L) * 3600000L;
                    // The stored hour boundary is always later than eventTime. Example: 5400000 ms
                    // gives 7200000, and exactly 3600000 also gives 7200000.
                    if (resetEntries1 == 0) {
                        storeEvent(
                                new UserAttributeParcel(Strings.decode(""), eventTime, nextHour,
                                        Strings.decode("")),
                                appMetadata);
                        getTaskRunner().checkOnServiceThread();
                        ServiceBinder serviceBinder = appMeasurement.q();
                        Preconditions.checkNotNull(serviceBinder);
                        String registrationAppId = appMetadata.appId;
                        // The service binding below is attempted only for a non-empty app id and
                        // when serviceBinder.isAvailable(); each skip only logs.
                        if (registrationAppId != null && !registrationAppId.isEmpty()) {
                            serviceBinder.host.d().checkThread();
                            if (!serviceBinder.isAvailable()) {
                                serviceBinder.host.D().verbose.log(Strings.decode(""));
                            } else {
                                BinderConnection connection = new BinderConnection(serviceBinder, registrationAppId);
                                serviceBinder.host.d().checkThread();
                                // The intent targets a fixed action and component; only the first
                                // resolved service is checked, and its package must equal a fixed
                                // name.
                                Intent intent = new Intent(Strings.decode(""));
                                intent.setComponent(new ComponentName(Strings.decode(""), Strings.decode("")));
                                PackageManager packageManager = serviceBinder.host.c().getPackageManager();
                                if (packageManager == null) {
                                    serviceBinder.host.D().verbose.log(Strings.decode(""));
                                } else {
                                    List<ResolveInfo> services = packageManager.queryIntentServices(intent, 0);
                                    if (services != null && !services.isEmpty()) {
                                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                                        if (serviceInfo != null) {
                                            String packageName = serviceInfo.packageName;
                                            if (serviceInfo.name != null
                                                    && Strings.decode("").equals(packageName)
                                                    && serviceBinder.isAvailable()) {
                                                Intent bindIntent = new Intent(intent);
                                                try {
                                                    // Flag 1 is Context.BIND_AUTO_CREATE. A
                                                    // RuntimeException from the bind is logged and
                                                    // registration continues.
                                                    boolean bound = ConnectionTracker.getInstance()
                                                            .bindService(serviceBinder.host.c(), bindIntent, connection, 1);
                                                    serviceBinder.host.D().debug.log(Strings.decode(""),
                                                                    bound ? Strings.decode("") : Strings.decode(""));
                                                } catch (RuntimeException e) {
                                                    serviceBinder.host.D().error.log(Strings.decode(""),
                                                                    e.getMessage());
                                                }
                                            } else {
                                                serviceBinder.host.D().verbose.log(Strings.decode(""));
                                            }
                                        }
                                    } else {
                                        serviceBinder.host.D().verbose.log(Strings.decode(""));
                                    }
                                }
                            }
                        } else {
                            serviceBinder.host.D().verbose.log(Strings.decode(""));
                        }
                        getTaskRunner().checkOnServiceThread();
                        checkReady();

                        // The first-open bundle starts with fixed 1 and 0 values; consentEnabled
                        // adds one more flag.
                        Bundle bundle = new Bundle();
                        bundle.putLong(Strings.decode(""),
                                1);
                        bundle.putLong(Strings.decode(""),
                                1);

                        bundle.putLong(Strings.decode(""),
                                0);
                        bundle.putLong(Strings.decode(""),
                                0);

                        bundle.putLong(Strings.decode(""),
                                0);
                        bundle.putLong(Strings.decode(""),
                                0);

                        bundle.putLong(Strings.decode(""), 1);
                        if (appMetadata.consentEnabled) {
                            bundle.putLong(Strings.decode(""),
                                    1);
                        }
                        String appId = appMetadata.appId;
                        Preconditions.checkNotNull(appId);
                        String str = appId;
                        MeasurementStore store = this.database;
                        requireInitialized(store);
                        Preconditions.checkNotEmpty(str);
                        store.checkThread();
                        store.assertInitialized();
                        // Row count under a fixed name for the app; a value of 0 or more is added
                        // to the bundle at the end.
                        long count = store.getCount(str, Strings.decode(""));
                        if (appMeasurement.c().getPackageManager() == null) {
                            getLogger().error.log(Strings.decode(""),
                                            b_2.t(str));
                        } else {
                            PackageInfo packageInfo;
                            try {
                                packageInfo = PackageHelper.get(appMeasurement.c())
                                        .getPackageInfo(str, 0);
                            } catch (PackageManager.NameNotFoundException e3) {
                                getLogger().error.log(Strings.decode(""),
                                                b_2.t(str), e3);
                                packageInfo = null;
                            }
                            // Install details are used only when the package lookup succeeds and
                            // firstInstallTime is non-zero.
                            if (packageInfo != null &&
                                    packageInfo.firstInstallTime != 0L) {
                                // Equal install and update times mean the package was never
                                // updated; the attribute below stores 1 in that case and 0
                                // otherwise.
                                boolean z = packageInfo.firstInstallTime ==
                                        packageInfo.lastUpdateTime;
                                if (!z) {
                                    // For an updated package, the update flag is added only when
                                    // the count is 0 with UPDATE_FLAG_NEEDS_ZERO_COUNT on, and
                                    // always with it off.
                                    if (getFlags()
                                            .getBooleanFlag(null, Settings2.UPDATE_FLAG_NEEDS_ZERO_COUNT)) {
                                        if (count == 0L) {
                                            bundle.putLong(Strings.decode(""), 1L);
                                        }
                                    } else {
                                        bundle.putLong(Strings.decode(""), 1L);
                                    }
                                }
                                storeEvent(
                                        new UserAttributeParcel(Strings.decode(""), eventTime,
                                                true != z ? 0L : 1L,
                                                Strings.decode("")),
                                        appMetadata);
                            }
                            ApplicationInfo applicationInfo;
                            try {
                                applicationInfo = PackageHelper.get(appMeasurement.c())
                                        .getApplicationInfo(str, 0);
                            } catch (PackageManager.NameNotFoundException e4) {
                                getLogger().error.log(Strings.decode(""),
                                                b_2.t(str), e4);
                                applicationInfo = null;
                            }
                            if (applicationInfo != null) {
                                // Bit 1 is ApplicationInfo.FLAG_SYSTEM and bit 128 is
                                // FLAG_UPDATED_SYSTEM_APP; each adds its own flag to the bundle.
                                if ((applicationInfo.flags & 1) != 0) {
                                    bundle.putLong(Strings.decode(""),
                                            1L);
                                }
                                if ((applicationInfo.flags & 128) != 0) {
                                    bundle.putLong(Strings.decode(""),
                                            1L);
                                }
                            }
                        }
                        if (count >= 0L) {
                            bundle.putLong(Strings.decode(""),
                                    count);
                        }
                        // Dispatched through dispatchEvent, so it passes the same checks and
                        // triggers as any other event.
                        dispatchEvent(new EventParcel(Strings.decode(""),
                                        new ParcelableBundle(bundle),
                                        Strings.decode(""), eventTime),
                                appMetadata);
                    } else {
                        // sessionNumber 1 stores the same hour attribute but dispatches a smaller
                        // bundle without the package details.
                        storeEvent(
                                new UserAttributeParcel(Strings.decode(""), eventTime, nextHour,
                                        Strings.decode("")),
                                appMetadata);
                        this.getTaskRunner().checkOnServiceThread();
                        this.checkReady();

                        Bundle bundle3 = new Bundle();
                        bundle3.putLong(Strings.decode(""),
                                1);

                        bundle3.putLong(Strings.decode(""),
                                1);
                        bundle3.putLong(Strings.decode(""),
                                1);

                        if (appMetadata.consentEnabled) {
                            bundle3.putLong(Strings.decode(""),
                                    1);
                        }
                        dispatchEvent(new EventParcel(Strings.decode(""),
                                        new ParcelableBundle(bundle3),
                                        Strings.decode(""), eventTime),
                                appMetadata);
                    }
                    // A further registration event is sent on both first-time paths unless
                    // REGISTRATION_EVENT_DISABLED is set for the app.
                    if (!this.getFlags()
                            .getBooleanFlag(appMetadata.appId, Settings2.REGISTRATION_EVENT_DISABLED)) {
                        Bundle bundle4 = new Bundle();
                        bundle4.putLong(Strings.decode(""),
                                1);
                        bundle4.putLong(Strings.decode(""),
                                1);
                        dispatchEvent(new EventParcel(Strings.decode(""),
                                        new ParcelableBundle(bundle4),
                                        Strings.decode(""),
                                        eventTime), appMetadata);
                    }
                } else if (appMetadata.consentGranted) {
                    Bundle bundle5 = new Bundle();
                    dispatchEvent(new EventParcel(Strings.decode(""),
                                    new ParcelableBundle(bundle5),
                                    Strings.decode(""), eventTime),
                            appMetadata);
                }
                // Marked successful only after every step above completed.
                MeasurementStore successStore = this.database;
                requireInitialized(successStore);
                successStore.setTransactionSuccessful2();
            } finally {
                MeasurementStore endStore = this.database;
                requireInitialized(endStore);
                endStore.endTransaction2();
            }
        }
    }


    /**
     * Saves a conditional user property for an app on the service thread. A copy of the argument
     * is changed and saved, never the argument itself; the property and any attribute it sets
     * share one transaction.
     */
    public final void storeUserEvent(ConditionalUserProperty conditionalUserProperty, AppMetadata appConfig) {
        Preconditions.checkNotNull(conditionalUserProperty);
        Preconditions.checkNotEmpty(conditionalUserProperty.name);
        Preconditions.checkNotNull(conditionalUserProperty.origin);
        Preconditions.checkNotNull(conditionalUserProperty.value);
        Preconditions.checkNotEmpty(conditionalUserProperty.value.name);
        getTaskRunner().checkOnServiceThread();
        checkReady();
        // Without identifiers nothing happens; with ad storage off only the app record is
        // refreshed.
        if (!hasIdentifiers(appConfig)) {
            return;
        }
        if (!appConfig.adStorageEnabled) {
            updateUserRecord(appConfig);
            return;
        }
        // The copy starts inactive; only the two cases below switch it on.
        ConditionalUserProperty conditionalUserProperty2 = new ConditionalUserProperty(conditionalUserProperty);
        boolean activatedNow = false;
        conditionalUserProperty2.active = false;
        MeasurementStore measurementStore = this.database;
        requireInitialized(measurementStore);
        measurementStore.beginTransaction2();
        try {
            MeasurementStore measurementStore2 = this.database;
            requireInitialized(measurementStore2);
            String ownerId = conditionalUserProperty2.name;
            Preconditions.checkNotNull(ownerId);
            // The stored property is looked up by owner name and attribute name.
            ConditionalUserProperty readConditionalProperty = measurementStore2.readConditionalProperty((String) ownerId, conditionalUserProperty2.value.name);
            // A different origin is only logged; the stored one wins below when the stored
            // property is active.
            if (readConditionalProperty != null && !readConditionalProperty.origin.equals(conditionalUserProperty2.origin)) {
                getLogger().warn.log(Strings.get(""), appMeasurement.t().maskUserProperty(conditionalUserProperty2.value.name), conditionalUserProperty2.origin, readConditionalProperty.origin);
            }
            // An active stored property keeps its origin, creation time, timeout, trigger name,
            // timedOutEvent and attribute timestamp and origin; only the value is taken from the
            // new copy.
            if (readConditionalProperty != null && readConditionalProperty.active) {
                conditionalUserProperty2.origin = readConditionalProperty.origin;
                conditionalUserProperty2.creationTime = readConditionalProperty.creationTime;
                conditionalUserProperty2.triggerTimeout = readConditionalProperty.triggerTimeout;
                conditionalUserProperty2.triggerEventName = readConditionalProperty.triggerEventName;
                conditionalUserProperty2.timedOutEvent = readConditionalProperty.timedOutEvent;
                conditionalUserProperty2.active = true;
                Object creator = UserAttributeParcel.CREATOR;
                UserAttributeParcel userAttributeParcel = conditionalUserProperty2.value;
                String attributeName = userAttributeParcel.name;
                long timestamp = readConditionalProperty.value.timestamp;
                Object value = userAttributeParcel.getValue();
                String attributeOrigin = readConditionalProperty.value.origin;
                conditionalUserProperty2.value = new UserAttributeParcel(attributeName, timestamp, value, attributeOrigin);
            } else if (TextUtils.isEmpty(conditionalUserProperty2.triggerEventName)) {
                // With no trigger event name the property is activated at once, stamped with its
                // creation time, and activatedNow is set so its timedOutEvent runs below.
                Object creator = UserAttributeParcel.CREATOR;
                UserAttributeParcel userAttributeParcel2 = conditionalUserProperty2.value;
                String attributeName2 = userAttributeParcel2.name;
                long creationTime = conditionalUserProperty2.creationTime;
                Object value2 = userAttributeParcel2.getValue();
                String attributeOrigin2 = conditionalUserProperty2.value.origin;
                conditionalUserProperty2.value = new UserAttributeParcel(attributeName2, creationTime, value2, attributeOrigin2);
                conditionalUserProperty2.active = true;
                activatedNow = true;
            }
            // Only active properties write the user attribute; an inactive one is saved as a
            // property row only.
            if (conditionalUserProperty2.active) {
                UserAttributeParcel userAttributeParcel3 = conditionalUserProperty2.value;
                String ownerId2 = conditionalUserProperty2.name;
                Preconditions.checkNotNull(ownerId2);
                String entryOwner = (String) ownerId2;
                String entryOrigin = conditionalUserProperty2.origin;
                String entryName = userAttributeParcel3.name;
                long entryTimestamp = userAttributeParcel3.timestamp;
                Object value3 = userAttributeParcel3.getValue();
                Preconditions.checkNotNull(value3);
                UserAttributeEntry userAttributeEntry = new UserAttributeEntry(entryOwner, entryOrigin, entryName, entryTimestamp, value3);
                MeasurementStore measurementStore3 = this.database;
                requireInitialized(measurementStore3);
                // Both outcomes are logged; a failed attribute save does not stop the property
                // save below.
                if (measurementStore3.saveUserAttribute(userAttributeEntry)) {
                    getLogger().error.log(Strings.get(""), conditionalUserProperty2.name, appMeasurement.t().maskUserProperty(userAttributeEntry.appId), userAttributeEntry.value);
                } else {
                    getLogger().error.log(Strings.get(""), com.google.android.gms.measurement.internal.b_2.t(conditionalUserProperty2.name), appMeasurement.t().maskUserProperty(userAttributeEntry.appId), userAttributeEntry.value);
                }
                // Only an immediate activation processes timedOutEvent. Example: creation time
                // 1000 stores the attribute and processes the event at 1000.
                if (activatedNow && conditionalUserProperty2.timedOutEvent != null) {
                    EventParcel eventParcel = conditionalUserProperty2.timedOutEvent;
                    Object eventCreator = EventParcel.CREATOR;
                    processEvent(new EventParcel(eventParcel, conditionalUserProperty2.creationTime), appConfig);
                }
            }
            MeasurementStore measurementStore4 = this.database;
            requireInitialized(measurementStore4);
            // The property row is saved on every path that reaches this point.
            if (measurementStore4.saveConditionalProperty(conditionalUserProperty2)) {
                getLogger().error.log(Strings.get(""), conditionalUserProperty2.name, appMeasurement.t().maskUserProperty(conditionalUserProperty2.value.name), conditionalUserProperty2.value.getValue());
            } else {
                getLogger().error.log(Strings.get(""), com.google.android.gms.measurement.internal.b_2.t(conditionalUserProperty2.name), appMeasurement.t().maskUserProperty(conditionalUserProperty2.value.name), conditionalUserProperty2.value.getValue());
            }
            MeasurementStore measurementStore5 = this.database;
            requireInitialized(measurementStore5);
            measurementStore5.setTransactionSuccessful2();
        } finally {
            MeasurementStore measurementStore6 = this.database;
            requireInitialized(measurementStore6);
            measurementStore6.endTransaction2();
        }
    }

    /**
     * Removes a conditional user property for an app. With ad storage off only the app record is
     * refreshed; otherwise the removal and any expiredEvent it carries run in one transaction.
     */
    public final void clearConditionalEvent(ConditionalUserProperty conditionalUserProperty, AppMetadata appConfig) {
        Preconditions.checkNotNull(conditionalUserProperty);
        Preconditions.checkNotEmpty(conditionalUserProperty.name);
        Preconditions.checkNotNull(conditionalUserProperty.value);
        Preconditions.checkNotEmpty(conditionalUserProperty.value.name);
        getTaskRunner().checkOnServiceThread();
        checkReady();
        if (!hasIdentifiers(appConfig)) {
            return;
        }
        if (appConfig.adStorageEnabled) {
            MeasurementStore measurementStore = this.database;
            requireInitialized(measurementStore);
            measurementStore.beginTransaction2();
            try {
                updateUserRecord(appConfig);
                String ownerId = conditionalUserProperty.name;
                Preconditions.checkNotNull(ownerId);
                String owner = (String) ownerId;
                MeasurementStore measurementStore2 = this.database;
                requireInitialized(measurementStore2);
                // The stored property is looked up by owner and attribute name; an absent one is
                // only logged.
                ConditionalUserProperty readConditionalProperty = measurementStore2.readConditionalProperty(owner, conditionalUserProperty.value.name);
                if (readConditionalProperty != null) {
                    getLogger().error.log(Strings.get(""), conditionalUserProperty.name, appMeasurement.t().maskUserProperty(conditionalUserProperty.value.name));
                    MeasurementStore measurementStore3 = this.database;
                    requireInitialized(measurementStore3);
                    measurementStore3.deleteConditionalProperty(owner, conditionalUserProperty.value.name);
                    // An active property triggers a second delete call with the same keys.
                    if (readConditionalProperty.active) {
                        MeasurementStore measurementStore4 = this.database;
                        requireInitialized(measurementStore4);
                        measurementStore4.deleteConditionalProperty(owner, conditionalUserProperty.value.name);
                    }
                    // The expiredEvent comes from the argument, but J is given the stored
                    // property's origin; the params are copied so the argument's bundle is not
                    // changed.
                    EventParcel eventParcel = conditionalUserProperty.expiredEvent;
                    if (eventParcel != null) {
                        ParcelableBundle parcelableBundle = eventParcel.params;
                        Bundle copyBundle = parcelableBundle != null ? parcelableBundle.copyBundle() : null;
                        com.google.android.gms.measurement.internal.f_2 analytics = getAnalytics();
                        EventParcel eventParcel2 = conditionalUserProperty.expiredEvent;
                        Preconditions.checkNotNull(eventParcel2);
                        // J builds the event for the owner with the event's timestamp, and
                        // processEvent stores it inside this transaction.
                        EventParcel expiredEvent = analytics.J(owner, ((EventParcel) eventParcel2).name, copyBundle, readConditionalProperty.origin, conditionalUserProperty.expiredEvent.timestamp, true, false);
                        Preconditions.checkNotNull(expiredEvent);
                        processEvent((EventParcel) expiredEvent, appConfig);
                    }
                } else {
                    getLogger().warn.log(Strings.get(""), com.google.android.gms.measurement.internal.b_2.t(conditionalUserProperty.name), appMeasurement.t().maskUserProperty(conditionalUserProperty.value.name));
                }
                MeasurementStore measurementStore5 = this.database;
                requireInitialized(measurementStore5);
                measurementStore5.setTransactionSuccessful2();
                return;
            } finally {
                MeasurementStore measurementStore6 = this.database;
                requireInitialized(measurementStore6);
                measurementStore6.endTransaction2();
            }
        }
        updateUserRecord(appConfig);
    }

    /**
     * Makes the stored app record match the metadata and returns it, creating it when absent.
     * Consent decides whether a hashed ad id and a generated id are set. With UPDATE_ALL_FIELDS
     * every field is copied and the record is saved when marked dirty; otherwise each field is
     * compared and the record is saved only when one changed.
     */
    public final AppRecord updateUserRecord(AppMetadata appConfig) {
        getTaskRunner().checkOnServiceThread();
        checkReady();
        Preconditions.checkNotNull(appConfig);
        Preconditions.checkNotEmpty(appConfig.appId);
        MeasurementStore measurementStore = this.database;
        requireInitialized(measurementStore);
        AppRecord readAppMetadata = measurementStore.readAppMetadata(appConfig.appId);
        // Cached consent merged with the metadata variant decides both ids.
        ConsentState consentState = getCachedEntry(appConfig.appId).merge(ConsentState.parse(appConfig.variant));
        String hashedAdvertisingId;
        // Without consent the hashed id is the empty string; it is only stored when consent allows
        // it.
        if (consentState.allowsAdvertisingId()) {
            hashedAdvertisingId = appInstanceIds.lookup(appConfig.appId);
        } else {
            hashedAdvertisingId = "";
        }
        SharedSupplier.INSTANCE.get().flagValue();
        // Flag path: fields are set unconditionally, and the dirty flag decides whether to write.
        if (getFlags().getBooleanFlag(null, Flags2.UPDATE_ALL_FIELDS)) {
            // A new record gets a generated id and a hashed ad id when consent allows each.
            if (readAppMetadata == null) {
                readAppMetadata = new AppRecord(this.appMeasurement, appConfig.appId);
                if (consentState.allowsGeneratedId()) {
                    readAppMetadata.setGeneratedId(generateRandomId(consentState));
                }
                if (consentState.allowsAdvertisingId()) {
                    readAppMetadata.setHashedAdvertisingId(hashedAdvertisingId);
                }
            } else if (consentState.allowsAdvertisingId() && hashedAdvertisingId != null && !hashedAdvertisingId.equals(readAppMetadata.getHashedAdvertisingId())) {
                // A changed hashed ad id also replaces the generated id; generateRandomId returns
                // null without ad consent.
                readAppMetadata.setHashedAdvertisingId(hashedAdvertisingId);
                readAppMetadata.setGeneratedId(generateRandomId(consentState));
            } else if (TextUtils.isEmpty(readAppMetadata.getGeneratedId()) && consentState.allowsGeneratedId()) {
                readAppMetadata.setGeneratedId(generateRandomId(consentState));
            }
            // In this path firstOpenTime, sessionEnd and lastTimestamp are copied even when 0,
            // unlike the comparing path below.
            readAppMetadata.setAppInstanceId(appConfig.appInstanceId);
            readAppMetadata.setConsentState(appConfig.consentState);
            FeatureFlags.load();
            if (getFlags().getBooleanFlag(readAppMetadata.getAppId(), Flags2.COHORT_FIELD)) {
                readAppMetadata.setCohort(appConfig.cohort);
            }
            if (!TextUtils.isEmpty(appConfig.pageName)) {
                readAppMetadata.setPageName(appConfig.pageName);
            }
            long sessionStart = appConfig.sessionStart;
            if (sessionStart != 0L) {
                readAppMetadata.setSessionStart(sessionStart);
            }
            if (!TextUtils.isEmpty(appConfig.gmpAppId)) {
                readAppMetadata.setGmpAppId(appConfig.gmpAppId);
            }
            readAppMetadata.setFirstOpenTime(appConfig.firstOpenTime);
            String appVersion = appConfig.appVersion;
            if (appVersion != null) {
                readAppMetadata.setAppVersion(appVersion);
            }
            readAppMetadata.setSessionEnd(appConfig.sessionEnd);
            readAppMetadata.setAdStorageEnabled(appConfig.adStorageEnabled);
            if (!TextUtils.isEmpty(appConfig.originName)) {
                readAppMetadata.setOriginName(appConfig.originName);
            }
            if (!getFlags().getBooleanFlag(null, Flags2.NO_EVENT_COUNT)) {
                readAppMetadata.setEventCount(appConfig.eventCount);
            }
            readAppMetadata.setMeasurementEnabled(appConfig.measurementEnabled);
            readAppMetadata.setEnabledFlag(appConfig.enabledFlag);
            readAppMetadata.setLastTimestamp(appConfig.lastTimestamp);
            readAppMetadata.service.d().checkThread();
            // Only a dirty record is written, so unchanged values cost no database write.
            if (readAppMetadata.dirty) {
                MeasurementStore measurementStore2 = this.database;
                requireInitialized(measurementStore2);
                measurementStore2.upsertAppMetadata(readAppMetadata);
            }
            return readAppMetadata;
        }
        // Comparing path: changed records whether any field differs, and only then is the record
        // written.
        String appId = appConfig.appId;
        Preconditions.checkNotNull(appId);
        ConsentState mergedConsent = getCachedEntry(appId).merge(ConsentState.parse(appConfig.variant));
        boolean changed = false;
        // A new record always counts as changed, so it is written at least once.
        if (readAppMetadata == null) {
            readAppMetadata = new AppRecord(this.appMeasurement, appId);
            if (mergedConsent.allowsGeneratedId()) {
                readAppMetadata.setGeneratedId(generateRandomId(mergedConsent));
            }
            if (mergedConsent.allowsAdvertisingId()) {
                readAppMetadata.setHashedAdvertisingId(hashedAdvertisingId);
            }
            changed = true;
        } else if (mergedConsent.allowsAdvertisingId() && hashedAdvertisingId != null && !hashedAdvertisingId.equals(readAppMetadata.getHashedAdvertisingId())) {
            // A changed hashed ad id replaces the generated id only when consent allows a
            // generated id.
            readAppMetadata.setHashedAdvertisingId(hashedAdvertisingId);
            if (mergedConsent.allowsGeneratedId()) {
                readAppMetadata.setGeneratedId(generateRandomId(mergedConsent));
            }
            changed = true;
        } else if (TextUtils.isEmpty(readAppMetadata.getGeneratedId()) && mergedConsent.allowsGeneratedId()) {
            readAppMetadata.setGeneratedId(generateRandomId(mergedConsent));
            changed = true;
        }
        // TextUtils.equals treats two nulls as equal, so null against null is no change.
        if (!TextUtils.equals(appConfig.appInstanceId, readAppMetadata.getAppInstanceId())) {
            readAppMetadata.setAppInstanceId(appConfig.appInstanceId);
            changed = true;
        }
        if (!TextUtils.equals(appConfig.consentState, readAppMetadata.getConsentState())) {
            readAppMetadata.setConsentState(appConfig.consentState);
            changed = true;
        }
        FeatureFlags.load();
        if (getFlags().getBooleanFlag(readAppMetadata.getAppId(), Flags2.COHORT_FIELD) && !TextUtils.equals(appConfig.cohort, readAppMetadata.getCohort())) {
            readAppMetadata.setCohort(appConfig.cohort);
            changed = true;
        }
        if (!TextUtils.isEmpty(appConfig.pageName) && !appConfig.pageName.equals(readAppMetadata.getPageName())) {
            readAppMetadata.setPageName(appConfig.pageName);
            changed = true;
        }
        long sessionStart = appConfig.sessionStart;
        // A sessionStart of 0 is treated as not given and never overwrites the stored value.
        if (sessionStart != 0L && sessionStart != readAppMetadata.getSessionStart()) {
            readAppMetadata.setSessionStart(appConfig.sessionStart);
            changed = true;
        }
        if (!TextUtils.isEmpty(appConfig.gmpAppId) && !appConfig.gmpAppId.equals(readAppMetadata.getGmpAppId())) {
            readAppMetadata.setGmpAppId(appConfig.gmpAppId);
            changed = true;
        }
        // Compared exactly, so a first-open time of 0 still overwrites a stored non-zero value.
        if (appConfig.firstOpenTime != readAppMetadata.getFirstOpenTime()) {
            readAppMetadata.setFirstOpenTime(appConfig.firstOpenTime);
            changed = true;
        }
        String appVersion = appConfig.appVersion;
        if (appVersion != null && !appVersion.equals(readAppMetadata.getAppVersion())) {
            readAppMetadata.setAppVersion(appConfig.appVersion);
            changed = true;
        }
        if (appConfig.sessionEnd != readAppMetadata.getSessionEnd()) {
            readAppMetadata.setSessionEnd(appConfig.sessionEnd);
            changed = true;
        }
        if (appConfig.adStorageEnabled != readAppMetadata.isAdStorageEnabled()) {
            readAppMetadata.setAdStorageEnabled(appConfig.adStorageEnabled);
            changed = true;
        }
        if (!TextUtils.isEmpty(appConfig.originName)) {
            String originName = appConfig.originName;
            readAppMetadata.service.d().checkThread();
            if (!originName.equals(readAppMetadata.originName)) {
                readAppMetadata.setOriginName(appConfig.originName);
                changed = true;
            }
        }
        if (!getFlags().getBooleanFlag(null, Flags2.NO_EVENT_COUNT) && appConfig.eventCount != readAppMetadata.getEventCount()) {
            readAppMetadata.setEventCount(appConfig.eventCount);
            changed = true;
        }
        if (appConfig.measurementEnabled != readAppMetadata.getMeasurementEnabled()) {
            readAppMetadata.setMeasurementEnabled(appConfig.measurementEnabled);
            changed = true;
        }
        if (appConfig.enabledFlag != readAppMetadata.getEnabledFlag()) {
            readAppMetadata.setEnabledFlag(appConfig.enabledFlag);
            changed = true;
        }
        long lastTimestamp = appConfig.lastTimestamp;
        // A lastTimestamp of 0 is treated as not given.
        if (lastTimestamp != 0L && lastTimestamp != readAppMetadata.getLastTimestamp()) {
            readAppMetadata.setLastTimestamp(appConfig.lastTimestamp);
            changed = true;
        }
        // Example: stored appInstanceId "a" and metadata "b" set changed and write the record;
        // identical values write nothing.
        if (changed) {
            MeasurementStore measurementStore3 = this.database;
            requireInitialized(measurementStore3);
            measurementStore3.upsertAppMetadata(readAppMetadata);
        }
        return readAppMetadata;
    }


  /**
   * Packs one group of stored events into a batch row inside one transaction and returns true, or
   * returns false when none were loaded, which ends the loop in uploadBatches. The appId parameter
   * is not read; the app comes from the loaded batch label.
   */
  public final boolean processBatch(String appId, long n) {
    MeasurementStore store = this.database;
    requireInitialized(store);
    store.beginTransaction2();
    try {
      LoadTracker tracker = new LoadTracker(this);
      requireInitialized(database);
      // n is the cutoff from uploadBatches. Afterwards the tracker holds the events in
      // requestOrEvents, the batch in label and the source row ids in configOrTimestamps.
      database.loadBatchEvents(null, n, lastActivityTime, tracker);

      List<Event> eventList = (List<Event>) tracker.requestOrEvents;
      if (eventList == null || eventList.isEmpty()) {
        // Nothing to process: no events were loaded
        requireInitialized(database);
        // Nothing was loaded, but the transaction is still committed before returning false.
        database.setTransactionSuccessful2();
        return false;
      }
      // The batch's events are cleared so the loop can add back only the processed ones.
      MessageBuilder batchBuilderItem = ((Batch) tracker.label).toBuilder();

      // Clear existing events so the batch is rebuilt with processed events
      batchBuilderItem.clearEvents();

      // Decides where the counter parameter is summed: during the loop when off, and in the pass
      // after the loop when on.
      boolean hasExistingSessionCount = getFlags()
          .getBooleanFlag(((Batch) tracker.label).getLabel(), Settings2.includeSystemEventsFlag);
      long totalCounterCount = 0L;
      int writeIndex = 0;
      ListBuilder firstEvent = null;
      ListBuilder secondEvent = null;
      int firstEventIndex = -1;
      int secondEventIndex = -1;
      boolean passesLimit = false;

      // Iterate over the original events to validate/mutate and prepare the batch.
      for (int idx = 0; idx < ((List<Event>) tracker.requestOrEvents).size(); idx++) {
        // Each event is edited as a builder and written back to the tracker list after processing.
        ListBuilder eventItem = ((List<Event>) tracker.requestOrEvents).get(idx).toBuilder();

        ConnectionManager2 config = this.appContext;
        requireInitialized(config);
        // Blocked events are left out of the batch.
        if (config.isBooleanFlagSet(((Batch) tracker.label).getLabel(), eventItem.getName())) {
          getLogger().verbose.log(Strings.get(""),
              b_2.t(((Batch) tracker.label).getLabel()), this.appMeasurement.t().maskEventName(eventItem.getName()));

          ConnectionManager2 appContext2 = this.appContext;
          requireInitialized(appContext2);
          // Code 11 goes to y only when the app has neither ad id nor app set id sources and the
          // event does not have one fixed name.
          if (!appContext2.hasAdIdSource(((Batch) tracker.label).getLabel())) {
            ConnectionManager2 appContext3 = this.appContext;
            requireInitialized(appContext3);
            if (!appContext3.hasAppSetIdSource(((Batch) tracker.label).getLabel()) && !Strings.get("").equals(eventItem.getName())) {
              getAnalytics().y(fetchListener, ((Batch) tracker.label).getLabel(), 11, Strings.get(""), eventItem.getName(), 0,
                  getFlags().getBooleanFlag(null, Settings2.errorLogEnabledFlag));
            }
          }
          // Blocked events are left out of the batch
          continue;
        }

        // A name equal to LookupStrings.encode of a fixed name is renamed to a fixed name; the
        // param scan below only logs, at priority 5 (Log.WARN).
        if (eventItem.getName().equals(LookupStrings.encode(Strings.get("")))) {
          eventItem.setName(Strings.get(""));
          getLogger().debug.log(Strings.get(""));

          if (Log.isLoggable(getLogger().v(), 5)) {
            for (int j = 0; j < eventItem.getItemCount(); j++) {
              if (Strings.get("").equals(eventItem.getItem(j).getName())
                  && !TextUtils.isEmpty(eventItem.getItem(j).getValue())
                  && Strings.get("").equalsIgnoreCase(eventItem.getItem(j).getValue())) {
                getLogger().debug.log(Strings.get(""));
              }
            }
          }
        }

        ConnectionManager2 config2 = this.appContext;
        requireInitialized(config2);
        // allowed decides both the counter params below and the value/currency check.
        boolean allowed = config2.isAllowedKey(((Batch) tracker.label).getLabel(), eventItem.getName());

        // Allowed events and a few fixed event names get the counter parameters
        boolean isSpecialEvent = allowed;
        // Three fixed names get the counter params even when config does not allow the event.
        if (!allowed) {
          requireInitialized(dataUtils);
          String eventName = eventItem.getName();
          Preconditions.checkNotEmpty(eventName);
          isSpecialEvent = Strings.get("").equals(eventName)
              || Strings.get("").equals(eventName)
              || Strings.get("").equals(eventName);
        }

        if (isSpecialEvent) {
          boolean purchaseChecked = false;
          boolean hasAdId = false;

          // Existing counter params get count 1. A absent first param is added only for allowed
          // events, and an absent second param is added for every event in this branch.
          for (int j = 0; j < eventItem.getItemCount(); j++) {
            if (Strings.get("").equals(eventItem.getItem(j).getName())) {
              ParamBuilder currencyParamBuilder = eventItem.getItem(j).toBuilder();
              currencyParamBuilder.setCount(1L);
              eventItem.setItem(j, currencyParamBuilder.build());
              purchaseChecked = true;
            } else if (Strings.get("").equals(eventItem.getItem(j).getName())) {
              ParamBuilder valueParamBuilder = eventItem.getItem(j).toBuilder();
              valueParamBuilder.setCount(1L);
              eventItem.setItem(j, valueParamBuilder.build());
              hasAdId = true;
            }
          }

          // If the first parameter is missing and the event is allowed by config, add it
          if (!purchaseChecked && allowed) {
            getLogger().debug.log(Strings.get(""),
                this.appMeasurement.t().maskEventName(eventItem.getName()));
            ParamBuilder addedParamBuilder = MessageProto.newBuilder2();
            addedParamBuilder.setName(Strings.get(""));
            addedParamBuilder.setCount(1L);
            eventItem.addItem(addedParamBuilder);
          }

          // Always ensure the second parameter exists
          if (!hasAdId) {
            getLogger().debug.log(Strings.get(""), this.appMeasurement.t().maskEventName(eventItem.getName()));
            ParamBuilder addedParamBuilder = MessageProto.newBuilder2();
            addedParamBuilder.setName(Strings.get(""));
            addedParamBuilder.setCount(1L);
            eventItem.addItem(addedParamBuilder);
          }

          // Today's realtime counter for the app is increased; past eventCountLimit a fixed param
          // is removed from the event, otherwise passesLimit is set.
          MeasurementStore store2 = this.database;
          requireInitialized(store2);
          DailyCounterRecord evCounters = store2.incrementDailyCounters(getCurrentDay(), ((Batch) tracker.label).getLabel(), false, true);
          // passesLimit is shared by the whole batch: once any event stays within the limit, the
          // batch is stored with true.
          if (evCounters.dailyRealtimeEventsCount > getFlags().getIntFlag(((Batch) tracker.label).getLabel(), Settings2.eventCountLimit)) {
            removeParam(eventItem, Strings.get(""));
          } else {
            passesLimit = true;
          }

          // Allowed events passing the f0 check also raise the conversion counter, and past
          // userCountLimit their params are changed.
          if (f_2.f0(eventItem.getName()) && allowed) {
            MeasurementStore store3 = this.database;
            requireInitialized(store3);
            evCounters = store3.incrementDailyCounters(getCurrentDay(), ((Batch) tracker.label).getLabel(), true, false);
            // Over the limit: when both params exist the first one is removed; when only the first
            // exists it is replaced by a renamed copy with count 10; when neither exists only an
            // error is logged.
            if (evCounters.dailyConversionsCount > getFlags().getIntFlag(((Batch) tracker.label).getLabel(), Settings2.userCountLimit)) {
              getLogger().verbose.log(Strings.get(""),
                  b_2.t(((Batch) tracker.label).getLabel()));
              int valueParamIndex = -1;
              BuilderBase currencyParamBuilder = null;
              boolean hasAllottedValue = false;

              for (int j = 0; j < eventItem.getItemCount(); j++) {
                MessageProto item = eventItem.getItem(j);
                if (Strings.get("").equals(item.getName())) {
                  currencyParamBuilder = item.toBuilder();
                  valueParamIndex = j;
                } else if (Strings.get("").equals(item.getName())) {
                  hasAllottedValue = true;
                }
              }

              if (hasAllottedValue && currencyParamBuilder != null) {
                eventItem.removeItem(valueParamIndex);
              } else if (currencyParamBuilder != null) {
                ParamBuilder b = (ParamBuilder) currencyParamBuilder.clone();
                b.setName(Strings.get(""));
                b.setCount(10L);
                eventItem.setItem(valueParamIndex, b.build());
              } else {
                getLogger().error.log(Strings.get(""),
                    b_2.t(((Batch) tracker.label).getLabel()));
              }
            }
          }
        }

        // Validate the value parameter and its three-letter code parameter
        if (allowed) {
          // Works on a copy of the params so removals on the builder do not shift the indexes
          // found here.
          ArrayList<MessageProto> params = new ArrayList<>(eventItem.getItemList());
          int valueIndex = -1;
          int currencyIndex = -1;
          for (int j = 0; j < params.size(); j++) {
            if (Strings.get("").equals(params.get(j).getName())) {
              valueIndex = j;
            } else if (Strings.get("").equals(params.get(j).getName())) {
              currencyIndex = j;
            }
          }
          // A value param with neither a count nor a double is removed along with a related param,
          // and the error pair with code 18 is added.
          if (valueIndex != -1) {
            if (!params.get(valueIndex).hasCount() && !params.get(valueIndex).hasDoubleValue()) {
              getLogger().debug.log(Strings.get(""));
              eventItem.removeItem(valueIndex);
              removeParam(eventItem, Strings.get(""));
              addParamIfAbsent(eventItem, 18, Strings.get(""));
            } else {
              boolean valid = false;
              // The code param must be exactly three letters by code point, so "USD" and "ÄBC"
              // pass and "US1" fails; a failure removes the value and adds code 19. length()
              // counts UTF-16 units, so a supplementary letter uses two of the three.
              if (currencyIndex != -1) {
                String str = params.get(currencyIndex).getValue();
                if (str.length() == 3) {
                  valid = true;
                  int pos = 0;
                  while (pos < str.length()) {
                    int cp = str.codePointAt(pos);
                    if (!Character.isLetter(cp)) {
                      valid = false;
                      break;
                    }
                    pos += Character.charCount(cp);
                  }
                }
              }
              if (!valid) {
                getLogger().debug.log(Strings.get(""));
                eventItem.removeItem(valueIndex);
                removeParam(eventItem, Strings.get(""));
                addParamIfAbsent(eventItem, 19, Strings.get(""));
              }
            }
          }
        }

        // Merge paired events that arrive close together in time
        if (Strings.get("").equals(eventItem.getName())) {
          requireInitialized(dataUtils);
          MessageProto realtimeParam = EventUtils.findParam(eventItem.build(), Strings.get(""));
          if (realtimeParam == null) {
            // A pending event of the other kind within 1000 ms is merged when tryMergeCounters
            // finds equal ids; the merged copy replaces its slot and both pending events are
            // cleared.
            if (firstEvent != null && Math.abs(firstEvent.getTimestamp() - eventItem.getTimestamp()) <= 1000L) {
              ListBuilder firstEventBuilder = firstEvent.clone();
              // The count is added to the other event's copy, and this event's count becomes 1.
              // Example: counts 3 and 2 with equal ids give 5 and 1.
              boolean mergedOk = tryMergeCounters(eventItem, firstEventBuilder);
              if (mergedOk) {
                batchBuilderItem.setItem(firstEventIndex, firstEventBuilder);
                secondEvent = null;
                firstEvent = null;
              } else {
                secondEvent = eventItem;
                secondEventIndex = writeIndex;
              }
            } else {
              secondEvent = eventItem;
              secondEventIndex = writeIndex;
            }
          }
        } else if (Strings.get("").equals(eventItem.getName())) {
          requireInitialized(dataUtils);
          MessageProto realtimeParam = EventUtils.findParam(eventItem.build(), Strings.get(""));
          if (realtimeParam == null) {
            // Mirror case: here the pending event is the one passed first, so this event receives
            // the summed count and the pending copy is reset to 1.
            if (secondEvent != null && Math.abs(secondEvent.getTimestamp() - eventItem.getTimestamp()) <= 1000L) {
              ListBuilder secondEventBuilder = secondEvent.clone();
              if (tryMergeCounters(secondEventBuilder, eventItem)) {
                batchBuilderItem.setItem(secondEventIndex, secondEventBuilder);
                secondEvent = null;
                firstEvent = null;
              } else {
                firstEvent = eventItem;
                firstEventIndex = writeIndex;
              }
            } else {
              firstEvent = eventItem;
              firstEventIndex = writeIndex;
            }
          }
        } else if (getFlags()
            .getBooleanFlag(((Batch) tracker.label).getLabel(), Settings2.conditionalEventFlag)
            && Strings.get("").equals(eventItem.getName())) {
          requireInitialized(dataUtils);
          MessageProto existingParam = EventUtils.findParam(eventItem.build(), Strings.get(""));
          // With the flag on, one more kind merges into a pending event within 4000 ms, and up to
          // three param values are copied from the pending event into this one.
          if (existingParam == null && secondEvent != null
              && Math.abs(secondEvent.getTimestamp() - eventItem.getTimestamp()) <= 4000L) {
            ListBuilder secondEventBuilder = secondEvent.clone();
            mergeCounters(secondEventBuilder, eventItem);
            Preconditions.checkArgument(Strings.get("").equals(secondEventBuilder.getName()));

            requireInitialized(dataUtils);
            MessageProto realtimeParam = EventUtils.findParam(secondEventBuilder.build(), Strings.get(""));
            requireInitialized(dataUtils);
            MessageProto realtimeValueParam = EventUtils.findParam(secondEventBuilder.build(), Strings.get(""));
            requireInitialized(dataUtils);
            MessageProto timedOutParam = EventUtils.findParam(secondEventBuilder.build(), Strings.get(""));

            // An absent param gives the empty string, which is then not copied.
            String realtimeValue = realtimeParam != null ? realtimeParam.getValue() : "";
            if (!TextUtils.isEmpty(realtimeValue)) {
              requireInitialized(dataUtils);
              EventUtils.setParamValue(eventItem, Strings.get(""), realtimeValue);
            }

            String realtimeValueVal = realtimeValueParam != null ? realtimeValueParam.getValue() : "";
            if (!TextUtils.isEmpty(realtimeValueVal)) {
              requireInitialized(dataUtils);
              EventUtils.setParamValue(eventItem, Strings.get(""), realtimeValueVal);
            }

            if (timedOutParam != null) {
              requireInitialized(dataUtils);
              EventUtils.setParamValue(eventItem, Strings.get(""), timedOutParam.getCount());
            }

            // The pending event's slot gets the merged copy, and only secondEvent is cleared.
            batchBuilderItem.setItem(secondEventIndex, secondEventBuilder);
            secondEvent = null;
          }
        }

        // Flag off: one fixed event adds its Long counter param to the total; an empty event or a
        // null value is only logged.
        if (!hasExistingSessionCount && Strings.get("").equals(eventItem.getName())) {
          if (eventItem.getItemCount() == 0) {
            getLogger().verbose.log(Strings.get(""),
                b_2.t(((Batch) tracker.label).getLabel()));
          } else {
            requireInitialized(dataUtils);
            Long counterCount = (Long) EventUtils.getParamValue(eventItem.build(), Strings.get(""));
            if (counterCount == null) {
              getLogger().verbose.log(Strings.get(""),
                  b_2.t(((Batch) tracker.label).getLabel()));
            } else {
              totalCounterCount += counterCount;
            }
          }
        }

        ((List<Event>) tracker.requestOrEvents).set(idx, eventItem.build());
        // writeIndex stays equal to the number of events appended, which the merge slots above
        // rely on.
        writeIndex++;

        // Append the (possibly mutated) event to the batch we will persist
        batchBuilderItem.appendItem(eventItem);
      }

      // Drop marked events and sum the counter parameter of the remaining ones
      if (hasExistingSessionCount) {
        // Removing an item lowers both i and writeIndex so the next item is not skipped. Example:
        // [marked, A] removes index 0, i goes to -1 and then 0, and A is checked.
        for (int i = 0; i < writeIndex; i++) {
          Event batchEvent = batchBuilderItem.getItem(i);
          if (Strings.get("").equals(batchEvent.getName())) {
            requireInitialized(dataUtils);
            if (EventUtils.findParam(batchEvent, Strings.get("")) != null) {
              batchBuilderItem.removeItem(i);
              writeIndex--;
              i--;
              continue;
            }
          }
          requireInitialized(dataUtils);
          MessageProto counterParam = EventUtils.findParam(batchEvent, Strings.get(""));
          if (counterParam != null) {
            Long counterCount;
            if (counterParam.hasCount()) {
              counterCount = counterParam.getCount();
            } else {
              counterCount = null;
            }
            // Only positive counts are summed.
            if (counterCount != null && counterCount > 0L) {
              totalCounterCount += counterCount;
            }
          }
        }
      }

      // Stores the summed total as a running user attribute and puts it into the batch.
      storeEventRecord(batchBuilderItem, totalCounterCount, false);

      // Ensure marked batches are flushed/deleted
      for (Event batchEvent : batchBuilderItem.getItemsList()) {
        if (Strings.get("").equals(batchEvent.getName())) {
          MeasurementStore store2 = this.database;
          requireInitialized(store2);
          store2.deleteUserAttribute(batchBuilderItem.getLabel(), Strings.get(""));
          break;
        }
      }

      // When one fixed tag is present the second running total is stored too; otherwise another
      // fixed tag is removed and logged.
      int tagIndex = EventUtils.indexOfField(batchBuilderItem, Strings.get(""));

      if (tagIndex >= 0) {
        storeEventRecord(batchBuilderItem, totalCounterCount, true);
      } else {
        // Otherwise remove the other tag if present
        tagIndex = EventUtils.indexOfField(batchBuilderItem, Strings.get(""));
        if (tagIndex >= 0) {
          batchBuilderItem.removeTag(tagIndex);
          getLogger().error.log(Strings.get(""),
              b_2.t(((Batch) tracker.label).getLabel()));
        }
      }

      requireInitialized(dataUtils);
      dataUtils.host.D().debug.log(Strings.get(""));

      ConnectionManager2 config = dataUtils.processor.appContext;
      requireInitialized(config);
      // A tag with the category from the host is added or replaced only when config enables it for
      // the app, the stored record is enabled, and the host's q() check passes.
      if (config.isEnabled(batchBuilderItem.getLabel())) {
        MeasurementStore store3 = dataUtils.processor.database;
        requireInitialized(store3);
        AppRecord appRecord = store3.readAppMetadata(batchBuilderItem.getLabel());
        if (appRecord != null && appRecord.isEnabled() && dataUtils.host.z().q()) {
          dataUtils.host.D().debug.log(Strings.get(""));
          PropertyBuilder b = MeasurementMessage.newBuilder4();
          b.setName(Strings.get(""));
          b.setCategory(dataUtils.host.z().o());
          b.setCount(1L);
          MeasurementMessage q = b.build();
          // Replace an existing tag with the same label, or add a new one
          boolean replied = false;
          // Tags are matched by label, so at most one tag per label is kept.
          for (int i = 0; i < batchBuilderItem.getTagsCount(); i++) {
            if (Strings.get("").equals(batchBuilderItem.getTag(i).getLabel())) {
              batchBuilderItem.setTag(i, q);
              replied = true;
              break;
            }
          }
          if (!replied) {
            batchBuilderItem.addTag(q);
          }
        }
      }

      // Start at Long.MAX_VALUE and end at Long.MIN_VALUE, so the first event sets both. Example:
      // timestamps 30, 10, 20 give start 10 and end 30; an empty batch keeps the two extremes.
      batchBuilderItem.setStartTime(Long.MAX_VALUE);
      batchBuilderItem.setEndTime(Long.MIN_VALUE);

      for (int i = 0; i < batchBuilderItem.getItemsCount(); i++) {
        Event ev = batchBuilderItem.getItem(i);
        if (ev.getTimestamp() < batchBuilderItem.getStartTime()) {
          batchBuilderItem.setStartTime(ev.getTimestamp());
        }
        if (ev.getTimestamp() > batchBuilderItem.getEndTime()) {
          batchBuilderItem.setEndTime(ev.getTimestamp());
        }
      }

      // Sorting and de-duplication run before the filters, so the filters see the final list and
      // time range.
      batchBuilderItem.sortItems();
      batchBuilderItem.deduplicate();
      FilterBatchLoader loader = batchBuilder;
      requireInitialized(loader);
      batchBuilderItem.setFilterResults(loader
          .evaluateFilters(batchBuilderItem.getLabel(), batchBuilderItem.getItemsList(), batchBuilderItem.getTagsList(), batchBuilderItem.getStartTime(), batchBuilderItem.getEndTime()));

      // The sampling pass runs only when matchesOtherConfigValue holds for the app; serviceByName
      // caches one record per name and every cached record is saved at the end.
      if (getFlags().matchesOtherConfigValue(((Batch) tracker.label).getLabel())) {
        HashMap<String, ServiceRecord> serviceByName = new HashMap<>();
        ArrayList<Event> filtered = new ArrayList<>();
        SecureRandom rng = getAnalytics().e0();

        for (int i = 0; i < batchBuilderItem.getItemsCount(); i++) {
          ListBuilder eventBuilder = batchBuilderItem.getItem(i).toBuilder();

          // Events of this kind take their options from the record named by a parameter
          if (eventBuilder.getName().equals(Strings.get(""))) {
            requireInitialized(dataUtils);
            String errorSource = (String) EventUtils.getParamValue(eventBuilder.build(), Strings.get(""));

            // Cached records are reused, so each name is read from the store at most once per
            // pass.
            ServiceRecord serviceRecord = serviceByName.get(errorSource);
            if (serviceRecord == null) {
              requireInitialized(database);
              Preconditions.checkNotNull(errorSource);
              serviceRecord = database.readTriggerRecord(((Batch) tracker.label).getLabel(), errorSource);
              if (serviceRecord != null) {
                serviceByName.put(errorSource, serviceRecord);
              }
            }

            // An event is kept only when its record exists and its sessionCount is null;
            // trialEndAt above 1 and a true consentGranted are copied into its params first.
            if (serviceRecord != null && serviceRecord.sessionCount == null) {
              if (serviceRecord.trialEndAt != null && serviceRecord.trialEndAt > 1L) {
                requireInitialized(dataUtils);
                EventUtils.setParamValue(eventBuilder, Strings.get(""), serviceRecord.trialEndAt);
              }
              if (serviceRecord.consentGranted != null && serviceRecord.consentGranted) {
                requireInitialized(dataUtils);
                EventUtils.setParamValue(eventBuilder, Strings.get(""), 1L);
              }
              filtered.add(eventBuilder.build());
            }
            batchBuilderItem.setItem(i, eventBuilder);
            continue;
          }

          ConnectionManager2 config2 = this.appContext;
          requireInitialized(config2);
          String sampleKey = ((Batch) tracker.label).getLabel();
          // An empty or unparsable config value counts as 0, and a parse failure is logged.
          String sampleStr = config2.getConfigValue(sampleKey, Strings.get(""));

          long parsedConfig;
          // parsedConfig is the second argument to N for both the current bucket and the fallback
          // baseline.
          if (TextUtils.isEmpty(sampleStr)) {
            parsedConfig = 0L;
          } else {
            try {
              parsedConfig = Long.parseLong(sampleStr);
            } catch (NumberFormatException nfe) {
              config2.host.D().verbose.log(Strings.get(""), b_2.t(sampleKey), nfe);
              parsedConfig = 0L;
            }
          }

          long currentBucket = getAnalytics().N(eventBuilder.getTimestamp(), parsedConfig);
          Event builtEvent = eventBuilder.build();

          // Events whose marker parameter equals 1 always use a sampling rate of 1
          boolean hasSampleParam = false;
          String followUpParamName = Strings.get("");
          if (!TextUtils.isEmpty(followUpParamName)) {
            for (MessageProto p : builtEvent.getParamsList()) {
              if (followUpParamName.equals(p.getName())) {
                // The marker counts only when its count equals 1; the first param with that name
                // decides.
                hasSampleParam = Long.valueOf(1L).equals(p.getCount());
                break;
              }
            }
          }

          int rate;
          // A marker of 1 forces a rate of 1; otherwise the rate comes from config for the app and
          // name.
          if (hasSampleParam) {
            rate = 1;
          } else {
            ConnectionManager2 config3 = this.appContext;
            requireInitialized(config3);
            rate = config3.getSamplingRate(((Batch) tracker.label).getLabel(), eventBuilder.getName());
          }

          // Invalid sample rate: log and keep the original event
          if (rate <= 0) {
            getLogger().verbose.log(Strings.get(""),
                eventBuilder.getName(), rate);
            filtered.add(eventBuilder.build());
            batchBuilderItem.setItem(i, eventBuilder);
            continue;
          }

          // A name with no stored record gets a default record with counts of 1 and the event's
          // timestamp, which is saved at the end.
          ServiceRecord serviceRecord = serviceByName.get(eventBuilder.getName());
          if (serviceRecord == null) {
            requireInitialized(database);
            serviceRecord = database.readTriggerRecord(((Batch) tracker.label).getLabel(), eventBuilder.getName());

            // If missing, create a default record
            if (serviceRecord == null) {
              getLogger().verbose.log(Strings.get(""),
                  ((Batch) tracker.label).getLabel(), eventBuilder.getName());
              serviceRecord = new ServiceRecord(((Batch) tracker.label).getLabel(), eventBuilder.getName(), 1L, 1L, 1L, eventBuilder.getTimestamp(), 0L, null, null, null, null);
            }
          }

          requireInitialized(dataUtils);
          // A stored rate param in the event means it came from an earlier sampled session.
          Long storedRate = (Long) EventUtils.getParamValue(eventBuilder.build(), Strings.get(""));
          boolean hasPriorSession = storedRate != null;

          // Rate 1 keeps every event; a prior session with any option set clears the cached
          // record's options.
          if (rate == 1) {
            filtered.add(eventBuilder.build());
            if (hasPriorSession && (serviceRecord.sessionCount != null || serviceRecord.trialEndAt != null || serviceRecord.consentGranted != null)) {
              ServiceRecord zero = serviceRecord.withOptions(null, null, null);
              serviceByName.put(eventBuilder.getName(), zero);
            }
            batchBuilderItem.setItem(i, eventBuilder);
            continue;
          }

          // Keep one event out of every "rate" events
          if (rng.nextInt(rate) == 0) {
            // nextInt(rate) is uniform over 0..rate-1, so the chance is 1 in rate; rate 4 keeps
            // about 25%. The kept event carries the rate, and the record takes its bundle times.
            requireInitialized(dataUtils);
            Long sampleRate = (long) rate;
            EventUtils.setParamValue(eventBuilder, Strings.get(""), sampleRate);
            filtered.add(eventBuilder.build());
            if (hasPriorSession) {
              serviceRecord = serviceRecord.withOptions(null, sampleRate, null);
            }
            serviceByName.put(eventBuilder.getName(), serviceRecord.withBundleTimes(eventBuilder.getTimestamp(), currentBucket));
          } else {
            // The baseline bucket is the record's installCount, or N of the event size when that
            // is null.
            Long storedParam = serviceRecord.installCount;
            long baselineVal;
            if (storedParam != null) {
              baselineVal = storedParam;
            } else {
              baselineVal = getAnalytics().N(eventBuilder.getSizeBytes(), parsedConfig);
            }

            // The first event of a new bucket is always kept
            if (baselineVal != currentBucket) {
              // An event in a new bucket is kept with a flag param of 1 and the rate; with a prior
              // session the record is also flagged TRUE.
              requireInitialized(dataUtils);
              EventUtils.setParamValue(eventBuilder, Strings.get(""), 1L);
              requireInitialized(dataUtils);
              Long sampleRate = (long) rate;
              EventUtils.setParamValue(eventBuilder, Strings.get(""), sampleRate);
              filtered.add(eventBuilder.build());
              if (hasPriorSession) {
                serviceRecord = serviceRecord.withOptions(null, sampleRate, Boolean.TRUE);
              }
              serviceByName.put(eventBuilder.getName(), serviceRecord.withBundleTimes(eventBuilder.getTimestamp(), currentBucket));
            } else if (hasPriorSession) {
              serviceByName.put(eventBuilder.getName(), serviceRecord.withOptions(storedRate, null, null));
            }
          }
          batchBuilderItem.setItem(i, eventBuilder);
        }

        // If some events were dropped, replace the events list
        if (filtered.size() < batchBuilderItem.getItemsCount()) {
          // The event list is replaced only when something was dropped, so keeping every event
          // leaves the list untouched.
          batchBuilderItem.clearEvents();
          batchBuilderItem.addAllEvents(filtered);
        }

        // Persist all updated trigger/service records we accumulated
        for (Map.Entry<String, ServiceRecord> entry : serviceByName.entrySet()) {
          // Saved inside the same transaction as the batch.
          requireInitialized(database);
          database.saveServiceRecord(entry.getValue());
        }
      }

      String currentAppId = ((Batch) tracker.label).getLabel();
      requireInitialized(database);
      AppRecord appRecord = database.readAppMetadata(currentAppId);

      // With no app record the batch is still stored, without the open times and source name.
      if (appRecord == null) {
        getLogger().error.log(Strings.get(""),
            b_2.t(((Batch) tracker.label).getLabel()));
      } else if (batchBuilderItem.getItemsCount() > 0) {
        // Batch open times come from the record; a last-open time of 0 falls back to the
        // first-open time, and 0 clears the field. Example: first 100, last 0 give 100 and 100.
        long appRecordInstallCount = appRecord.getFirstOpenAt();
        if (appRecordInstallCount != 0L) {
          batchBuilderItem.setFirstOpenAt(appRecordInstallCount);
        } else {
          batchBuilderItem.clearFirstOpenAt();
        }

        long appRecordInitScale = appRecord.getLastOpenAt();
        if (appRecordInitScale == 0L) {
          appRecordInitScale = appRecordInstallCount;
        }
        if (appRecordInitScale != 0L) {
          batchBuilderItem.setLastOpenAt(appRecordInitScale);
        } else {
          batchBuilderItem.clearLastOpenAt();
        }

        // The record is refreshed, its install count becomes the batch priority (cast to int), and
        // its open times move to this batch's start and end.
        appRecord.refresh();
        batchBuilderItem.setPriority((int) appRecord.getInstallCount());
        appRecord.setFirstOpenAt(batchBuilderItem.getStartTime());
        appRecord.setLastOpenAt(batchBuilderItem.getEndTime());

        String appRecordEs = appRecord.getSourceName();
        if (appRecordEs != null) {
          batchBuilderItem.setSourceName(appRecordEs);
        } else {
          batchBuilderItem.clearSourceName();
        }

        requireInitialized(database);
        database.upsertAppMetadata(appRecord);
      }

      // Persist/insert the constructed message batch
      if (batchBuilderItem.getItemsCount() > 0) {
        // The limit is the config limit when config is enabled, -1 when the batch has no app
        // instance id, and left unset otherwise with a log.
        ConnectionManager2 appCtx = this.appContext;
        requireInitialized(appCtx);
        ConfigEntry appConfigCfg = appCtx.getConfig(((Batch) tracker.label).getLabel());

        if (appConfigCfg != null && appConfigCfg.isEnabled()) {
          batchBuilderItem.setLimit(appConfigCfg.getLimit());
        } else if (TextUtils.isEmpty(((Batch) tracker.label).getAppInstanceId())) {
          batchBuilderItem.setLimit(-1L);
        } else {
          getLogger().verbose.log(Strings.get(""),
              b_2.t(((Batch) tracker.label).getLabel()));
        }

        MeasurementStore store5 = this.database;
        requireInitialized(store5);
        // An empty batch is not stored, but its source rows are still deleted below.
        store5.insertEvent(batchBuilderItem.build(), passesLimit);
      }

      // Remove the requested rows from storage
      MeasurementStore database2 = this.database;
      requireInitialized(database2);
      // Row ids of the events loaded into this batch.
      List<Long> list = (List<Long>) tracker.configOrTimestamps;
      Preconditions.checkNotNull(list);

      database2.beginDelete();
      database2.endDelete();

      // Build the id list for the delete clause
      StringBuilder idList = new StringBuilder(Strings.get(""));
      // Ids are joined with a fixed separator between a fixed prefix and suffix to form the delete
      // clause.
      for (int i = 0; i < list.size(); i++) {
        if (i != 0) {
          idList.append(Strings.get(""));
        }
        idList.append(list.get(i).longValue());
      }

      StringBuilder kk2 = idList.append(Strings.get(""));

      MeasurementStore store6 = database2;
      SQLiteDatabase writable = store6.openDatabase();
      int deletedRows = writable.delete(Strings.get(""), kk2.toString(), null);

      // A count that differs from the id list is only logged; the transaction still commits.
      if (deletedRows != list.size()) {
        store6.host.D().error.log(Strings.get(""), deletedRows, list.size());
      }

      MeasurementStore store7 = this.database;
      requireInitialized(store7);
      writable = store7.openDatabase();
      try {
        // Runs with the app id twice; a failure is logged and does not stop the commit.
        String sql = Strings.get("");
        String[] sqlArgs = {currentAppId, currentAppId};
        writable.execSQL(sql, sqlArgs);
      } catch (SQLiteException e) {
        store7.host.D().error.log(Strings.get(""), b_2.t(currentAppId), e);
      }

      MeasurementStore store8 = this.database;
      requireInitialized(store8);
      store8.setTransactionSuccessful2();

      // true tells uploadBatches to try another round.
      return true;
    } finally {
      MeasurementStore store10 = this.database;
      requireInitialized(store10);
      store10.endTransaction2();
    }
  }


    /**
     * Adds previousValue to one of two running-total attributes, chosen by incoming, and writes
     * the new total into the batch as a property. Example: stored 10 and previousValue 5 put 15 in
     * the batch and save 15; previousValue 0 puts 10 and saves nothing.
     */
    public final void storeEventRecord(final MessageBuilder event, final long previousValue, final boolean incoming) {
        String name = incoming ? Strings.decode("") : Strings.decode("");

        MeasurementStore store = database;
        requireInitialized(store);
        final UserAttributeEntry existentEntry = store.readUserAttribute(event.getLabel(), name);
        UserAttributeEntry entry;
        // No stored value starts the total at previousValue; a stored value that is not a Long
        // throws ClassCastException at the cast.
        if (existentEntry == null || existentEntry.value == null) {
            entry = new UserAttributeEntry(event.getLabel(), Strings.decode(""), name, getClock().currentTimeMillis(), previousValue);
        } else {
            entry = new UserAttributeEntry(event.getLabel(), Strings.decode(""), name, getClock().currentTimeMillis(), (Long) existentEntry.value + previousValue);
        }

        PropertyBuilder property = MeasurementMessage.newBuilder();
        property.setName(name);
        property.setTimestampMicros(getClock().currentTimeMillis());
        property.setAmount((Long) entry.value);
        MeasurementMessage userAttribute = property.build();

        // An existing property with the name is replaced, so the batch never carries two totals
        // with the same name.
        int index = EventUtils.indexOfField(event, name);
        if (index >= 0) {
            // Copy-on-write before changing instance, so an earlier built message is not changed.
            if (event.isBuilt) {
                event.copyOnWrite();
                event.isBuilt = false;
            }
            BundleMessage.setProperty(event.instance, index, userAttribute);
        } else {
            if (event.isBuilt) {
                event.copyOnWrite();
                event.isBuilt = false;
            }
            BundleMessage.addProperty(event.instance, userAttribute);
        }

        // Only a positive addition is saved; 0 or a negative value leaves the stored total
        // unchanged.
        if (previousValue > 0) {
            store = database;
            requireInitialized(store);
            store.saveUserAttribute(entry);
            String logString = incoming ? Strings.decode("") : Strings.decode("");
            getLogger().verbose.log(Strings.decode(""), logString, entry.value);
        }
    }

    /**
     * newEvent must have a fixed name, otherwise checkArgument throws IllegalArgumentException.
     * The counts are merged only when both events carry the same non-null id value; otherwise
     * nothing changes and false is returned.
     */
    public final boolean tryMergeCounters(final ListBuilder newEvent, final ListBuilder existingEvent) {
        Preconditions.checkArgument(Strings.decode("").equals(newEvent.getName()));
        requireInitialized(dataUtils);
        MessageProto newEventParam = EventUtils.findParam(newEvent.getParams(), Strings.decode(""));
        String newEventId = newEventParam == null ? null : newEventParam.getValue();

        requireInitialized(dataUtils);
        MessageProto existingEventParam = EventUtils.findParam(existingEvent.getParams(), Strings.decode(""));
        String recentEventId = existingEventParam == null ? null : existingEventParam.getValue();
        // Two null ids do not match, so events without the id param are never merged.
        boolean areSameEvent = recentEventId != null && recentEventId.equals(newEventId);
        if (areSameEvent) {
            mergeCounters(newEvent, existingEvent);
            return true;
        }
        return false;
    }

    /**
     * Moves the count of newEvent onto existingEvent: existingEvent gets the sum and newEvent gets
     * 1. Example: new 3 and existing 2 give 5 and 1; a new count of 0 or below, or an absent one,
     * changes nothing.
     */
    public final void mergeCounters(final ListBuilder newEvent, final ListBuilder existingEvent) {
        Preconditions.checkArgument(Strings.decode("").equals(newEvent.getName()));

        requireInitialized(dataUtils);
        MessageProto newEventCount = EventUtils.findParam(newEvent.getParams(), Strings.decode(""));
        if (newEventCount == null || !newEventCount.hasCount() || newEventCount.getCount() <= 0) {
            return;
        }
        long countValue = newEventCount.getCount();
        requireInitialized(dataUtils);
        MessageProto existingEventCount = EventUtils.findParam(existingEvent.getParams(), Strings.decode(""));
        // A count of 0 or below on the existing event is not added, and then existingEvent gets
        // only the new count.
        if (existingEventCount != null && existingEventCount.getCount() > 0) {
            countValue += existingEventCount.getCount();
        }
        requireInitialized(dataUtils);
        EventUtils.setParamValue(existingEvent, Strings.decode(""), countValue);
        requireInitialized(dataUtils);
        EventUtils.setParamValue(newEvent, Strings.decode(""), 1L);
    }

    /**
     * True when a count query is non-zero, or else when readSqliteVersion returns a non-empty app
     * id; it must run on a background thread.
     */
    public final boolean hasPendingUploads() {
        getTaskRunner().assertBackground();
        checkReady();
        MeasurementStore store = database;
        requireInitialized(store);
        boolean hasEvents = store.queryLong(Strings.decode(""), null) != 0;
        if (!hasEvents) {
            store = database;
            requireInitialized(store);
            boolean hasConversions = !TextUtils.isEmpty(store.readSqliteVersion());
            if (!hasConversions) {
                return false;
            }
        }
        return true;
    }

    /**
     * Picks when the next upload runs and arms a job, an alarm or a connectivity receiver; every
     * path that finds no time cancels the armed work and unregisters the receiver.
     */
    public final void scheduleUpload() {
        getTaskRunner().assertBackground();
        checkReady();
        if (lastUploadTime > 0) {
            // Example: lastUploadTime 1000000 and elapsed 2800000 leave 1800000 ms, so nothing is
            // scheduled; after a full hour lastUploadTime is reset to 0.
            long timeRemaining = 3600000L - Math.abs(getClock().elapsedRealtime() - lastUploadTime);
            if (timeRemaining > 0) {
                getLogger().verbose.log(Strings.decode(""), timeRemaining);
                ConnectivityReceiver networkReceiver = getNetworkReceiver();
                networkReceiver.unregister();
                JobScheduling alarm = alarmHelper;
                requireInitialized(alarm);
                alarm.cancelAll();
                return;
            }
            lastUploadTime = 0;
        }

        // Nothing is scheduled when j() is false or hasPendingUploads finds no work.
        if (!appMeasurement.j() || !hasPendingUploads()) {
            getLogger().verbose.log(Strings.decode(""));
            ConnectivityReceiver networkReceiver = getNetworkReceiver();
            networkReceiver.unregister();
            JobScheduling alarm = alarmHelper;
            requireInitialized(alarm);
            alarm.cancelAll();
            return;
        }

        long currentMillis = getClock().currentTimeMillis();
        getFlags();
        // Each setting read here is clamped to 0 or more.
        long baseDelay = Math.max(0, Settings2.baseUploadDelay.get(null));
        MeasurementStore store = database;
        requireInitialized(store);
        // A second count query is tried when the first finds none; either decides between the two
        // interval families.
        boolean hasEvents = store.queryLong(Strings.decode(""), null) != 0;
        if (!hasEvents) {
            store = database;
            requireInitialized(store);
            hasEvents = store.queryLong(Strings.decode(""), null) != 0;
        }
        long uploadInterval;
        if (hasEvents) {
            ManifestConfig flags = getFlags();
            flags.getClass();
            // An empty or one fixed system property value selects priorityUploadInterval; any
            // other value selects alternateUploadInterval.
            String eventUploadUrl = flags.getSystemProperty(Strings.decode(""), "");
            if (TextUtils.isEmpty(eventUploadUrl) || Strings.decode("").equals(eventUploadUrl)) {
                getFlags();
                uploadInterval = Math.max(0, Settings2.priorityUploadInterval.get(null));
            } else {
                getFlags();
                uploadInterval = Math.max(0, Settings2.alternateUploadInterval.get(null));
            }
        } else {
            getFlags();
            uploadInterval = Math.max(0, Settings2.standardUploadInterval.get(null));
        }

        // tokenCache holds the last time this method fell back to minUploadDelay; keyCache holds
        // the last config failure time from onUploadResponse.
        long lastAdsRequestTime = appInstanceIds.tokenCache.get();
        long lastLogsUploadTime = appInstanceIds.keyCache.get();

        store = database;
        requireInitialized(store);
        // The later of two stored times, defaulting to 0; with 0 the time stays 0 and the work is
        // cancelled at the end.
        long firstTriggerTime = store.queryLongOrDefault(Strings.decode(""), null, 0);
        store = database;
        requireInitialized(store);
        long lastTriggerTime = Math.max(firstTriggerTime, store.queryLongOrDefault(Strings.decode(""), null, 0));
        long nextUploadTime = 0;
        if (lastTriggerTime != 0) {
            // A future time is folded back into the past by its distance from now. Example: now
            // 10000 and a trigger at 12000 give 8000.
            long latestTriggerTime = currentMillis - Math.abs(lastTriggerTime - currentMillis);
            long timeSinceLastAdsRequest = Math.abs(lastAdsRequestTime - currentMillis);
            long latestLogsUpload = currentMillis - Math.abs(lastLogsUploadTime - currentMillis);
            // Despite the name, this is a time point: the later of the folded token time and the
            // folded failure time.
            long timeSinceLastUpload = Math.max(currentMillis - timeSinceLastAdsRequest, latestLogsUpload);
            // Without events, the next time is the trigger time plus baseDelay; with events and a
            // positive point, it is the earlier of the two plus the interval.
            nextUploadTime = baseDelay + latestTriggerTime;
            if (hasEvents && timeSinceLastUpload > 0) {
                nextUploadTime = Math.min(latestTriggerTime, timeSinceLastUpload) + uploadInterval;
            }
            EventUtils utils = dataUtils;
            requireInitialized(utils);
            // When isTimeoutExpired is false for that point and interval, the next time becomes
            // the point plus the interval.
            if (!utils.isTimeoutExpired(timeSinceLastUpload, uploadInterval)) {
                nextUploadTime = timeSinceLastUpload + uploadInterval;
            }

            // Back off exponentially after recent attempts; give up once the retry limit is reached.
            if (latestLogsUpload != 0 && latestLogsUpload >= latestTriggerTime) {
                // Example: step 1000, start 5000 and a failure at 7500 give 6000 then 8000, which
                // is past 7500, so 8000 is used. Running out of tries sets 0 and cancels.
                int i = 0;
                while (true) {
                    getFlags();
                    // The retry limit is capped at 20, so the largest multiplier is 1L << 19.
                    if (i >= Math.min(20, Math.max(0, Settings2.maxRetryCount.get(null)))) {
                        nextUploadTime = 0;
                        break;
                    }
                    getFlags();
                    nextUploadTime += Math.max(0, Settings2.retryBackoffStep.get(null)) * (1L << i);
                    if (nextUploadTime > latestLogsUpload) {
                        break;
                    }
                    i++;
                }
            }
        }

        // Without a network, the receiver is registered once (receiverRegistered stops double
        // registration), the current state is recorded, and any job or alarm is cancelled.
        if (nextUploadTime != 0) {
            NetworkStateChecker connectionManager = cacheManager;
            requireInitialized(connectionManager);
            if (!connectionManager.isNetworkAvailable()) {
                getLogger().verbose.log(Strings.decode(""));
                ConnectivityReceiver networkReceiver = getNetworkReceiver();
                networkReceiver.owner.checkReady();
                networkReceiver.owner.getTaskRunner().assertBackground();
                if (!networkReceiver.receiverRegistered) {
                    networkReceiver.owner.appMeasurement.a.registerReceiver(networkReceiver, new IntentFilter(Strings.decode("")));
                    NetworkStateChecker connectivityManager = networkReceiver.owner.cacheManager;
                    requireInitialized(connectivityManager);
                    networkReceiver.connected = connectivityManager.isNetworkAvailable();
                    networkReceiver.owner.getLogger().verbose.log(Strings.decode(""), networkReceiver.connected);
                    networkReceiver.receiverRegistered = true;
                }
                JobScheduling alarm = alarmHelper;
                requireInitialized(alarm);
                alarm.cancelAll();
                return;
            }
            // hashCache holds the last 503/429 time; the next run is kept at least
            // minUploadSpacing after it while isTimeoutExpired is false.
            long ciJobsRequestTime = appInstanceIds.hashCache.get();
            getFlags();
            long minRetryInterval = Math.max(0, Settings2.minUploadSpacing.get(null));
            long latestCiJobsExecution = ciJobsRequestTime;
            EventUtils utils = dataUtils;
            requireInitialized(utils);
            if (!utils.isTimeoutExpired(latestCiJobsExecution, minRetryInterval)) {
                nextUploadTime = Math.max(nextUploadTime, latestCiJobsExecution + minRetryInterval);
            }
            long latestUploadWatchdogExecution = nextUploadTime;
            ConnectivityReceiver networkReceiver = getNetworkReceiver();
            networkReceiver.unregister();
            // Turns the absolute time into a delay; a delay of 0 or less uses minUploadDelay and
            // records now in tokenCache.
            latestUploadWatchdogExecution -= getClock().currentTimeMillis();
            if (latestUploadWatchdogExecution <= 0) {
                getFlags();
                latestUploadWatchdogExecution = Math.max(0, Settings2.minUploadDelay.get(null));
                appInstanceIds.tokenCache.set(getClock().currentTimeMillis());
            }
            getLogger().verbose.log(Strings.decode(""), latestUploadWatchdogExecution);
            JobScheduling alarm = alarmHelper;
            requireInitialized(alarm);
            // X and B checks on the context only log when they fail; scheduling continues either
            // way.
            alarm.prepare();
            alarm.host.getClass();
            Context context = alarm.host.a;
            if (!com.google.android.gms.measurement.internal.f_2.X(context)) {
                alarm.host.D().error.log(Strings.decode(""));
            }
            if (!com.google.android.gms.measurement.internal.f_2.B(context)) {
                alarm.host.D().error.log(Strings.decode(""));
            }
            alarm.cancelAll();
            alarm.host.D().verbose.log(Strings.decode(""), latestUploadWatchdogExecution);
            // Absolute elapsed-realtime time for the alarm path below.
            long nextUploadWatchdogRuntime = alarm.host.n.elapsedRealtime() + latestUploadWatchdogExecution;
            alarm.host.getClass();
            long maxUploadInterval = Math.max(0, Settings2.fallbackTaskThreshold.get(null));
            // Short delays also arm the fallback task, but only when it is not already scheduled.
            if (latestUploadWatchdogExecution < maxUploadInterval) {
                if (alarm.getFallbackTask().scheduledAt == 0) {
                    alarm.getFallbackTask().scheduleIn(latestUploadWatchdogExecution);
                }
            }
            alarm.host.getClass();
            // API 24 and up use JobScheduler with a minimum latency equal to the delay and a
            // deadline of twice the delay. Example: 60000 ms gives a deadline of 120000 ms.
            if (Build.VERSION.SDK_INT >= 24) {
                Context packageContext = alarm.host.a;
                ComponentName componentName = new ComponentName(packageContext, Strings.decode(""));
                int jobId = alarm.getJobId();
                PersistableBundle extras = new PersistableBundle();
                extras.putString(Strings.decode(""), Strings.decode(""));
                JobInfo job = new JobInfo.Builder(jobId, componentName).setMinimumLatency(latestUploadWatchdogExecution)
                        .setOverrideDeadline(latestUploadWatchdogExecution
                                + latestUploadWatchdogExecution)
                        .setExtras(extras).build();
                Strings.decode("");
                Strings.decode("");
                Method method = HiddenApi.scheduleAsUser;
                JobScheduler jobScheduler = (JobScheduler) packageContext.getSystemService(Strings.decode(""));
                jobScheduler.getClass();
                // Use the hidden per-user scheduling call when it exists and the permission is granted.
                if (HiddenApi.scheduleAsUser == null || packageContext.checkSelfPermission(Strings.decode("")) != 0) {
                    // A checkSelfPermission result of 0 is PERMISSION_GRANTED; without it, or
                    // without the hidden method, the plain schedule call is used.
                    jobScheduler.schedule(job);
                } else {
                    // User id 0 is used when getUserId is absent or its reflective call fails.
                    int userId = 0;
                    Method getUserId = HiddenApi.getUserId;
                    if (getUserId != null) {
                        try {
                            // getUserId is static, so the receiver argument is ignored.
                            Integer invoke = (Integer) getUserId.invoke(UserHandle.class);
                            if (invoke != null) {
                                userId = invoke;
                            }
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            if (Log.isLoggable(Strings.decode(""), 6)) {
                                Log.e(Strings.decode(""), Strings.decode(""), e);
                            }
                            userId = 0;
                        }
                    }
                    String methodName = Strings.decode("");
                    String logTag = Strings.decode("");
                    Method method2 = HiddenApi.scheduleAsUser;
                    if (method2 != null) {
                        try {
                            // A successful reflective call returns at once; an access or
                            // invocation failure is logged and falls through to the plain schedule
                            // call.
                            Integer num = (Integer) method2.invoke(jobScheduler, job, methodName, Integer.valueOf(userId), logTag);
                            if (num != null) {
                                num.intValue();
                            }
                            return;
                        } catch (IllegalAccessException | InvocationTargetException e2) {
                            Log.e(logTag, Strings.decode(""), e2);
                        }
                    }
                    jobScheduler.schedule(job);
                }
            } else {
                AlarmManager alarmManager = alarm.alarmManager;
                if (alarmManager != null) {
                    alarm.host.getClass();
                    // Type 2 is AlarmManager.ELAPSED_REALTIME_WAKEUP, matching the
                    // elapsed-realtime start time; the repeat interval is at least
                    // minAlarmInterval.
                    alarmManager.setInexactRepeating(2, nextUploadWatchdogRuntime, Math.max(Settings2.minAlarmInterval.get(null), latestUploadWatchdogExecution), alarm.getPendingIntent());
                }
            }
            return;
        }
        // Reached when no time was found, for example when no trigger time is stored.
        getLogger().verbose.log(Strings.decode(""));
        ConnectivityReceiver networkReceiver = getNetworkReceiver();
        networkReceiver.unregister();
        JobScheduling alarm = alarmHelper;
        requireInitialized(alarm);
        alarm.cancelAll();
    }

    /**
     * Runs queued runnables in list order on a background thread and then clears the list; it
     * returns without running them while hasLock, dispatching or disabled is set.
     */
    public final void runPendingTasks() {
        getTaskRunner().assertBackground();

        if (hasLock || dispatching || disabled) {
            getLogger().verbose.log(Strings.decode(""), hasLock, dispatching, disabled);
            return;
        }
        List<Runnable> runnables;
        getLogger().verbose.log(Strings.decode(""));
        runnables = this.pendingTasks;
        if (runnables == null) {
            return;
        }
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        Preconditions.checkNotNull(pendingTasks);
        // The list is cleared only after every runnable has run; an exception from one leaves the
        // whole list queued.
        pendingTasks.clear();
    }

    /**
     * Compares the stored version with the installed package: by version code when it is known
     * (not Integer.MIN_VALUE), otherwise by version name. Returns null when the package is not
     * installed, which callers accept. Example: stored code 42 and installed 42 give true, and
     * installed 41 gives false.
     */
    public final Boolean checkAppVersion(final AppRecord app) {
        try {
            if (app.getVersionCode() != -2147483648L) {
                if (app.getVersionCode() == PackageHelper.get(appMeasurement.a).getPackageInfo(app.getPackageName(), 0).versionCode) {
                    return true;
                }
            } else {

                // A null stored version name never matches, so such records return false.
                String packageVersion = PackageHelper.get(appMeasurement.a).getPackageInfo(app.getPackageName(), 0).versionName;

                String recordVersion = app.getVersionName();
                if (recordVersion != null && recordVersion.equals(packageVersion)) {
                    return true;
                }
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public final ManifestConfig getConfig() {
        throw null;
    }

}
