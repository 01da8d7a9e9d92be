package app.measurement2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.b_2;
import com.google.android.gms.measurement.internal.d_2;

import app.proto.Batch;
import proto.BatchBuilder;
import app.proto.BatchRequest;
import proto.BatchRequestBuilder;
import app.time.Clock;
import util.FactroyUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

public final class EventProcessor implements ServiceHost{
    public final d_2 appMeasurement;
    public final AppConfigStore appContext;
    public final EventUtils dataUtils;
    public final NetworkStateChecker cacheManager;

    public boolean configured = false;

    public AppMetadataStore appInfo;
    public JobScheduling alarmHelper;
    public MeasurementStore database;
    public FilterBatchLoader batchBuilder;
    public boolean dispatching;
    public List<Long> pendingEventIds;
    public long lastActivityTime;
    public AdvertisingIdCache appInstanceIds;
    public List<Long> batchIds;
    public boolean disabled;
    public long lastUploadTime;

    public final String generateRandomId(ConsentState consentState) {
        if (!consentState.isAdGranted()) {
            return null;
        }
        byte[] randomBytes = new byte[16];
        getAnalytics().e0().nextBytes(randomBytes);
        return String.format(Locale.US, FactroyUtils.decode(""), new Object[]{new BigInteger(1, randomBytes)});
    }


    public final void uploadBatches() {
        TaskExecutor taskRunner=getTaskRunner();
        taskRunner.checkThread();
        checkReady();
        disabled=true;
        try {
            d_2 measurementService=appMeasurement;
            Boolean enabledFlag = measurementService.y().k();
            if (enabledFlag == null) {
                getLogger().n().a(FactroyUtils.decode(""));
            }
            else{
                if (true == enabledFlag) {
                    getLogger().m().a(FactroyUtils.decode(""));
                }
                else {
                    if(lastUploadTime >0)
                        scheduleUpload();
                    else {
                        {
                            TaskExecutor executor=getTaskRunner();
                            executor.checkThread();
                            if(pendingEventIds!=null){
                                getLogger().s().a(FactroyUtils.decode(""));
                            }
                            else {
                                NetworkStateChecker cache=this.cacheManager;
                                requireInitialized(cache);
                                if(!cache.isNetworkAvailable()){
                                    getLogger().s().a(FactroyUtils.decode(""));
                                    scheduleUpload();
                                }
                                else {
                                    Clock clock=getClock();
                                    long currentTimeMillis = clock.currentTimeMillis();
                                    ManifestConfig config=getFlags();
                                    ConfigFlag<Integer> roundsFlag=Settings2.maxBatchRounds;
                                    int maxRounds = config.getIntFlag(null, roundsFlag);

                                    getFlags();
                                    long cutoffTime = currentTimeMillis - ManifestConfig.getSecondaryDefault();
                                    int round = 0;
                                    while (round < maxRounds && processBatch(null, cutoffTime)) {
                                        round++;
                                    }
                                    long timeSinceUpload = this.appInstanceIds.timer.get();
                                    if (timeSinceUpload != 0) {
                                        getLogger().r().b(FactroyUtils.decode(""), Long.valueOf(Math.abs(currentTimeMillis - timeSinceUpload)));
                                    }
                                    MeasurementStore store = this.database;
                                    requireInitialized(store);
                                    String appId = store.readSqliteVersion();
                                    if (!TextUtils.isEmpty(appId)) {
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
                                                store2.host.D().m().b(FactroyUtils.decode(""), e);
                                            } finally {
                                                if (timestampCursor != null) {
                                                    timestampCursor.close();
                                                }
                                            }
                                            this.lastActivityTime = lastTimestamp;
                                        }
                                        int maxBatches = getFlags().getIntFlag(appId, Settings2.maxBatchesPerUpload);
                                        int max = Math.max(0, getFlags().getIntFlag(appId, Settings2.maxBatchBytes));
                                        MeasurementStore store3 = this.database;
                                        requireInitialized(store3);
                                        store3.verifyOpen();
                                        store3.verifyWritable();
                                        Preconditions.checkArgument(maxBatches > 0);
                                        Preconditions.checkArgument(max > 0);
                                        Preconditions.checkNotEmpty(appId);
                                        List<Pair<Batch, Long>> batches;
                                        Cursor batchCursor = null;
                                        try {
                                            batchCursor = store3.openDatabase().query(FactroyUtils.decode(""), new String[]{FactroyUtils.decode(""), FactroyUtils.decode(""), FactroyUtils.decode("")}, FactroyUtils.decode(""), new String[]{appId}, null, null, FactroyUtils.decode(""), String.valueOf(maxBatches));
                                            if (!batchCursor.moveToFirst()) {
                                                batches = Collections.emptyList();
                                            } else {
                                                List<Pair<Batch, Long>> loaded = new ArrayList<>();
                                                int totalBytes = 0;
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
                                                            eventUtils.host.D().m().b(FactroyUtils.decode(""), e);
                                                            throw e;
                                                        }
                                                        // Stop once the next batch would exceed the size limit
                                                        if (!loaded.isEmpty() && bytes.length + totalBytes > max) {
                                                            break;
                                                        }
                                                        BatchBuilder builder = EventUtils.mergeFromBytes(Batch.newBuilder(), bytes);
                                                        if (!batchCursor.isNull(2)) {
                                                            builder.setRetryCount(batchCursor.getInt(2));
                                                        }
                                                        totalBytes += bytes.length;
                                                        loaded.add(Pair.create((Batch) builder.build(), Long.valueOf(rowId)));
                                                    } catch (IOException e) {
                                                        store3.host.D().m().c(FactroyUtils.decode(""), b_2.t(appId), e);
                                                    }
                                                } while (batchCursor.moveToNext() && totalBytes <= max);
                                                batches = loaded;
                                            }
                                        } catch (SQLiteException e) {
                                            store3.host.D().m().c(FactroyUtils.decode(""), b_2.t(appId), e);
                                            batches = Collections.emptyList();
                                        } finally {
                                            if (batchCursor != null) {
                                                batchCursor.close();
                                            }
                                        }
                                        if (!batches.isEmpty()) {
                                            if (getCachedEntry(appId).isAnalyticsGranted()) {
                                                // Only upload the leading batches that share the first non-empty identifier
                                                String identifier = null;
                                                Iterator<Pair<Batch, Long>> iterator = batches.iterator();
                                                while (iterator.hasNext()) {
                                                    Batch batch = iterator.next().first;
                                                    if (!TextUtils.isEmpty(batch.getIdentifier())) {
                                                        identifier = batch.getIdentifier();
                                                        break;
                                                    }
                                                }
                                                if (identifier != null) {
                                                    for (int i = 0; i < batches.size(); i++) {
                                                        Batch batch2 = batches.get(i).first;
                                                        if (!TextUtils.isEmpty(batch2.getIdentifier()) && !batch2.getIdentifier().equals(identifier)) {
                                                            batches = batches.subList(0, i);
                                                            break;
                                                        }
                                                    }
                                                }
                                            }

                                            BatchRequestBuilder monitorExtras = BatchRequest.newBuilder();
                                            int size = batches.size();
                                            ArrayList<Long> rowIds = new ArrayList<>(batches.size());
                                            boolean keepDetails = getFlags().matchesConfigValue(appId) && getCachedEntry(appId).isAnalyticsGranted();
                                            boolean isAnalyticsGranted = getCachedEntry(appId).isAnalyticsGranted();
                                            boolean isAdGranted = getCachedEntry(appId).isAdGranted();
                                            for (int i = 0; i < size; i++) {

                                                BatchBuilder builder2 = batches.get(i).first.toBuilder();
                                                rowIds.add(batches.get(i).second);
                                                getFlags().getLookbackWindow();
                                                builder2.clearPayload();
                                                builder2.setStartTime(currentTimeMillis);
                                                builder2.setTracked(false);
                                                if (!keepDetails) {
                                                    builder2.clearDetails();
                                                }
                                                if (!isAnalyticsGranted) {
                                                    builder2.clearTags();
                                                    builder2.clearValues();
                                                }
                                                if (!isAdGranted) {
                                                    builder2.clearTitle();
                                                }
                                                if (getFlags().getBooleanFlag(appId, Settings2.hashBatches)) {
                                                    byte[] batchBytes = builder2.build().toByteArray();
                                                    EventUtils eventUtils2 = this.dataUtils;
                                                    requireInitialized(eventUtils2);
                                                    builder2.setSignature(eventUtils2.computeHash(batchBytes));
                                                }
                                                monitorExtras.addEntry(builder2);
                                            }
                                            String bundleDebugInfo;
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
                                            String uploadUrl = Settings2.uploadUrl.getValue(null);
                                            try {
                                                URL url = new URL(uploadUrl);
                                                Preconditions.checkArgument(!rowIds.isEmpty());
                                                if (this.pendingEventIds != null) {
                                                    getLogger().m().a(FactroyUtils.decode(""));
                                                } else {
                                                    this.pendingEventIds = new ArrayList<>(rowIds);
                                                }
                                                this.appInstanceIds.batchTimer.set(currentTimeMillis);
                                                String fallbackKey = FactroyUtils.decode("");
                                                String uniqueKey = size > 0 ? monitorExtras.build().getUniqueKey() : fallbackKey;
                                                getLogger().s().d(FactroyUtils.decode(""), uniqueKey, Integer.valueOf(snapshot.length), bundleDebugInfo);
                                                this.dispatching = true;
                                                NetworkStateChecker networkStateChecker = this.cacheManager;
                                                requireInitialized(networkStateChecker);
                                                androidx.appcompat.widget.z_2 uploadCallback = new androidx.appcompat.widget.z_2(this, appId);
                                                networkStateChecker.verifyOpen();
                                                networkStateChecker.verifyWritable();
                                                Preconditions.checkNotNull(url);
                                                Preconditions.checkNotNull(snapshot);
                                                Preconditions.checkNotNull(uploadCallback);
                                                networkStateChecker.host.d().postToBackground(new HttpUploadTask(networkStateChecker, appId, url, snapshot, null, uploadCallback));
                                            } catch (MalformedURLException e) {
                                               getLogger().m().c(FactroyUtils.decode(""), b_2.t(appId), uploadUrl);
                                            }
                                        }
                                    }
                                    else {
                                        this.lastActivityTime = -1;
                                        MeasurementStore store4 = this.database;
                                        requireInitialized(store4);
                                        getFlags();
                                        long secondaryDefault = currentTimeMillis - ManifestConfig.getSecondaryDefault();
                                        store4.verifyOpen();
                                        store4.verifyWritable();
                                        Cursor configCursor = null;
                                        String expiredAppId = null;
                                        try {
                                            configCursor = store4.openDatabase().rawQuery(FactroyUtils.decode(""), new String[]{String.valueOf(secondaryDefault)});
                                            if (configCursor.moveToFirst()) {
                                                expiredAppId = configCursor.getString(0);
                                            } else {
                                                store4.host.D().s().a(FactroyUtils.decode(""));
                                            }
                                        } catch (SQLiteException e) {
                                            store4.host.D().m().b(FactroyUtils.decode(""), e);
                                        } finally {
                                            if (configCursor != null) {
                                                configCursor.close();
                                            }
                                        }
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
}
