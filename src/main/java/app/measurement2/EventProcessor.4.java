package app.measurement2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import app.ads.Callback4;
import androidx.collection.ArrayMap;
import app.proto.ConfigEntry;
import app.proto.FeatureFlags;
import app.proto.QueryFlags;
import app.tasks.LoadValuesTask;
import app.text.Strings;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EventProcessor implements ServiceHost {
    public static volatile EventProcessor instance;
    public MeasurementStore databaseHelper;
    public JobScheduling alarmHelper;
    public LoadingService earlyEventHandler;
    public ServiceHelper appGuard;
    public TaskScheduler commandProcessor;
    public EventLogger appInstanceIds;
    public boolean initialized;
    public long startTimeMillis;
    public List<Runnable> pendingTasks;
    public boolean dispatching;
    public boolean processing;
    public FileLock fileLock;
    public FileChannel fileChannel;
    public List<Long> pendingEventIds;
    public List<Long> batchIds;
    public boolean started = false;
    public final EventCallback fetchListener = new Callback4(this);
    public final com.google.android.gms.measurement.internal.d_2 appMeasurement;
    public long lastTimeMillis;
    public final AppHelper appHelper;
    public final NetworkStateChecker cacheManager;
    public final AppConfigStore appContext;
    public final Map<String, ConsentState> appStates;

    public final void fetchConfig(AppRecord appRecord) {
        tasks().checkOnWorkerThread();
        FeatureFlags.ensureLoaded();
        ConfigSettings settings = settings();
        String recordId = appRecord.getAppId();
        Setting<Boolean> secondaryIdFlag = Settings2.secondaryConfigIdEnabled;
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
        if (TextUtils.isEmpty(configId)) {
            FeatureFlags.ensureLoaded();
            if (helper.a.g.isEnabled(appRecord.getAppId(), secondaryIdFlag)) {
                configId = appRecord.getSecondaryConfigId();
                if (TextUtils.isEmpty(configId)) {
                    configId = appRecord.getFallbackConfigId();
                }
            } else {
                configId = appRecord.getFallbackConfigId();
            }
        }
        Setting<String> schemeSetting = Settings2.configScheme;
        ArrayMap arrayMap = null;
        Uri.Builder appendQueryParameter = builder.scheme(schemeSetting.resolve(null)).encodedAuthority(Settings2.configAuthority.resolve(null));
        String path = String.valueOf(configId);
        String a = Strings.decode("");
        appendQueryParameter = appendQueryParameter.path(path.length() != 0 ? a.concat(path) : new String(a));
        String queryValue = appRecord.getConfigQueryValue();
        appendQueryParameter = appendQueryParameter.appendQueryParameter(Strings.decode(""), queryValue).appendQueryParameter(Strings.decode(""), Strings.decode(""));
        helper.a.g.prepare();
        appendQueryParameter.appendQueryParameter(Strings.decode(""), String.valueOf(42004L));
        QueryFlags.ensureLoaded();
        if (helper.a.g.isEnabled(appRecord.getAppId(), Settings2.extraQueryParamEnabled)) {
            builder.appendQueryParameter(Strings.decode(""), Strings.decode(""));
        }
        String urlString = builder.build().toString();
        try {
            String appId = appRecord.getAppId();
            com.google.android.gms.common.internal.Preconditions.checkNotNull(appId);
            URL url = new URL(urlString);
            logger().n.logArg(Strings.decode(""), appId);
            AppConfigStore appConfigStore = this.appContext;
            requireInitialized(appConfigStore);
            ConfigEntry config = appConfigStore.getConfig(appId);
            appConfigStore = this.appContext;
            requireInitialized(appConfigStore);
            appConfigStore.checkOnWorkerThread();
            String origin = appConfigStore.appOrigins.get(appId);
            if (config != null && !TextUtils.isEmpty(origin)) {
                arrayMap = new ArrayMap<>();
                arrayMap.put(Strings.decode(""), origin);
            }
            this.dispatching = true;
            NetworkStateChecker networkStateChecker = this.cacheManager;
            requireInitialized(networkStateChecker);
            LoadValuesTask loadValuesTask = new LoadValuesTask(this);
            networkStateChecker.checkOnWorkerThread();
            networkStateChecker.checkInitialized();
            networkStateChecker.host.tasks().post(new HttpUploadTask(networkStateChecker, appId, url, null, arrayMap, loadValuesTask));
            return;
        } catch (MalformedURLException e) {
            logger().f.logArgs(Strings.decode(""), com.google.android.gms.measurement.internal.b_2.t(appRecord.getAppId()), urlString);
            return;
        }
    }

    public final void onUploadResponse(String appId, int status, Throwable throwable, byte[] body, Map<String, List<String>> map) {
        tasks().checkOnWorkerThread();
        checkReady();
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
        try {
            if (body == null) {
                body = new byte[0];
            }
            LogWriter logWriter = logger().n;
            Integer bodyLength = body.length;
            logWriter.logArg(Strings.decode(""), bodyLength);
            MeasurementStore measurementStore = this.databaseHelper;
            requireInitialized(measurementStore);
            measurementStore.beginTransaction2();
            try {
                boolean isSucceeded;
                MeasurementStore measurementStore2 = this.databaseHelper;
                requireInitialized(measurementStore2);
                AppRecord appRecord = measurementStore2.readAppMetadata(appId);
                if ((status == 200 || status == 204 || status == 304) && throwable == null) {
                    isSucceeded = true;
                } else {
                    isSucceeded = false;
                }
                if (appRecord == null) {
                    logger().i.logArg(Strings.decode(""), com.google.android.gms.measurement.internal.b_2.t(appId));
                } else if (!isSucceeded && status != 404) {
                    appRecord.setFailureTime(clock().now());
                    MeasurementStore measurementStore3 = this.databaseHelper;
                    requireInitialized(measurementStore3);
                    measurementStore3.upsertAppMetadata(appRecord);
                    logger().n.logArgs(Strings.decode(""), status, throwable);
                    AppConfigStore appConfigStore = this.appContext;
                    requireInitialized(appConfigStore);
                    appConfigStore.checkOnWorkerThread();
                    appConfigStore.appOrigins.put(appId, null);
                    this.appInstanceIds.keyCache.set(clock().now());
                    if (status == 503 || status == 429) {
                        this.appInstanceIds.hashCache.set(clock().now());
                    }
                    scheduleUpload();
                } else {
                    List<String> list;
                    if (map != null) {
                        list = map.get(Strings.decode(""));
                    } else {
                        list = null;
                    }
                    String headerValue = list != null && list.size() > 0 ? list.get(0) : null;
                    if (status != 404 && status != 304) {
                        AppConfigStore appConfigStore = this.appContext;
                        requireInitialized(appConfigStore);
                        appConfigStore.storeConfig(appId, body, headerValue);
                    } else {
                        AppConfigStore appConfigStore = this.appContext;
                        requireInitialized(appConfigStore);
                        if (appConfigStore.getConfig(appId) == null) {
                            AppConfigStore appConfigStore2 = this.appContext;
                            requireInitialized(appConfigStore2);
                            appConfigStore2.storeConfig(appId, null, null);
                        }
                    }
                    appRecord.setSuccessTime(clock().now());
                    MeasurementStore measurementStore4 = this.databaseHelper;
                    requireInitialized(measurementStore4);
                    measurementStore4.upsertAppMetadata(appRecord);
                    if (status == 404) {
                        logger().k.logArg(Strings.decode(""), appId);
                    } else {
                        logger().n.logArgs(Strings.decode(""), status, bodyLength);
                    }
                    NetworkStateChecker networkStateChecker = this.cacheManager;
                    requireInitialized(networkStateChecker);
                    if (networkStateChecker.isNetworkAvailable() && hasPendingUploads()) {
                        uploadBatches();
                    } else {
                        scheduleUpload();
                    }
                }
                MeasurementStore measurementStore5 = this.databaseHelper;
                requireInitialized(measurementStore5);
                measurementStore5.setTransactionSuccessful2();
            } finally {
                measurementStore = this.databaseHelper;
                requireInitialized(measurementStore);
                measurementStore.endTransaction2();
            }
        } finally {
            this.dispatching = false;
            runPendingTasks();
        }
    }

    public final void acquireLock() {
        tasks().checkOnWorkerThread();
        checkReady();
        if (!this.initialized) {
            this.initialized = true;
            tasks().checkOnWorkerThread();
            boolean reuseLock = settings().isEnabled(null, Settings2.reuseFileLock);
            int storedVersion = 0;
            FileLock lock;
            boolean locked;
            if (!reuseLock || (lock = this.fileLock) == null || !lock.isValid()) {
                this.databaseHelper.host.getClass();
                File filesDir = this.appMeasurement.a.getFilesDir();
                File file = new File(filesDir, Strings.decode(""));
                try {
                    RandomAccessFile randomAccessFile = new RandomAccessFile(file, Strings.decode(""));
                    this.fileChannel = randomAccessFile.getChannel();
                    this.fileLock = this.fileChannel.tryLock();
                    if (this.fileLock != null) {
                        logger().n.log(Strings.decode(""));
                        locked = true;
                    } else {
                        logger().f.log(Strings.decode(""));
                        locked = false;
                    }
                } catch (FileNotFoundException e) {
                    logger().f.logArg(Strings.decode(""), e);
                    locked = false;
                } catch (IOException e2) {
                    logger().f.logArg(Strings.decode(""), e2);
                    locked = false;
                } catch (OverlappingFileLockException e3) {
                    logger().i.logArg(Strings.decode(""), e3);
                    locked = false;
                }
            } else {
                logger().n.log(Strings.decode(""));
                locked = true;
            }
            if (locked) {
                FileChannel fileChannel = this.fileChannel;
                tasks().checkOnWorkerThread();
                if (fileChannel == null || !fileChannel.isOpen()) {
                    logger().f.log(Strings.decode(""));
                } else {
                    // The lock file holds the last stored version as a 4-byte int.
                    ByteBuffer allocate = ByteBuffer.allocate(4);
                    try {
                        fileChannel.position(0L);
                        int read = fileChannel.read(allocate);
                        if (read == 4) {
                            ((Buffer) allocate).flip();
                            storedVersion = allocate.getInt();
                        } else if (read != -1) {
                            logger().i.logArg(Strings.decode(""), read);
                        }
                    } catch (IOException e4) {
                        logger().f.logArg(Strings.decode(""), e4);
                    }
                }
                com.google.android.gms.measurement.internal.a_2 a = this.appMeasurement.a();
                a.g();
                int currentVersion = a.e;
                tasks().checkOnWorkerThread();
                if (storedVersion > currentVersion) {
                    logger().f.logArgs(Strings.decode(""), storedVersion, currentVersion);
                    return;
                }
                if (storedVersion < currentVersion) {
                    FileChannel fileChannel2 = this.fileChannel;
                    tasks().checkOnWorkerThread();
                    if (fileChannel2 != null && fileChannel2.isOpen()) {
                        ByteBuffer allocate2 = ByteBuffer.allocate(4);
                        allocate2.putInt(currentVersion);
                        ((Buffer) allocate2).flip();
                        try {
                            fileChannel2.truncate(0L);
                            if (settings().isEnabled(null, Settings2.resetPositionOnWrite) && Build.VERSION.SDK_INT <= 19) {
                                fileChannel2.position(0L);
                            }
                            fileChannel2.write(allocate2);
                            fileChannel2.force(true);
                            if (fileChannel2.size() != 4L) {
                                logger().f.logArg(Strings.decode(""), fileChannel2.size());
                            }
                        } catch (IOException e22) {
                            logger().f.logArg(Strings.decode(""), e22);
                            logger().f.logArgs(Strings.decode(""), storedVersion, currentVersion);
                            return;
                        }
                        logger().n.logArgs(Strings.decode(""), storedVersion, currentVersion);
                        return;
                    } else {
                        logger().f.log(Strings.decode(""));
                        logger().f.logArgs(Strings.decode(""), storedVersion, currentVersion);
                    }
                }
            }
        }
    }

    public final void clearAppData(AppMetadata appMetadata) {
        if (this.pendingEventIds != null) {
            this.batchIds = new ArrayList<>();
            this.batchIds.addAll(this.pendingEventIds);
        }
        MeasurementStore measurementStore = this.databaseHelper;
        requireInitialized(measurementStore);
        String appId = appMetadata.appId;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(appId);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
        measurementStore.checkOnWorkerThread();
        measurementStore.checkInitialized();
        try {
            SQLiteDatabase database = measurementStore.getDatabase();
            String[] args = {appId};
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
                measurementStore.host.logger().n.logArgs(Strings.decode(""), appId, deleted);
            }
        } catch (SQLiteException e) {
            measurementStore.host.logger().f
                    .logArgs(Strings.decode(""),
                    com.google.android.gms.measurement.internal.b_2.t(appId), e);
        }
        if (appMetadata.active) {
            processAppRegistration(appMetadata);
        }
    }

    public final void storeEvent(UserAttributeParcel event, AppMetadata app) {
        tasks().checkOnWorkerThread();
        checkReady();
        if (!hasIdentifiers(app)) {
            return;
        }
        if (!app.active) {
            updateUserRecord(app);
            return;
        }
        int nameError = utils().m0(event.name);
        if (nameError != 0) {
            com.google.android.gms.measurement.internal.f_2 utils = utils();
            String name = event.name;
            settings();
            String truncated = utils.o(name, 24, true);
            String eventName = event.name;
            int length = eventName != null ? eventName.length() : 0;
            utils().y(this.fetchListener, app.appId, nameError, Strings.decode(""), truncated, length, settings().isEnabled(null, Settings2.extendedErrorReporting));
            return;
        }
        int valueError = utils().v(event.name, event.getValue());
        if (valueError != 0) {
            com.google.android.gms.measurement.internal.f_2 utils = utils();
            String name = event.name;
            settings();
            String truncated = utils.o(name, 24, true);
            Object rawValue = event.getValue();
            int length = rawValue != null && (rawValue instanceof String || rawValue instanceof CharSequence) ? String.valueOf(rawValue).length()
                    : 0;
            utils().y(this.fetchListener, app.appId, valueError, Strings.decode(""), truncated, length, settings().isEnabled(null, Settings2.extendedErrorReporting));
            return;
        }
        Object value = utils().w(event.name, event.getValue());
        if (value == null) {
            return;
        }
        if (Strings.decode("").equals(event.name)) {
            long timestamp = event.timestamp;
            String origin = event.origin;
            String appId = app.appId;
            com.google.android.gms.common.internal.Preconditions.checkNotNull(appId);
            MeasurementStore measurementStore = this.databaseHelper;
            requireInitialized(measurementStore);
            UserAttributeEntry existing = measurementStore.readUserAttribute(appId, Strings.decode(""));
            Object existingValue;
            long longValue;
            if (existing != null && (existingValue = existing.value) instanceof Long) {
                longValue = (Long) existingValue;
            } else {
                if (existing != null) {
                    logger().i.logArg(Strings.decode(""),
                            existing.value);
                }
                MeasurementStore measurementStore2 = this.databaseHelper;
                requireInitialized(measurementStore2);
                EventStats stats = measurementStore2.readEventStats(appId, Strings.decode(""));
                if (stats != null) {
                    longValue = stats.count;
                    logger().n.logArg(Strings.decode(""),
                            longValue);
                } else {
                    longValue = 0L;
                }
            }
            storeEvent(new UserAttributeParcel(Strings.decode(""), timestamp, Long.valueOf(longValue + 1L), origin), app);
        }
        String appId = app.appId;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(appId);
        String origin = event.origin;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(origin);
        String name = event.name;
        long timestamp = event.timestamp;
        UserAttributeEntry entry = new UserAttributeEntry(appId, origin, name, timestamp, value);
        logger().n.logArgs(Strings.decode(""), this.appMeasurement.t().p(entry.name), value);
        MeasurementStore measurementStore = this.databaseHelper;
        requireInitialized(measurementStore);
        measurementStore.beginTransaction2();
        try {
            updateUserRecord(app);
            MeasurementStore h = this.databaseHelper;
            requireInitialized(h);
            boolean insertUserAttribute = h.insertUserAttribute(entry);
            h = this.databaseHelper;
            requireInitialized(h);
            h.setTransactionSuccessful2();
            if (!insertUserAttribute) {
                logger().f.logArgs(Strings.decode(""),
                        this.appMeasurement.t().p(entry.name), entry.value);
                utils().y(this.fetchListener, app.appId, 9, null, null, 0, settings().isEnabled(null, Settings2.extendedErrorReporting));
            }
        } finally {
            MeasurementStore h = this.databaseHelper;
            requireInitialized(h);
            h.endTransaction2();
        }
    }
}
