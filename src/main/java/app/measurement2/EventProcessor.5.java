package app.measurement2;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.b_2;
import com.google.android.gms.measurement.internal.d_2;
import java.util.List;
import java.util.Map;
import stats.ConnectionTracker;
import strings.Strings;
import wrappers.Wrappers;

public final class EventProcessor
        implements ServiceHost {
    public static volatile EventProcessor instance;

    public JobScheduling alarmHelper;

    public final ServiceHelper appHelper;

    public ConnectivityReceiver appInfo;

    public final ConnectionManager2 appContext;

    public final d_2 appMeasurement;

    public final Map<String, ConsentState> appStates;

    public List<Runnable> pendingTasks;

    public MeasurementStore database;

    public boolean configured = false;

    public long lastActivityTime;

    public boolean dispatching;

    public boolean initialized;

    public final void processEvent(final UserAttributeParcel userParcel,
                                   final AppMetadata appMetadata) {
        this.getTaskRunner().checkThread();
        this.checkReady();
        if (!hasIdentifiers(appMetadata)) {
            return;
        }

        if (!appMetadata.adStorageEnabled) {
            updateUserRecord(appMetadata);
            return;
        }

        if (Strings.decode("").equals(userParcel.name) && appMetadata.enabledFlag != null) {
            this.getLogger()
                    .m
                    .log(Strings.decode(""));
            long timestamp = this.getClock().currentTimeMillis();
            long value = true != appMetadata.enabledFlag.booleanValue() ? 0L : 1L;
            this.storeEvent(new UserAttributeParcel(Strings.decode(""), timestamp,
                    value, Strings.decode("")), appMetadata);
            return;
        }

        this.getLogger()
                .m
                .log(Strings.decode(""), appMeasurement.t()
                        .p(userParcel.name));
        MeasurementStore store = this.database;
        requireInitialized(store);
        store.beginTransaction();

        try {
            updateUserRecord(appMetadata);

            MeasurementStore attributeStore = this.database;
            requireInitialized(attributeStore);
            String appId = appMetadata.appId;
            Preconditions.checkNotNull(appId);
            attributeStore.deleteUserAttribute(appId, userParcel.name);

            MeasurementStore successStore = this.database;
            requireInitialized(successStore);
            successStore.setTransactionSuccessful();
            this.getLogger()
                    .m
                    .log(Strings.decode(""), appMeasurement.t()
                            .p(userParcel.name));
        } finally {
            MeasurementStore endStore = this.database;
            requireInitialized(endStore);
            endStore.endTransaction();
        }
    }

    public final void processAppRegistration(AppMetadata appMetadata) {
        getTaskRunner().checkThread();
        checkReady();
        Preconditions.checkNotNull(appMetadata);
        Preconditions.checkNotEmpty(appMetadata.appId);
        if (hasIdentifiers(appMetadata)) {
            MeasurementStore measurementStore = database;
            requireInitialized(measurementStore);
            AppRecord appRecord = measurementStore
                    .getApp(appMetadata.appId);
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

            if (!appMetadata.adStorageEnabled) {
                updateUserRecord(appMetadata);
                return;
            }
            long eventTime = appMetadata.eventTime;
            if (eventTime == 0L) {
                eventTime = getClock().currentTimeMillis();
            }
            appMeasurement.z().p();

            int sessionNumber = appMetadata.sessionNumber;
            if (sessionNumber != 0 && sessionNumber != 1) {
                getLogger().n().log(Strings.decode(""),
                        b_2.t(appMetadata.appId),
                        Integer.valueOf(sessionNumber));
                sessionNumber = 0;
            }

            MeasurementStore transactionStore = this.database;
            requireInitialized(transactionStore);
            transactionStore.beginTransaction();

            try {
                MeasurementStore attributeStore = database;
                requireInitialized(attributeStore);
                UserAttributeEntry userAttributeEntry = attributeStore.getUserAttribute(appMetadata.appId, Strings.decode(""));

                if (userAttributeEntry == null || Strings.decode("").equals(userAttributeEntry.origin)) {
                    if (appMetadata.enabledFlag != null) {
                        // If no previous value was set and disable/enable state is provided,
                        // then use it as the initial disable/enable state.
                        final UserAttributeParcel enabledUserParcel = new UserAttributeParcel(
                                Strings.decode(""), eventTime,
                                true != appMetadata.enabledFlag.booleanValue() ? 0L : 1L, Strings.decode(""));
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
                AppRecord appRecordNew = appStore.getApp(registeredAppId);

                if (appRecordNew != null &&
                        getAnalytics()
                                .n(appMetadata.gmpAppId,
                                        appRecordNew.getGmpAppId(),
                                        appMetadata.consentState,
                                        appRecordNew.getConsentState())) {
                    this.getLogger().n().log(Strings.decode(""),
                            b_2.t(appRecordNew.getAppId()));
                    MeasurementStore database = this.database;
                    requireInitialized(database);

                    String deletedAppId = appRecordNew.getAppId();
                    database.checkInitialized();
                    database.checkThread();
                    Preconditions.checkNotEmpty(deletedAppId);
                    try {
                        SQLiteDatabase sqLiteDatabase = database.getWritableDatabase();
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
                            database.host.D().s().log(Strings.decode(""), deletedAppId, Integer.valueOf(deletedRows));
                        }
                    } catch (SQLiteException e) {
                        database.host.D()
                                .m()
                                .log(Strings.decode(""),
                                        b_2.t(deletedAppId), e);
                    }
                    appRecordNew = null;
                }

                if (appRecordNew != null) {
                    int versionChanged = appRecordNew.getFirstOpenTime() != -2147483648L &&
                            appRecordNew.getFirstOpenTime() != appMetadata.firstOpenTime ? 1 : 0;
                    final String storedPageName = appRecordNew.getPageName();
                    int pageChanged = appRecordNew.getFirstOpenTime() == -2147483648L &&
                            storedPageName != null && !storedPageName.equals(appMetadata.pageName) ? 1 : 0;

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
                updateUserRecord(appMetadata);
                ServiceRecord serviceRecord;
                int resetEntries1;
                if (sessionNumber == 0) {
                    MeasurementStore eventStore = database;
                    requireInitialized(eventStore);
                    serviceRecord = eventStore.getEvent(appMetadata.appId, Strings.decode(""));
                    resetEntries1 = 0;
                } else {
                    MeasurementStore eventStore = database;
                    requireInitialized(eventStore);
                    serviceRecord = eventStore.getEvent(appMetadata.appId, Strings.decode(""));
                    resetEntries1 = 1;
                }
                if (serviceRecord == null) {
                    // Start of the next full hour after the event time.
                    long nextHour = (eventTime / 3600000L + 1L) * 3600000L;
                    if (resetEntries1 == 0) {
                        storeEvent(
                                new UserAttributeParcel(Strings.decode(""), eventTime, nextHour,
                                        Strings.decode("")),
                                appMetadata);
                        getTaskRunner().checkThread();
                        ServiceBinder serviceBinder = appMeasurement.q();
                        Preconditions.checkNotNull(serviceBinder);
                        String registrationAppId = appMetadata.appId;
                        if (registrationAppId != null && !registrationAppId.isEmpty()) {
                            serviceBinder.host.d().checkThread();
                            if (!serviceBinder.isAvailable()) {
                                serviceBinder.host.D().q()
                                        .log(Strings.decode(""));
                            } else {
                                BinderConnection connection = new BinderConnection(serviceBinder, registrationAppId);
                                serviceBinder.host.d().checkThread();
                                Intent intent = new Intent(Strings.decode(""));
                                intent.setComponent(new ComponentName(Strings.decode(""), Strings.decode("")));
                                PackageManager packageManager = serviceBinder.host.c().getPackageManager();
                                if (packageManager == null) {
                                    serviceBinder.host.D().o()
                                            .log(Strings.decode(""));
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
                                                    boolean bound = ConnectionTracker.getInstance()
                                                            .bindService(serviceBinder.host.c(), bindIntent, connection, 1);
                                                    serviceBinder.host.D().s()
                                                            .log(Strings.decode(""),
                                                                    bound ? Strings.decode("") : Strings.decode(""));
                                                } catch (RuntimeException e) {
                                                    serviceBinder.host.D().m()
                                                            .log(Strings.decode(""),
                                                                    e.getMessage());
                                                }
                                            } else {
                                                serviceBinder.host.D().n()
                                                        .log(Strings.decode(""));
                                            }
                                        }
                                    } else {
                                        serviceBinder.host.D().q()
                                                .log(Strings.decode(""));
                                    }
                                }
                            }
                        } else {
                            serviceBinder.host.D().o()
                                    .log(Strings.decode(""));
                        }
                        getTaskRunner().checkThread();
                        checkReady();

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
                        store.checkInitialized();
                        long count = store.getCount(str, Strings.decode(""));
                        if (appMeasurement.c().getPackageManager() == null) {
                            getLogger()
                                    .m()
                                    .log(Strings.decode(""),
                                            b_2.t(str));
                        } else {
                            PackageInfo packageInfo;
                            try {
                                packageInfo = Wrappers.packageManager(appMeasurement.c())
                                        .getPackageInfo(str, 0);
                            } catch (PackageManager.NameNotFoundException e3) {
                                getLogger()
                                        .m()
                                        .log(Strings.decode(""),
                                                b_2.t(str), e3);
                                packageInfo = null;
                            }
                            if (packageInfo != null &&
                                    packageInfo.firstInstallTime != 0L) {
                                boolean z = packageInfo.firstInstallTime ==
                                        packageInfo.lastUpdateTime;
                                if (!z) {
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
                                applicationInfo = Wrappers.packageManager(appMeasurement.c())
                                        .getApplicationInfo(str, 0);
                            } catch (PackageManager.NameNotFoundException e4) {
                                getLogger()
                                        .m()
                                        .log(Strings.decode(""),
                                                b_2.t(str), e4);
                                applicationInfo = null;
                            }
                            if (applicationInfo != null) {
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
                        dispatchEvent(new EventParcel(Strings.decode(""),
                                        new ParcelableBundle(bundle),
                                        Strings.decode(""), eventTime),
                                appMetadata);
                    } else {
                        storeEvent(
                                new UserAttributeParcel(Strings.decode(""), eventTime, nextHour,
                                        Strings.decode("")),
                                appMetadata);
                        this.getTaskRunner().checkThread();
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
                MeasurementStore successStore = this.database;
                requireInitialized(successStore);
                successStore.setTransactionSuccessful();
            } finally {
                MeasurementStore endStore = this.database;
                requireInitialized(endStore);
                endStore.endTransaction();
            }
        }
    }
}
