package app.measurement2;

import android.os.Bundle;
import android.text.TextUtils;
import app.proto.FeatureFlags;
import app.proto.SharedSupplier;
import com.google.android.gms.common.internal.Preconditions;
import java.nio.channels.FileLock;
import java.util.List;
import text.Strings;

public final class EventProcessor implements ServiceHost {
    public static volatile EventProcessor instance;
    public MeasurementStore database;
    public ConnectivityReceiver appInfo;
    public AdvertisingIdCache appInstanceIds;
    public boolean started;
    public long lastRunTime;
    public List<Runnable> pendingTasks;
    public int counter;
    public boolean running;
    public FileLock fileLock;
    public List<Long> pendingIds;
    public final com.google.android.gms.measurement.internal.d_2 appMeasurement;
    public final ConnectionManager2 appContext;

    public final void storeUserEvent(ConditionalUserProperty conditionalUserProperty, AppConfig appConfig) {
        Preconditions.checkNotNull(conditionalUserProperty);
        Preconditions.checkNotEmpty(conditionalUserProperty.name);
        Preconditions.checkNotNull(conditionalUserProperty.origin);
        Preconditions.checkNotNull(conditionalUserProperty.value);
        Preconditions.checkNotEmpty(conditionalUserProperty.value.name);
        getTaskRunner().checkThread();
        checkReady();
        if (!hasIdentifiers(appConfig)) {
            return;
        }
        if (!appConfig.adStorageEnabled) {
            updateUserRecord(appConfig);
            return;
        }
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
            ConditionalUserProperty readConditionalProperty = measurementStore2.readConditionalProperty((String) ownerId, conditionalUserProperty2.value.name);
            if (readConditionalProperty != null && !readConditionalProperty.origin.equals(conditionalUserProperty2.origin)) {
                getLogger().i.d(Strings.get(""), appMeasurement.t().p(conditionalUserProperty2.value.name), conditionalUserProperty2.origin, readConditionalProperty.origin);
            }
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
                if (measurementStore3.insertUserAttribute(userAttributeEntry)) {
                    getLogger().m.d(Strings.get(""), conditionalUserProperty2.name, appMeasurement.t().p(userAttributeEntry.appId), userAttributeEntry.value);
                } else {
                    getLogger().f.d(Strings.get(""), com.google.android.gms.measurement.internal.b_2.t(conditionalUserProperty2.name), appMeasurement.t().p(userAttributeEntry.appId), userAttributeEntry.value);
                }
                if (activatedNow && conditionalUserProperty2.timedOutEvent != null) {
                    EventParcel eventParcel = conditionalUserProperty2.timedOutEvent;
                    Object eventCreator = EventParcel.CREATOR;
                    processEvent(new EventParcel(eventParcel, conditionalUserProperty2.creationTime), appConfig);
                }
            }
            MeasurementStore measurementStore4 = this.database;
            requireInitialized(measurementStore4);
            if (measurementStore4.insertConditionalProperty(conditionalUserProperty2)) {
                getLogger().m.d(Strings.get(""), conditionalUserProperty2.name, appMeasurement.t().p(conditionalUserProperty2.value.name), conditionalUserProperty2.value.getValue());
            } else {
                getLogger().f.d(Strings.get(""), com.google.android.gms.measurement.internal.b_2.t(conditionalUserProperty2.name), appMeasurement.t().p(conditionalUserProperty2.value.name), conditionalUserProperty2.value.getValue());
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

    public final void clearConditionalEvent(ConditionalUserProperty conditionalUserProperty, AppConfig appConfig) {
        Preconditions.checkNotNull(conditionalUserProperty);
        Preconditions.checkNotEmpty(conditionalUserProperty.name);
        Preconditions.checkNotNull(conditionalUserProperty.value);
        Preconditions.checkNotEmpty(conditionalUserProperty.value.name);
        getTaskRunner().checkThread();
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
                ConditionalUserProperty readConditionalProperty = measurementStore2.readConditionalProperty(owner, conditionalUserProperty.value.name);
                if (readConditionalProperty != null) {
                    getLogger().m.c(Strings.get(""), conditionalUserProperty.name, appMeasurement.t().p(conditionalUserProperty.value.name));
                    MeasurementStore measurementStore3 = this.database;
                    requireInitialized(measurementStore3);
                    measurementStore3.deleteConditionalProperty(owner, conditionalUserProperty.value.name);
                    if (readConditionalProperty.active) {
                        MeasurementStore measurementStore4 = this.database;
                        requireInitialized(measurementStore4);
                        measurementStore4.deleteRecord(owner, conditionalUserProperty.value.name);
                    }
                    EventParcel eventParcel = conditionalUserProperty.expiredEvent;
                    if (eventParcel != null) {
                        ParcelableBundle parcelableBundle = eventParcel.params;
                        Bundle copyBundle = parcelableBundle != null ? parcelableBundle.copyBundle() : null;
                        com.google.android.gms.measurement.internal.f_2 analytics = getAnalytics();
                        EventParcel eventParcel2 = conditionalUserProperty.expiredEvent;
                        Preconditions.checkNotNull(eventParcel2);
                        EventParcel expiredEvent = analytics.J(owner, ((EventParcel) eventParcel2).name, copyBundle, readConditionalProperty.origin, conditionalUserProperty.expiredEvent.timestamp, true, false);
                        Preconditions.checkNotNull(expiredEvent);
                        processEvent((EventParcel) expiredEvent, appConfig);
                    }
                } else {
                    getLogger().i.c(Strings.get(""), com.google.android.gms.measurement.internal.b_2.t(conditionalUserProperty.name), appMeasurement.t().p(conditionalUserProperty.value.name));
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

    public final AppRecord updateUserRecord(AppConfig appConfig) {
        getTaskRunner().checkThread();
        checkReady();
        Preconditions.checkNotNull(appConfig);
        Preconditions.checkNotEmpty(appConfig.appId);
        MeasurementStore measurementStore = this.database;
        requireInitialized(measurementStore);
        AppRecord readAppMetadata = measurementStore.readAppMetadata(appConfig.appId);
        ConsentState consentState = getCachedEntry(appConfig.appId).merge(ConsentState.parse(appConfig.variant));
        String hashedAdvertisingId;
        if (consentState.allowsAdvertisingId()) {
            hashedAdvertisingId = appInstanceIds.lookup(appConfig.appId);
        } else {
            hashedAdvertisingId = "";
        }
        SharedSupplier.INSTANCE.get().flagValue();
        if (getFlags().isEnabled(null, Flags2.UPDATE_ALL_FIELDS)) {
            if (readAppMetadata == null) {
                readAppMetadata = new AppRecord(this.appMeasurement, appConfig.appId);
                if (consentState.allowsGeneratedId()) {
                    readAppMetadata.setGeneratedId(generateRandomId(consentState));
                }
                if (consentState.allowsAdvertisingId()) {
                    readAppMetadata.setHashedAdvertisingId(hashedAdvertisingId);
                }
            } else if (consentState.allowsAdvertisingId() && hashedAdvertisingId != null && !hashedAdvertisingId.equals(readAppMetadata.getHashedAdvertisingId())) {
                readAppMetadata.setHashedAdvertisingId(hashedAdvertisingId);
                readAppMetadata.setGeneratedId(generateRandomId(consentState));
            } else if (TextUtils.isEmpty(readAppMetadata.getGeneratedId()) && consentState.allowsGeneratedId()) {
                readAppMetadata.setGeneratedId(generateRandomId(consentState));
            }
            readAppMetadata.setAppInstanceId(appConfig.appInstanceId);
            readAppMetadata.setConsentState(appConfig.consentState);
            FeatureFlags.load();
            if (getFlags().isEnabled(readAppMetadata.getAppId(), Flags2.COHORT_FIELD)) {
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
            if (!getFlags().isEnabled(null, Flags2.NO_EVENT_COUNT)) {
                readAppMetadata.setEventCount(appConfig.eventCount);
            }
            readAppMetadata.setMeasurementEnabled(appConfig.measurementEnabled);
            readAppMetadata.setEnabledFlag(appConfig.enabledFlag);
            readAppMetadata.setLastTimestamp(appConfig.lastTimestamp);
            readAppMetadata.service.d().checkThread();
            if (readAppMetadata.dirty) {
                MeasurementStore measurementStore2 = this.database;
                requireInitialized(measurementStore2);
                measurementStore2.upsertAppMetadata(readAppMetadata);
            }
            return readAppMetadata;
        }
        String appId = appConfig.appId;
        Preconditions.checkNotNull(appId);
        ConsentState mergedConsent = getCachedEntry(appId).merge(ConsentState.parse(appConfig.variant));
        boolean changed = false;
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
            readAppMetadata.setHashedAdvertisingId(hashedAdvertisingId);
            if (mergedConsent.allowsGeneratedId()) {
                readAppMetadata.setGeneratedId(generateRandomId(mergedConsent));
            }
            changed = true;
        } else if (TextUtils.isEmpty(readAppMetadata.getGeneratedId()) && mergedConsent.allowsGeneratedId()) {
            readAppMetadata.setGeneratedId(generateRandomId(mergedConsent));
            changed = true;
        }
        if (!TextUtils.equals(appConfig.appInstanceId, readAppMetadata.getAppInstanceId())) {
            readAppMetadata.setAppInstanceId(appConfig.appInstanceId);
            changed = true;
        }
        if (!TextUtils.equals(appConfig.consentState, readAppMetadata.getConsentState())) {
            readAppMetadata.setConsentState(appConfig.consentState);
            changed = true;
        }
        FeatureFlags.load();
        if (getFlags().isEnabled(readAppMetadata.getAppId(), Flags2.COHORT_FIELD) && !TextUtils.equals(appConfig.cohort, readAppMetadata.getCohort())) {
            readAppMetadata.setCohort(appConfig.cohort);
            changed = true;
        }
        if (!TextUtils.isEmpty(appConfig.pageName) && !appConfig.pageName.equals(readAppMetadata.getPageName())) {
            readAppMetadata.setPageName(appConfig.pageName);
            changed = true;
        }
        long sessionStart = appConfig.sessionStart;
        if (sessionStart != 0L && sessionStart != readAppMetadata.getSessionStart()) {
            readAppMetadata.setSessionStart(appConfig.sessionStart);
            changed = true;
        }
        if (!TextUtils.isEmpty(appConfig.gmpAppId) && !appConfig.gmpAppId.equals(readAppMetadata.getGmpAppId())) {
            readAppMetadata.setGmpAppId(appConfig.gmpAppId);
            changed = true;
        }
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
        if (!getFlags().isEnabled(null, Flags2.NO_EVENT_COUNT) && appConfig.eventCount != readAppMetadata.getEventCount()) {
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
        if (lastTimestamp != 0L && lastTimestamp != readAppMetadata.getLastTimestamp()) {
            readAppMetadata.setLastTimestamp(appConfig.lastTimestamp);
            changed = true;
        }
        if (changed) {
            MeasurementStore measurementStore3 = this.database;
            requireInitialized(measurementStore3);
            measurementStore3.upsertAppMetadata(readAppMetadata);
        }
        return readAppMetadata;
    }
}
