/*
 * Writes one MediaEvent row into a SQLite database unless the recorder's state is disabled. It
 * fills a MediaEvent builder from the pending items, the recorder's settings, timing values read
 * under their locks, and the given session and key params, then serializes it. The bytes are
 * inserted with a timestamp, and then one or two formatted SQL statements run. It returns null in
 * every case.
 */
package app.ads;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.internal.ads.m_2;

import java.util.ArrayList;

import app.ads.StringDecoder;
import ads.signals.ServiceContainer;

public final class SignalWriterTask implements ThrowingFunction {
    public final Limit config;
    /**
     * Recorded in the event as the forced state; when false, one more SQL statement runs after the
     * insert.
     */
    public final boolean force;
    /**
     * Items copied into the event with addAllItems.
     */
    public final ArrayList pending;
    public final KeyParams writer;
    public final com.google.android.gms.internal.ads.p_2 session;

    @Override
    public final Object writeRecord(Object obj) {
        Limit limit = this.config;
        boolean isForced = this.force;
        ArrayList arrayList = this.pending;
        KeyParams keyParams = this.writer;
        com.google.android.gms.internal.ads.p_2 currentSession = this.session;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // When the recorder's state is disabled, nothing is built or written.
        if (!((SignalRecorder) limit.value).state.isDisabled()) {
            SignalRecorder recorder = (SignalRecorder) limit.value;
            MessageBuilder2 newBuilder = MediaEvent.newBuilder();
            // Each setter is preceded by this check, so a builder that has already produced a
            // message gets its own instance before it is changed. Once the first check clears
            // isBuilt, the later ones do nothing until build.
            if (newBuilder.isBuilt) {
                newBuilder.ensureOwnInstance();
                newBuilder.isBuilt = false;
            }
            MediaEvent.addAllItems((MediaEvent) newBuilder.instance, arrayList);
            ContentResolver contentResolver = recorder.context.getContentResolver();
            ServiceContainer serviceContainer = ServiceContainer.INSTANCE;
            // A nonzero global setting maps to toState(true) and zero maps to toState(false); the
            // system setting below is handled the same way.
            m_2 globalSettingState = SignalRecorder.toState(serviceContainer.networkMonitor.getGlobalSetting(contentResolver) != 0);
            if (newBuilder.isBuilt) {
                newBuilder.ensureOwnInstance();
                newBuilder.isBuilt = false;
            }
            MediaEvent.setGlobalSettingState((MediaEvent) newBuilder.instance, globalSettingState);
            m_2 networkState = serviceContainer.networkMonitor.checkNetworkState(recorder.context, recorder.adConfig);
            if (newBuilder.isBuilt) {
                newBuilder.ensureOwnInstance();
                newBuilder.isBuilt = false;
            }
            MediaEvent.setNetworkState((MediaEvent) newBuilder.instance, networkState);
            SettingsProvider settingsProvider = recorder.settingsProvider;
            long startTime;
            // startTime, endTime and count are each read under their own lock; endTime also holds
            // the provider's monitor, nested outside endTimeLock.
            synchronized (settingsProvider.startTimeLock) {
                startTime = settingsProvider.startTime;
            }
            if (newBuilder.isBuilt) {
                newBuilder.ensureOwnInstance();
                newBuilder.isBuilt = false;
            }
            MediaEvent.setStartTime((MediaEvent) newBuilder.instance, startTime);
            SettingsProvider settingsProvider2 = recorder.settingsProvider;
            long endTime;
            synchronized (settingsProvider2) {
                synchronized (settingsProvider2.endTimeLock) {
                    endTime = settingsProvider2.endTime;
                }
            }
            if (newBuilder.isBuilt) {
                newBuilder.ensureOwnInstance();
                newBuilder.isBuilt = false;
            }
            MediaEvent.setEndTime((MediaEvent) newBuilder.instance, endTime);
            SettingsProvider settingsProvider3 = recorder.settingsProvider;
            int count;
            synchronized (settingsProvider3.countLock) {
                count = settingsProvider3.count;
            }
            if (newBuilder.isBuilt) {
                newBuilder.ensureOwnInstance();
                newBuilder.isBuilt = false;
            }
            MediaEvent.setCount((MediaEvent) newBuilder.instance, count);
            if (newBuilder.isBuilt) {
                newBuilder.ensureOwnInstance();
                newBuilder.isBuilt = false;
            }
            MediaEvent.setSession((MediaEvent) newBuilder.instance, currentSession);
            if (newBuilder.isBuilt) {
                newBuilder.ensureOwnInstance();
                newBuilder.isBuilt = false;
            }
            MediaEvent.setKeyParams((MediaEvent) newBuilder.instance, keyParams);
            m_2 connectionState = recorder.connectionState;
            if (newBuilder.isBuilt) {
                newBuilder.ensureOwnInstance();
                newBuilder.isBuilt = false;
            }
            MediaEvent.setConnectionState((MediaEvent) newBuilder.instance, connectionState);
            // The force flag goes through the same toState mapping as the settings.
            m_2 forcedState = SignalRecorder.toState(isForced);
            if (newBuilder.isBuilt) {
                newBuilder.ensureOwnInstance();
                newBuilder.isBuilt = false;
            }
            MediaEvent.setForced((MediaEvent) newBuilder.instance, forcedState);
            // The event timestamp and the row's time column come from two separate
            // currentTimeMillis calls.
            long timestamp = serviceContainer.idProvider.currentTimeMillis();
            if (newBuilder.isBuilt) {
                newBuilder.ensureOwnInstance();
                newBuilder.isBuilt = false;
            }
            MediaEvent.setTimestamp((MediaEvent) newBuilder.instance, timestamp);
            ContentResolver contentResolver2 = recorder.context.getContentResolver();
            m_2 systemSettingState = SignalRecorder.toState(serviceContainer.networkMonitor.getSystemSetting(contentResolver2) != 0);
            if (newBuilder.isBuilt) {
                newBuilder.ensureOwnInstance();
                newBuilder.isBuilt = false;
            }
            MediaEvent.setSystemSettingState((MediaEvent) newBuilder.instance, systemSettingState);
            // build runs only after every setter, and its serialized bytes become the row payload.
            byte[] bytes = ((MediaEvent) newBuilder.build()).toByteArray();
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.decode(""), Long.valueOf(serviceContainer.idProvider.currentTimeMillis()));
            contentValues.put(StringDecoder.decode(""), bytes);
            // The row holds the current time and the serialized bytes; null is passed as the
            // nullColumnHack.
            database.insert(StringDecoder.decode(""), null, contentValues);
            Object[] args = {StringDecoder.decode("")};
            String statement = StringDecoder.decode("");
            // The same format string is applied to one decoded argument, and for unforced writes
            // also to a second one.
            database.execSQL(String.format(statement, args));
            if (!isForced) database.execSQL(String.format(statement, StringDecoder.decode("")));
        }
        return null;
    }

    public SignalWriterTask(Limit config, boolean force, ArrayList pending, KeyParams keyParams, com.google.android.gms.internal.ads.p_2 session) {
        this.config = config;
        this.force = force;
        this.pending = pending;
        this.writer = keyParams;
        this.session = session;
    }
}
