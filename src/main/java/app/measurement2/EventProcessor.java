package app.measurement2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;
import app.ads.Callback4;
import app.proto.Event;
import app.proto.FeatureFlags;
import app.proto.ListBuilder;
import app.proto.MessageProto;
import app.proto.ParamBuilder;
import app.text.Strings;
import app.time.Clock;
import app.util.TextAppender2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.b_2;
import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.f_2;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventProcessor implements ServiceHost {
    public static volatile EventProcessor instance;
    public final d_2 appMeasurement;
    public final ServiceHelper appHelper;
    public final EventUtils dataUtils;
    public final NetworkStateChecker cacheManager;
    public final AppConfigStore appContext;
    public final TaskRunner fetchListener;

    public final Map<String, ConsentState> appStates;
    public MeasurementStore database;
    public ConnectivityReceiver networkReceiver;
    public FilterBatchLoader batchBuilder;
    public JobScheduling alarmHelper;
    public AdvertisingIdCache appInstanceIds;
    public Listener eventSink;
    public boolean configured = false;
    public long lastUploadTime;
    public List<Long> batchIds;
    public boolean serviceStarted;
    public List<Runnable> pendingTasks;
    public int pendingCount;
    public int activeCount;
    public boolean uploadPending;
    public boolean processingQueue;
    public boolean uploadInProgress;
    public FileLock fileLock;
    public FileChannel fileChannel;
    public List<Long> pendingBatchIds;
    public long lastActivityTime;

    public EventProcessor(MeasurementBuilder builder, d_2 appMeasurementTestHooks) {
        fetchListener = new Callback4(this);
        d_2 service = d_2.f(builder.context, null, null);
        appMeasurement = service;
        lastActivityTime = -1L;
        appHelper = new ServiceHelper(this);
        EventUtils eventUtils = new EventUtils(this);
        eventUtils.initialize();
        dataUtils = eventUtils;
        NetworkStateChecker networkStateChecker = new NetworkStateChecker(this);
        networkStateChecker.initialize();
        cacheManager = networkStateChecker;
        AppConfigStore appConfigStore = new AppConfigStore(this);
        appConfigStore.initialize();
        appContext = appConfigStore;
        appStates = new HashMap<>();
        getTaskRunner().execute(new DispatchTask2(this, builder));
    }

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

    public static final void addParamIfAbsent(ListBuilder listBuilder, int i, String str) {
        List<MessageProto> items = listBuilder.getItems();
        for (int i2 = 0; i2 < items.size(); i2++) {
            if (Strings.decode("").equals(items.get(i2).getName2())) {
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
        if (listBuilder.built) {
            listBuilder.ensureMutable();
            listBuilder.built = false;
        }
        Event.addParam(listBuilder.message, countParam);
        if (listBuilder.built) {
            listBuilder.ensureMutable();
            listBuilder.built = false;
        }
        Event.addParam(listBuilder.message, valueParam);
    }

    public static final void removeParam(ListBuilder listBuilder, String str) {
        List<MessageProto> items = listBuilder.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (str.equals(items.get(i).getName2())) {
                listBuilder.removeItem(i);
                return;
            }
        }
    }

    public static EventProcessor getInstance(Context context) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context.getApplicationContext());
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

    public final MeasurementStore getDatabase() {
        return (MeasurementStore) requireInitialized(database);
    }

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

    public final AppMetadata createAppConfig(String str) {
        MeasurementStore database = getDatabase();
        requireInitialized(database);
        AppRecord appRecord = database.readAppMetadata(str);
        if (appRecord != null && !TextUtils.isEmpty(appRecord.getAppVersion())) {
            Boolean checkAppVersion = checkAppVersion(appRecord);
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
                if (getFlags().getBooleanFlag(str, Settings2.COHORT_ENABLED)) {
                    cohort = appRecord.getCohort();
                }
                return new AppMetadata(str, appInstanceId, appVersion, appVersionCode, appStore, sdkVersion, certificateHash, null, measurementEnabled, false, clientId, firstOpenTime, 0L, 0, adIdCollectionEnabled, false, adPlatformId, adsEnabled, updateTime, safelistedEvents, cohort, getCachedEntry(str).serialize());
            }
            getLogger().f.b(Strings.decode(""), b_2.t(str));
            return null;
        } else {
            getLogger().m.b(Strings.decode(""), str);
            return null;
        }
    }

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

    public final DebugLogHelper getSanitizer() {
        return appMeasurement.t();
    }

    public final f_2 getAnalytics() {
        return Preconditions.checkNotNull(appMeasurement).s();
    }

    public final void checkReady() {
        if (!configured) {
            throw new IllegalStateException(Strings.decode(""));
        }
    }

    public final void putCachedEntry(String str, ConsentState consentState) {
        getTaskRunner().checkOnWorkerThread();
        checkReady();
        appStates.put(str, consentState);
        MeasurementStore store = getDatabase();
        requireInitialized(store);
        Preconditions.checkNotNull(str);
        store.checkOnWorkerThread();
        store.checkInitialized();
        ContentValues contentValues = new ContentValues();
        contentValues.put(Strings.decode(""), str);
        contentValues.put(Strings.decode(""), consentState.serialize());
        try {
            if (store.openDatabase().insertWithOnConflict(Strings.decode(""), null, contentValues, 5) == -1) {
                store.service.D().f.b(Strings.decode(""), b_2.t(str));
            }
        } catch (SQLiteException e) {
            store.service.D().f.c(Strings.decode(""), b_2.t(str), e);
        }
    }

    public final ConsentState getCachedEntry(String str) {
        getTaskRunner().checkOnWorkerThread();
        checkReady();
        ConsentState consentState = appStates.get(str);
        if (consentState == null) {
            MeasurementStore store = getDatabase();
            requireInitialized(store);
            Preconditions.checkNotNull(str);
            store.checkOnWorkerThread();
            store.checkInitialized();
            String[] strArr = {str};
            SQLiteDatabase openDatabase = store.openDatabase();
            String query = Strings.decode("");
            Cursor cursor = null;
            String storedValue;
            try {
                try {
                    cursor = openDatabase.rawQuery(query, strArr);
                    storedValue = !cursor.moveToFirst() ? Strings.decode("") : cursor.getString(0);
                } catch (SQLiteException e) {
                    store.service.D().f.c(Strings.decode(""), query, e);
                    throw e;
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            consentState = ConsentState.parse(storedValue);
            putCachedEntry(str, consentState);
        }
        return consentState;
    }

    public final long getCurrentDay() {
        long now = getClock().currentTimeMillis();
        AdvertisingIdCache appInstanceIds = this.appInstanceIds;
        appInstanceIds.checkInitialized();
        appInstanceIds.checkOnWorkerThread();
        long offset = appInstanceIds.valueCache.get();
        if (offset == 0) {
            // A random offset within one day, stored once and reused afterwards
            offset = appInstanceIds.service.s().e0().nextInt(86400000) + 1L;
            appInstanceIds.valueCache.set(offset);
        }
        return ((now + offset) / 1000) / 60 / 60 / 24;
    }

    public final void sendEventForPackage(EventParcel eventParcel, String str) {
        MeasurementStore database = getDatabase();
        requireInitialized(database);
        AppRecord appRecord = database.readAppMetadata(str);
        if (appRecord == null || TextUtils.isEmpty(appRecord.getAppVersion())) {
            getLogger().m.b(Strings.decode(""), str);
            return;
        }
        Boolean checkAppVersion = checkAppVersion(appRecord);
        if (checkAppVersion == null) {
            if (!Strings.decode("").equals(eventParcel.name)) {
                getLogger().i.b(Strings.decode(""), b_2.t(str));
            }
        } else if (!checkAppVersion.booleanValue()) {
            getLogger().f.b(Strings.decode(""), b_2.t(str));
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
        dispatchEvent(eventParcel, new AppMetadata(str, appInstanceId, appVersion, appVersionCode, appStore, sdkVersion, certificateHash, null, measurementEnabled, false, clientId, firstOpenTime, 0L, 0, adIdCollectionEnabled, false, adPlatformId, adsEnabled, updateTime, safelistedEvents, cohort, getCachedEntry(str).serialize()));
    }

    public final void dispatchEvent(EventParcel eventParcel, AppMetadata appMetadata) {
        Preconditions.checkNotEmpty(appMetadata.appId);
        EventRecord2 eventRecord = EventRecord2.fromRecord(eventParcel);
        f_2 analytics = getAnalytics();
        Bundle bundle = (Bundle) eventRecord.payload;
        MeasurementStore store = getDatabase();
        requireInitialized(store);
        analytics.t(bundle, store.readEventParams(appMetadata.appId));
        getAnalytics().s(eventRecord, getFlags().getClampedBatchLimit(appMetadata.appId));
        EventParcel record = eventRecord.toRecord();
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
        processEventWithTriggers(record, appMetadata);
    }

    public final void processEventWithTriggers(EventParcel eventParcel, AppMetadata appMetadata) {
        Preconditions.checkNotNull(appMetadata);
        Preconditions.checkNotEmpty(appMetadata.appId);
        getTaskRunner().checkOnWorkerThread();
        checkReady();
        String appId = appMetadata.appId;
        long timestamp = eventParcel.timestamp;
        requireInitialized(dataUtils);
        if (!EventUtils.hasIdentity(eventParcel, appMetadata)) {
            return;
        }
        if (!appMetadata.adStorageEnabled) {
            updateUserRecord(appMetadata);
            return;
        }
        List<String> list = appMetadata.eventNames;
        if (list != null) {
            if (!list.contains(eventParcel.name)) {
                getLogger().m.d(Strings.decode(""), appId, eventParcel.name, eventParcel.origin);
                return;
            }
            Bundle copyBundle = eventParcel.params.copyBundle();
            copyBundle.putLong(Strings.decode(""), 1L);
            eventParcel = new EventParcel(eventParcel.name, new ParcelableBundle(copyBundle), eventParcel.origin, eventParcel.timestamp);
        }
        MeasurementStore store = getDatabase();
        requireInitialized(store);
        store.beginTransaction2();
        try {
            MeasurementStore store2 = getDatabase();
            requireInitialized(store2);
            Preconditions.checkNotEmpty(appId);
            store2.checkOnWorkerThread();
            store2.checkInitialized();
            List<ConditionalUserProperty> triggeredProperties;
            if (timestamp < 0) {
                store2.service.D().i.c(Strings.decode(""), b_2.t(appId), timestamp);
                triggeredProperties = Collections.emptyList();
            } else {
                String[] strArr = {appId, String.valueOf(timestamp)};
                triggeredProperties = store2.queryConditionalProperties(Strings.decode(""), strArr);
            }
            for (ConditionalUserProperty conditionalUserProperty : triggeredProperties) {
                if (conditionalUserProperty != null) {
                    getLogger().n.d(Strings.decode(""), conditionalUserProperty.appId, appMeasurement.t().formatUserProperty(conditionalUserProperty.value.name), conditionalUserProperty.value.getValue());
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
            store4.checkInitialized();
            List<ConditionalUserProperty> expiredProperties;
            if (timestamp < 0) {
                store4.service.D().i.c(Strings.decode(""), b_2.t(appId), timestamp);
                expiredProperties = Collections.emptyList();
            } else {
                String[] strArr2 = {appId, String.valueOf(timestamp)};
                expiredProperties = store4.queryConditionalProperties(Strings.decode(""), strArr2);
            }
            ArrayList arrayList = new ArrayList(expiredProperties.size());
            for (ConditionalUserProperty conditionalUserProperty2 : expiredProperties) {
                if (conditionalUserProperty2 != null) {
                    getLogger().n.d(Strings.decode(""), conditionalUserProperty2.appId, appMeasurement.t().formatUserProperty(conditionalUserProperty2.value.name), conditionalUserProperty2.value.getValue());
                    MeasurementStore store5 = getDatabase();
                    requireInitialized(store5);
                    store5.deleteRecord(appId, conditionalUserProperty2.value.name);
                    EventParcel expiredEvent = conditionalUserProperty2.expiredEvent;
                    if (expiredEvent != null) {
                        arrayList.add(expiredEvent);
                    }
                    MeasurementStore store6 = getDatabase();
                    requireInitialized(store6);
                    store6.deleteConditionalProperty(appId, conditionalUserProperty2.value.name);
                }
            }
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
            store7.checkInitialized();
            List<ConditionalUserProperty> timedOutProperties;
            if (timestamp < 0) {
                store7.service.D().i.d(Strings.decode(""), b_2.t(appId), store7.service.t().formatEvent(eventName), timestamp);
                timedOutProperties = Collections.emptyList();
            } else {
                String[] strArr3 = {appId, eventName, String.valueOf(timestamp)};
                timedOutProperties = store7.queryConditionalProperties(Strings.decode(""), strArr3);
            }
            ArrayList arrayList2 = new ArrayList(timedOutProperties.size());
            for (ConditionalUserProperty conditionalUserProperty3 : timedOutProperties) {
                if (conditionalUserProperty3 != null) {
                    UserAttributeParcel userAttributeParcel = conditionalUserProperty3.value;
                    String propertyAppId = conditionalUserProperty3.appId;
                    Preconditions.checkNotNull(propertyAppId);
                    String entryAppId = propertyAppId;
                    String origin = conditionalUserProperty3.origin;
                    String attributeName = userAttributeParcel.name;
                    Object value = userAttributeParcel.getValue();
                    Preconditions.checkNotNull(value);
                    UserAttributeEntry userAttributeEntry = new UserAttributeEntry(entryAppId, origin, attributeName, timestamp, value);
                    MeasurementStore store8 = getDatabase();
                    requireInitialized(store8);
                    boolean insertUserAttribute = store8.insertUserAttribute(userAttributeEntry);
                    b_2 logger = getLogger();
                    Object entryValue = userAttributeEntry.value;
                    if (insertUserAttribute) {
                        logger.n.d(Strings.decode(""), conditionalUserProperty3.appId, appMeasurement.t().formatUserProperty(userAttributeEntry.name), entryValue);
                    } else {
                        logger.f.d(Strings.decode(""), b_2.t(conditionalUserProperty3.appId), appMeasurement.t().formatUserProperty(userAttributeEntry.name), entryValue);
                    }
                    EventParcel timedOutEvent = conditionalUserProperty3.timedOutEvent;
                    if (timedOutEvent != null) {
                        arrayList2.add(timedOutEvent);
                    }
                    conditionalUserProperty3.value = new UserAttributeParcel(userAttributeEntry);
                    conditionalUserProperty3.active = true;
                    MeasurementStore store9 = getDatabase();
                    requireInitialized(store9);
                    store9.insertConditionalProperty(conditionalUserProperty3);
                }
            }
            processEvent(eventParcel, appMetadata);
            int size2 = arrayList2.size();
            int i2 = 0;
            while (i2 < size2) {
                Object obj2 = arrayList2.get(i2);
                i2++;
                processEvent(new EventParcel((EventParcel) obj2, timestamp), appMetadata);
            }
            getDatabase().setTransactionSuccessful2();
        } finally {
            getDatabase().endTransaction2();
        }
    }

}
