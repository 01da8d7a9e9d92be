package app.measurement2;

import android.app.AlarmManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PersistableBundle;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;
import app.config.Config;
import app.instant.PackageHelper;
import app.proto.BundleMessage;
import app.proto.HiddenApi;
import app.proto.ListBuilder;
import app.proto.MeasurementMessage;
import app.proto.MessageBuilder;
import app.proto.MessageProto;
import app.proto.PropertyBuilder;
import app.util.Strings;
import com.google.android.gms.common.internal.Preconditions;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.List;
import java.util.Map;

public final class EventProcessor implements ServiceHost {

    public final EventUtils dataUtils;
    public final com.google.android.gms.measurement.internal.d_2 appMeasurement;

    public final NetworkStateChecker cacheManager;
    public JobScheduling alarmHelper;

    public boolean configured = false;

    public boolean initialized;
    public long lastActivityTime;
    public long lastUploadTime;
    public boolean hasLock;
    public boolean dispatching;
    public boolean disabled;
    public List<Long> batchIds;
    public FileLock fileLock;
    public FileChannel fileChannel;
    public List<Long> pendingEventIds;
    public final Map<String, ConsentState> consentStates;
    public AdvertisingIdCache appInstanceIds;
    public ConnectivityReceiver appInfo;
    public List<Runnable> pendingTasks;
    public MeasurementStore database;

    public final AppConfigStore appContext;

    public final void storeEventRecord(final MessageBuilder event, final long previousValue, final boolean incoming) {
        String name = incoming ? Strings.decode("") : Strings.decode("");

        MeasurementStore store = database;
        requireInitialized(store);
        final UserAttributeEntry existentEntry = store.readUserAttribute(event.getLabel(), name);
        UserAttributeEntry entry;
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

        int index = EventUtils.indexOfField(event, name);
        if (index >= 0) {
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

        if (previousValue > 0) {
            store = database;
            requireInitialized(store);
            store.insertUserAttribute(entry);
            String logString = incoming ? Strings.decode("") : Strings.decode("");
            getLogger().n.c(Strings.decode(""), logString, entry.value);
        }
    }

    public final boolean tryMergeCounters(final ListBuilder newEvent, final ListBuilder existingEvent) {
        Preconditions.checkArgument(Strings.decode("").equals(newEvent.getName()));
        requireInitialized(dataUtils);
        MessageProto newEventParam = EventUtils.findParam(newEvent.getParams(), Strings.decode(""));
        String newEventId = newEventParam == null ? null : newEventParam.getValue();

        requireInitialized(dataUtils);
        MessageProto existingEventParam = EventUtils.findParam(existingEvent.getParams(), Strings.decode(""));
        String recentEventId = existingEventParam == null ? null : existingEventParam.getValue();
        boolean areSameEvent = recentEventId != null && recentEventId.equals(newEventId);
        if (areSameEvent) {
            mergeCounters(newEvent, existingEvent);
            return true;
        }
        return false;
    }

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
        if (existingEventCount != null && existingEventCount.getCount() > 0) {
            countValue += existingEventCount.getCount();
        }
        requireInitialized(dataUtils);
        EventUtils.setParamValue(existingEvent, Strings.decode(""), countValue);
        requireInitialized(dataUtils);
        EventUtils.setParamValue(newEvent, Strings.decode(""), 1L);
    }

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

    public final void scheduleUpload() {
        getTaskRunner().assertBackground();
        checkReady();
        if (lastUploadTime > 0) {
            long timeRemaining = 3600000L - Math.abs(getClock().elapsedRealtime() - lastUploadTime);
            if (timeRemaining > 0) {
                getLogger().n.b(Strings.decode(""), timeRemaining);
                ConnectivityReceiver networkReceiver = requireMetadataStore();
                networkReceiver.unregister();
                JobScheduling alarm = alarmHelper;
                requireInitialized(alarm);
                alarm.cancelAll();
                return;
            }
            lastUploadTime = 0;
        }

        if (!appMeasurement.j() || !hasPendingUploads()) {
            getLogger().n.a(Strings.decode(""));
            ConnectivityReceiver networkReceiver = requireMetadataStore();
            networkReceiver.unregister();
            JobScheduling alarm = alarmHelper;
            requireInitialized(alarm);
            alarm.cancelAll();
            return;
        }

        long currentMillis = getClock().currentTimeMillis();
        getFlags();
        long baseDelay = Math.max(0, Flags.baseUploadDelay.get(null));
        MeasurementStore store = database;
        requireInitialized(store);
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
            String eventUploadUrl = flags.getSystemProperty(Strings.decode(""), "");
            if (TextUtils.isEmpty(eventUploadUrl) || Strings.decode("").equals(eventUploadUrl)) {
                getFlags();
                uploadInterval = Math.max(0, Flags.priorityUploadInterval.get(null));
            } else {
                getFlags();
                uploadInterval = Math.max(0, Flags.alternateUploadInterval.get(null));
            }
        } else {
            getFlags();
            uploadInterval = Math.max(0, Flags.standardUploadInterval.get(null));
        }

        long lastAdsRequestTime = appInstanceIds.tokenCache.get();
        long lastLogsUploadTime = appInstanceIds.keyCache.get();

        store = database;
        requireInitialized(store);
        long firstTriggerTime = store.queryLongOrDefault(Strings.decode(""), null, 0);
        store = database;
        requireInitialized(store);
        long lastTriggerTime = Math.max(firstTriggerTime, store.queryLongOrDefault(Strings.decode(""), null, 0));
        long nextUploadTime = 0;
        if (lastTriggerTime != 0) {
            long latestTriggerTime = currentMillis - Math.abs(lastTriggerTime - currentMillis);
            long timeSinceLastAdsRequest = Math.abs(lastAdsRequestTime - currentMillis);
            long latestLogsUpload = currentMillis - Math.abs(lastLogsUploadTime - currentMillis);
            long timeSinceLastUpload = Math.max(currentMillis - timeSinceLastAdsRequest, latestLogsUpload);
            nextUploadTime = baseDelay + latestTriggerTime;
            if (hasEvents && timeSinceLastUpload > 0) {
                nextUploadTime = Math.min(latestTriggerTime, timeSinceLastUpload) + uploadInterval;
            }
            EventUtils utils = dataUtils;
            requireInitialized(utils);
            if (!utils.isTimeoutExpired(timeSinceLastUpload, uploadInterval)) {
                nextUploadTime = timeSinceLastUpload + uploadInterval;
            }

            // Back off exponentially after recent attempts; give up once the retry limit is reached.
            if (latestLogsUpload != 0 && latestLogsUpload >= latestTriggerTime) {
                int i = 0;
                while (true) {
                    getFlags();
                    if (i >= Math.min(20, Math.max(0, Flags.maxRetryCount.get(null)))) {
                        nextUploadTime = 0;
                        break;
                    }
                    getFlags();
                    nextUploadTime += Math.max(0, Flags.retryBackoffStep.get(null)) * (1L << i);
                    if (nextUploadTime > latestLogsUpload) {
                        break;
                    }
                    i++;
                }
            }
        }

        if (nextUploadTime != 0) {
            NetworkStateChecker connectionManager = cacheManager;
            requireInitialized(connectionManager);
            if (!connectionManager.isNetworkAvailable()) {
                getLogger().n.a(Strings.decode(""));
                ConnectivityReceiver networkReceiver = requireMetadataStore();
                networkReceiver.owner.checkReady();
                networkReceiver.owner.getTaskRunner().assertBackground();
                if (!networkReceiver.receiverRegistered) {
                    networkReceiver.owner.appMeasurement.a.registerReceiver(networkReceiver, new IntentFilter(Strings.decode("")));
                    NetworkStateChecker connectivityManager = networkReceiver.owner.cacheManager;
                    requireInitialized(connectivityManager);
                    networkReceiver.connected = connectivityManager.isNetworkAvailable();
                    networkReceiver.owner.getLogger().n.b(Strings.decode(""), networkReceiver.connected);
                    networkReceiver.receiverRegistered = true;
                }
                JobScheduling alarm = alarmHelper;
                requireInitialized(alarm);
                alarm.cancelAll();
                return;
            }
            long ciJobsRequestTime = appInstanceIds.hashCache.get();
            getFlags();
            long minRetryInterval = Math.max(0, Flags.minUploadSpacing.get(null));
            long latestCiJobsExecution = ciJobsRequestTime;
            EventUtils utils = dataUtils;
            requireInitialized(utils);
            if (!utils.isTimeoutExpired(latestCiJobsExecution, minRetryInterval)) {
                nextUploadTime = Math.max(nextUploadTime, latestCiJobsExecution + minRetryInterval);
            }
            long latestUploadWatchdogExecution = nextUploadTime;
            ConnectivityReceiver networkReceiver = requireMetadataStore();
            networkReceiver.unregister();
            latestUploadWatchdogExecution -= getClock().currentTimeMillis();
            if (latestUploadWatchdogExecution <= 0) {
                getFlags();
                latestUploadWatchdogExecution = Math.max(0, Flags.minUploadDelay.get(null));
                appInstanceIds.tokenCache.set(getClock().currentTimeMillis());
            }
            getLogger().n.b(Strings.decode(""), latestUploadWatchdogExecution);
            JobScheduling alarm = alarmHelper;
            requireInitialized(alarm);
            alarm.prepare();
            alarm.host.getClass();
            Context context = alarm.host.a;
            if (!com.google.android.gms.measurement.internal.f_2.X(context)) {
                alarm.host.D().m.a(Strings.decode(""));
            }
            if (!com.google.android.gms.measurement.internal.f_2.B(context)) {
                alarm.host.D().m.a(Strings.decode(""));
            }
            alarm.cancelAll();
            alarm.host.D().n.b(Strings.decode(""), latestUploadWatchdogExecution);
            long nextUploadWatchdogRuntime = alarm.host.n.b() + latestUploadWatchdogExecution;
            alarm.host.getClass();
            long maxUploadInterval = Math.max(0, Flags.fallbackTaskThreshold.get(null));
            if (latestUploadWatchdogExecution < maxUploadInterval) {
                if (alarm.getFallbackTask().scheduledAt == 0) {
                    alarm.getFallbackTask().scheduleIn(latestUploadWatchdogExecution);
                }
            }
            alarm.host.getClass();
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
                    jobScheduler.schedule(job);
                } else {
                    int userId = 0;
                    Method getUserId = HiddenApi.getUserId;
                    if (getUserId != null) {
                        try {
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
                    alarmManager.setInexactRepeating(2, nextUploadWatchdogRuntime, Math.max(Flags.minAlarmInterval.get(null), latestUploadWatchdogExecution), alarm.getPendingIntent());
                }
            }
            return;
        }
        getLogger().n.a(Strings.decode(""));
        ConnectivityReceiver networkReceiver = requireMetadataStore();
        networkReceiver.unregister();
        JobScheduling alarm = alarmHelper;
        requireInitialized(alarm);
        alarm.cancelAll();
    }

    public final void runPendingTasks() {
        getTaskRunner().assertBackground();

        if (hasLock || dispatching || disabled) {
            getLogger().n.d(Strings.decode(""), hasLock, dispatching, disabled);
            return;
        }
        List<Runnable> runnables;
        getLogger().n.a(Strings.decode(""));
        runnables = this.pendingTasks;
        if (runnables == null) {
            return;
        }
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        Preconditions.checkNotNull(pendingTasks);
        pendingTasks.clear();
    }

    public final Boolean checkAppVersion(final AppRecord app) {
        try {
            if (app.getVersionCode() != -2147483648L) {
                if (app.getVersionCode() == PackageHelper.get(appMeasurement.a).getPackageInfo(app.getPackageName(), 0).versionCode) {
                    return true;
                }
            } else {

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
    public final Config getConfig() {
        throw null;
    }

}
