package app.measurement2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import app.ads.Callback4;
import com.google.android.gms.common.internal.Preconditions;
import format.TextAppender;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import app.proto.FeatureFlags;
import app.proto.MeasurementMessage;
import app.proto.MessageBuilder;
import app.proto.PropertyBuilder;
import proto.UserPropertyMessage;
import strings.Strings;

public final class EventProcessor implements ServiceHost {

    public final TaskRunner fetchListener = new Callback4(this);
    public final AppConfigStore appContext;
    public MeasurementStore database;
    public ConnectivityReceiver appInfo;
    public JobScheduling alarmHelper;
    public FilterBatchLoader batchBuilder;
    public final com.google.android.gms.measurement.internal.d_2 appMeasurement;
    public final EventUtils dataUtils;
    public AdvertisingIdCache appInstanceIds;
    public boolean configured = false;
    public boolean hasLock;
    public int pendingCount;
    public List<Long> batchIds;
    public List<Runnable> pendingTasks;
    public long lastUploadTime;

    /**
     * Validates an event, applies the daily limits and stores it together with the app's
     * bundle data in one transaction.
     */
    public final void processEvent(EventParcel event, AppMetadata appMetadata) {
        try {
            Preconditions.checkNotNull(appMetadata);
            Preconditions.checkNotEmpty(appMetadata.appId);
            long startNanos = System.nanoTime();
            getTaskRunner().ensureRunning();
            checkReady();
            String appId = appMetadata.appId;
            requireInitialized(dataUtils);
            if (!EventUtils.isProcessable(event, appMetadata)) {
                return;
            }
            if (!appMetadata.measurementEnabled) {
                updateUserRecord(appMetadata);
                return;
            }
            AppConfigStore configStore = appContext;
            requireInitialized(configStore);
            if (configStore.isEventBlocked(appId, event.name)) {
                getLogger().n().logWithValue(Strings.lookup(""),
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
                AppRecord appRecord = database.readAppRecord(appId);
                if (appRecord != null) {
                    long lastConfigCheck = Math.max(appRecord.getConfigFetchedTime(), appRecord.getConfigFailedTime());
                    long sinceConfigCheck = Math.abs(getClock().currentTimeMillis() - lastConfigCheck);
                    getFlags();
                    if (sinceConfigCheck > Settings2.CONFIG_CACHE_TIME.resolve(null).longValue()) {
                        getLogger().r().log(Strings.lookup(""));
                        fetchConfig(appRecord);
                    }
                }
                return;
            }
            EventRecord2 mutableEvent = EventRecord2.fromRecord(event);
            getAnalytics().s(mutableEvent, getFlags().getClampedBatchLimit(appId));
            EventParcel current = mutableEvent.toRecord();
            if (Log.isLoggable(getLogger().v(), 2)) {
                LogWriter debugLog = getLogger().s();
                DebugHelper debugHelper = appMeasurement.t();
                String description;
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
                debugLog.logMessage(Strings.lookup(""), description);
            }
            requireInitialized(database);
            database.beginTransaction2();
            try {
                updateUserRecord(appMetadata);
                boolean readsDouble = Strings.lookup("").equals(current.name)
                        || Strings.lookup("").equals(current.name)
                        || Strings.lookup("").equals(current.name);
                int realtimeFlag = 1;
                // Some events add their value to a per-key counter kept as a user attribute.
                if (Strings.lookup("").equals(current.name) || readsDouble) {
                    String counterSuffix = current.params.getString(Strings.lookup(""));
                    long counterDelta;
                    if (!readsDouble) {
                        Strings.lookup("");
                        counterDelta = current.params.getLong();
                    } else {
                        Strings.lookup("");
                        double micros = current.params.getDouble() * 1E06;
                        if (micros == 0.0) {
                            Strings.lookup("");
                            micros = (double) current.params.getLong() * 1E06;
                        }
                        if (micros <= 9.223372036854776E18 && micros >= -9.223372036854776E18) {
                            counterDelta = Math.round(micros);
                            if (Strings.lookup("").equals(current.name)) {
                                counterDelta = -counterDelta;
                            }
                        } else {
                            getLogger().n().logWithValue(Strings.lookup(""),
                                    com.google.android.gms.measurement.internal.b_2.t(appId), micros);
                            requireInitialized(database);
                            database.setTransactionSuccessful2();
                            return;
                        }
                    }
                    if (!TextUtils.isEmpty(counterSuffix)) {
                        String upperSuffix = counterSuffix.toUpperCase(Locale.US);
                        if (upperSuffix.matches(Strings.lookup(""))) {
                            String counterName = Strings.lookup("") + upperSuffix;
                            requireInitialized(database);
                            UserAttribute existing = database.readUserAttribute(appId, counterName);
                            Object existingValue;
                            UserAttribute counter;
                            if (existing != null && (existingValue = existing.value) instanceof Long) {
                                long previous = (Long) existingValue;
                                counter = new UserAttribute(appId, current.origin, counterName,
                                        getClock().currentTimeMillis(), previous + counterDelta);
                            } else {
                                MeasurementStore counterStore = database;
                                requireInitialized(counterStore);
                                int keepCount = getFlags().getIntFlag(appId, Settings2.MAX_COUNTER_ATTRIBUTES) - 1;
                                Preconditions.checkNotEmpty(appId);
                                counterStore.beginWrite();
                                counterStore.endWrite();
                                try {
                                    SQLiteDatabase sqlDatabase = counterStore.openDatabase();
                                    String[] args = {appId, appId, String.valueOf(keepCount)};
                                    sqlDatabase.execSQL(Strings.lookup(""), args);
                                } catch (SQLiteException e) {
                                    counterStore.host.D().m().logWithValue(Strings.lookup(""),
                                            com.google.android.gms.measurement.internal.b_2.t(appId), e);
                                }
                                counter = new UserAttribute(appId, current.origin, counterName,
                                        getClock().currentTimeMillis(), counterDelta);
                            }
                            requireInitialized(database);
                            if (!database.insertUserAttribute(counter)) {
                                getLogger().m().logWithValues(Strings.lookup(""),
                                        com.google.android.gms.measurement.internal.b_2.t(appId),
                                        appMeasurement.t().maskUserProperty(counter.name), counter.value);
                                getAnalytics().y(fetchListener, appId, 9, null, null, 0,
                                        getFlags().getBooleanFlag(null, Settings2.REPORT_ERRORS));
                            }
                        }
                    }
                }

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
                long eventWeight = arrayItems + 1L;
                requireInitialized(database);
                DailyCounterRecord counts = database.updateCounters(getCurrentDay(), appId, eventWeight, true,
                        isConversion, false, isMarked, false);
                long events = counts.events;
                getFlags();
                long overEvents = events - Settings2.MAX_PUBLIC_EVENTS_PER_DAY.resolve(null).intValue();
                if (overEvents > 0L) {
                    if (overEvents % 1000L == 1L) {
                        getLogger().m().logWithValue(Strings.lookup(""),
                                com.google.android.gms.measurement.internal.b_2.t(appId), counts.events);
                    }
                    requireInitialized(database);
                    database.setTransactionSuccessful2();
                    return;
                }
                if (isConversion) {
                    long conversions = counts.conversions;
                    getFlags();
                    long overConversions = conversions - Settings2.MAX_CONVERSIONS_PER_DAY.resolve(null).intValue();
                    if (overConversions > 0L) {
                        if (overConversions % 1000L == 1L) {
                            getLogger().m().logWithValue(Strings.lookup(""),
                                    com.google.android.gms.measurement.internal.b_2.t(appId), counts.conversions);
                        }
                        getAnalytics().y(fetchListener, appId, 16, Strings.lookup(""), current.name, 0,
                                getFlags().getBooleanFlag(null, Settings2.REPORT_ERRORS));
                        requireInitialized(database);
                        database.setTransactionSuccessful2();
                        return;
                    }
                }
                if (isMarked) {
                    long overMarked = counts.marked - Math.max(0, Math.min(1000000,
                            getFlags().getIntFlag(appMetadata.appId, Settings2.MAX_MARKED_EVENTS_PER_DAY)));
                    if (overMarked > 0L) {
                        if (overMarked == 1L) {
                            getLogger().m().logWithValue(Strings.lookup(""),
                                    com.google.android.gms.measurement.internal.b_2.t(appId), counts.marked);
                        }
                        requireInitialized(database);
                        database.setTransactionSuccessful2();
                        return;
                    }
                }
                Bundle eventParams = current.params.copyBundle();
                getAnalytics().x(eventParams, Strings.lookup(""), current.origin);
                if (getAnalytics().G(appId)) {
                    com.google.android.gms.measurement.internal.f_2 analytics = getAnalytics();
                    Long one = 1L;
                    analytics.x(eventParams, Strings.lookup(""), one);
                    getAnalytics().x(eventParams, Strings.lookup(""), one);
                }
                if (Strings.lookup("").equals(current.name)) {
                    requireInitialized(database);
                    UserAttribute attribute = database.readUserAttribute(appMetadata.appId, Strings.lookup(""));
                    if (attribute != null && attribute.value instanceof Long) {
                        getAnalytics().x(eventParams, Strings.lookup(""), attribute.value);
                    }
                }
                MeasurementStore cleanupStore = database;
                requireInitialized(cleanupStore);
                Preconditions.checkNotEmpty(appId);
                cleanupStore.beginWrite();
                cleanupStore.endWrite();
                long deleted;
                try {
                    SQLiteDatabase sqlDatabase = cleanupStore.openDatabase();
                    String[] args = {appId, String.valueOf(Math.max(0, Math.min(1000000,
                            cleanupStore.host.n().getIntFlag(appId, Settings2.MAX_STORED_EVENTS))))};
                    deleted = sqlDatabase.delete(Strings.lookup(""), Strings.lookup(""), args);
                } catch (SQLiteException e) {
                    cleanupStore.host.D().m().logWithValue(Strings.lookup(""),
                            com.google.android.gms.measurement.internal.b_2.t(appId), e);
                    deleted = 0L;
                }
                if (deleted > 0L) {
                    getLogger().n().logWithValue(Strings.lookup(""),
                            com.google.android.gms.measurement.internal.b_2.t(appId), deleted);
                }
                EventRecord record = new EventRecord(appMeasurement, current.origin, appId, current.name,
                        current.timestamp, 0L, eventParams);
                requireInitialized(database);
                ServiceRecord aggregate = database.readTriggerRecord(appId, record.name);
                ServiceRecord updatedAggregate;
                if (aggregate == null) {
                    requireInitialized(database);
                    if (database.countByAppId(appId) >= getFlags().getClampedPayloadLimit(appId) && isConversion) {
                        getLogger().m().logWithValues(Strings.lookup(""),
                                com.google.android.gms.measurement.internal.b_2.t(appId),
                                appMeasurement.t().maskEventName(record.name), getFlags().getClampedPayloadLimit(appId));
                        getAnalytics().y(fetchListener, appId, 8, null, null, 0,
                                getFlags().getBooleanFlag(null, Settings2.REPORT_ERRORS));
                        return;
                    }
                    updatedAggregate = new ServiceRecord(appId, record.name, 0L, 0L, 0L, record.timestamp, 0L,
                            null, null, null, null);
                } else {
                    record = record.sessionAt(appMeasurement, aggregate.lastEventAt);
                    updatedAggregate = aggregate.withLastEventAt(record.timestamp);
                }
                requireInitialized(database);
                database.insertTriggerRecord(updatedAggregate);

                getTaskRunner().ensureRunning();
                checkReady();
                Preconditions.checkNotNull(record);
                Preconditions.checkNotNull(appMetadata);
                Preconditions.checkNotEmpty(record.appId);
                Preconditions.checkArgument(record.appId.equals(appMetadata.appId));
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
                if (appVersionCode != -2147483648L) {
                    message.setAppVersionCode((int) appVersionCode);
                }
                message.setSdkVersion(appMetadata.sdkVersion);
                if (!TextUtils.isEmpty(appMetadata.platformAppId)) {
                    message.setPlatformAppId(appMetadata.platformAppId);
                }
                String consentAppId = appMetadata.appId;
                Preconditions.checkNotNull(consentAppId);
                message.setConsentSignals(getCachedEntry(consentAppId)
                        .merge(ConsentState.parse(appMetadata.variant)).toSignal());
                FeatureFlags.load();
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
                if (buildHash != 0L) {
                    message.setBuildHash(buildHash);
                }
                message.setModuleVersion(appMetadata.moduleVersion);
                EventUtils experimentUtils = dataUtils;
                requireInitialized(experimentUtils);
                Map<String, String> experiments = Settings2.parseKeyValues(experimentUtils.processor.appMeasurement.c());
                ArrayList<Integer> experimentIds;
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
                                    experimentUtils.service.D().n().logMessage(Strings.lookup(""), experimentIds.size());
                                    break;
                                }
                            }
                        } catch (NumberFormatException e) {
                            experimentUtils.service.D().n().logMessage(Strings.lookup(""), e);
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
                ConsentState consent = getCachedEntry(attributionAppId).merge(ConsentState.parse(appMetadata.variant));
                if (consent.allowsAdId()) {
                    Pair<?, ?> adIdInfo = appInstanceIds.getIdIfAllowed(appMetadata.appId, consent);
                    if (!TextUtils.isEmpty((CharSequence) adIdInfo.first) && appMetadata.adIdEnabled) {
                        message.setAdId((String) adIdInfo.first);
                        Object trackingLimited = adIdInfo.second;
                        if (trackingLimited != null) {
                            message.setAdTrackingLimited((Boolean) trackingLimited);
                        }
                    }
                }
                appMeasurement.z().checkInitialized();
                message.setDeviceModel(Build.MODEL);
                appMeasurement.z().checkInitialized();
                message.setOsVersion(Build.VERSION.RELEASE);
                message.setTimeOffset((int) appMeasurement.z().getTimeOffset());
                message.setLocaleName(appMeasurement.z().getLocaleName());
                ManifestConfig flags = getFlags();
                FlagDefinition<Boolean> skipDeviceIdFlag = Settings2.SKIP_DEVICE_ID_FLAG;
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
                AppRecord appRecord = database.readAppRecord(appMetadata.appId);
                if (appRecord == null) {
                    appRecord = new AppRecord(appMeasurement, appMetadata.appId);
                    appRecord.setAppInstanceId(generateRandomId(consent));
                    appRecord.setFirebaseInstanceId(appMetadata.firebaseInstanceId);
                    appRecord.setPlatformAppId(appMetadata.platformAppId);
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
                List<UserAttribute> attributes = database.readUserAttributes(appMetadata.appId);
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
                    long bundleChecksum;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        MeasurementStore bundleStore = database;
                        requireInitialized(bundleStore);
                        MeasurementMessage builtMessage = message.build();
                        bundleStore.beginWrite();
                        bundleStore.endWrite();
                        Preconditions.checkNotNull(builtMessage);
                        Preconditions.checkNotEmpty(builtMessage.getAppId());
                        byte[] bundleBytes = builtMessage.toByteArray();
                        EventUtils bundleUtils = bundleStore.processor.dataUtils;
                        requireInitialized(bundleUtils);
                        bundleChecksum = bundleUtils.computeChecksum(bundleBytes);
                        ContentValues bundleValues = new ContentValues();
                        bundleValues.put(Strings.lookup(""), builtMessage.getAppId());
                        bundleValues.put(Strings.lookup(""), Long.valueOf(bundleChecksum));
                        bundleValues.put(Strings.lookup(""), bundleBytes);
                        try {
                            bundleStore.openDatabase().insertWithOnConflict(Strings.lookup(""), null, bundleValues, 4);
                        } catch (SQLiteException e) {
                            bundleStore.host.D().m().logWithValue(Strings.lookup(""),
                                    com.google.android.gms.measurement.internal.b_2.t(builtMessage.getAppId()), e);
                            throw e;
                        }
                    } catch (IOException e) {
                        getLogger().m().logWithValue(Strings.lookup(""),
                                com.google.android.gms.measurement.internal.b_2.t(message.getAppId()), e);
                        break storeEvent;
                    }
                    MeasurementStore eventStore = database;
                    requireInitialized(eventStore);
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
                        if (!realtimeEvent || todayCounts.realtime
                                >= getFlags().getIntFlag(record.appId, Settings2.MAX_REALTIME_EVENTS_PER_DAY)) {
                            realtimeFlag = 0;
                        }
                    }
                    eventStore.beginWrite();
                    eventStore.endWrite();
                    Preconditions.checkNotNull(record);
                    Preconditions.checkNotEmpty(record.appId);
                    EventUtils eventUtils = eventStore.processor.dataUtils;
                    requireInitialized(eventUtils);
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
                            eventStore.host.D().m().logMessage(Strings.lookup(""),
                                    com.google.android.gms.measurement.internal.b_2.t(record.appId));
                        } else {
                            lastUploadTime = 0L;
                        }
                    } catch (SQLiteException e) {
                        eventStore.host.D().m().logWithValue(Strings.lookup(""),
                                com.google.android.gms.measurement.internal.b_2.t(record.appId), e);
                    }
                }
                requireInitialized(database);
                database.setTransactionSuccessful2();
            } finally {
                requireInitialized(database);
                database.endTransaction2();
            }
            scheduleUpload();
            getLogger().s().logMessage(Strings.lookup(""), (System.nanoTime() - startNanos + 500000L) / 1000000L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
