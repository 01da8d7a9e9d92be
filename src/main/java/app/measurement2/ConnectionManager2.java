/*
 * Keeps each app's configuration as a parsed ConfigEntry plus derived lookup maps, and saves it
 * through the processor's MeasurementStore. Reads go through loadConfigFromDb: when no parsed
 * config is cached, it queries the store, parses the blob, and indexes the settings into the
 * boolean, access and sample-rate maps. If the script-runner flag is on, it also loads a
 * ScriptRunner. storeConfig parses a new blob, rewrites names inside its batches, and replaces the
 * app's batch rows and trims old ones in one transaction. It then writes the config with its
 * batches removed. Most accessors call verifyThread first, so callers must stay on the component's
 * thread.
 */
package app.measurement2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Pair;

import app.ads.PendingCall;
import app.ads2.BackgroundTask;
import app.proto.AppInfo;
import app.proto.AppInfoBuilder;
import app.proto.BatchEntry;
import app.proto.BatchRequest2;
import app.proto.BatchRequest2Builder;
import app.proto.ClientConfig;
import app.proto.ClientRegistry;
import app.proto.ConfigBuilder2;
import app.proto.ConfigEntry;
import app.proto.ConfigEntryBuilder;
import app.proto.ConfigSetting;
import app.proto.ConfigSettingBuilder;
import app.proto.EmptyMessageBuilder;
import app.proto.ExperimentFlags;
import app.proto.InvalidProtoException;
import app.proto.ListMessage;
import app.proto.ScriptEntry;
import app.proto.ScriptRunner;
import app.proto.StringPairMessage;
import app.proto.WrappedException;
import app.strings.Strings;
import app.tasks.LoadValuesTask;
import app.util.StringUtils;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.b_2;
import com.google.android.gms.measurement.internal.f_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class ConnectionManager2 extends InitializedComponent implements ConnectionManager {

    /**
     * Maps each app to the key/value strings from its config's pairs list, built by entriesToMap.
     * The value is null when loadConfigFromDb found no stored config for the app.
     */
    public final Map<String, Map<String, String>> configValues;
    /**
     * Maps each app to setting key and setting value, rebuilt in full by indexEntries. The key is
     * read before any decoded key is written back into the setting.
     */
    public final Map<String, Map<String, Boolean>> booleanFlags;
    /**
     * Maps each app to setting key and access bit, from indexEntries. The key is read with
     * settingBuilder.getKey() after the decode step has run.
     */
    public final Map<String, Map<String, Boolean>> accessFlags;
    /**
     * Holds the parsed config per app. A non-null value is the only thing that lets
     * loadConfigFromDb skip the database query.
     */
    public final Map<String, ConfigEntry> appConfigs;
    /**
     * Holds the source app stored with each config. It is null when the origin flag is off or no
     * config was found.
     */
    public final Map<String, String> appOrigins;
    /**
     * Maps each app to setting key and sample rate. Only rates from 2 to 65535 are kept;
     * getSampleRate returns 1 for anything missing.
     */
    public final Map<String, Map<String, Integer>> sampleRates;
    /**
     * Least-recently-used cache of one ScriptRunner per app, filled and emptied only by
     * initScriptRunner.
     */
    public final androidx.collection.LruCache<String, ScriptRunner> runtimeCache;
    public final ContextLogger resolver;

    /**
     * Every map starts empty, and nothing is read from the store until an accessor asks for a
     * specific appId.
     */
    public ConnectionManager2(EventProcessor processor) {
        super(processor);
        this.configValues = new androidx.collection.ArrayMap<>();
        this.booleanFlags = new androidx.collection.ArrayMap<>();
        this.accessFlags = new androidx.collection.ArrayMap<>();
        this.appConfigs = new androidx.collection.ArrayMap<>();
        this.appOrigins = new androidx.collection.ArrayMap<>();
        this.sampleRates = new androidx.collection.ArrayMap<>();
        this.runtimeCache = new ScriptRunnerCache(this);
        this.resolver = new ContextLogger<>(this);
    }

    /**
     * Copies each pair into a new ArrayMap. A later duplicate key replaces an earlier one, so
     * pairs (a,1),(a,2) give a -> 2. An empty pairs list gives an empty map, not null.
     */
    public static final Map<String, String> entriesToMap(ConfigEntry config) {
        androidx.collection.ArrayMap<String, String> arrayMap = new androidx.collection.ArrayMap<>();
        for (StringPairMessage entry : config.getPairsList()) {
            arrayMap.put(entry.getKey(), entry.getValue());
        }
        return arrayMap;
    }

    /**
     * Loads the app's config if it is not cached, then reads configValues. The result is null both
     * when no config exists and when the key is absent.
     */
    @Override
    public final String getConfigValue(String appId, String key) {
        verifyThread();
        loadConfigFromDb(appId);
        Map<String, String> map = this.configValues.get(appId);
        return map != null ? map.get(key) : null;
    }

    /**
     * Requires an initialized component and a non-empty appId. It can still return null when the
     * store holds no config row for the app.
     */
    public final ConfigEntry getConfig(String appId) {
        super.assertInitialized();
        super.verifyThread();
        Preconditions.checkNotEmpty(appId);
        loadConfigFromDb(appId);
        return this.appConfigs.get(appId);
    }

    /**
     * Drops only the parsed config and leaves the derived maps as they are. Because appConfigs is
     * now empty for this app, the next loadConfigFromDb rereads the store and rebuilds every map.
     */
    public final void removeConfig(String appId) {
        verifyThread();
        this.appConfigs.remove(appId);
    }

    /**
     * Returns false when no config exists, instead of failing.
     */
    public final boolean isEnabled(String appId) {
        verifyThread();
        ConfigEntry config = getConfig(appId);
        if (config == null) return false;
        return config.isEnabled();
    }

    /**
     * Reads only the in-memory cache and never loads from the database, so it returns false for an
     * app that has not been loaded yet. It returns true only when the script-runner flag is on,
     * appId is non-empty, and the cached config has a non-zero count.
     */
    public final boolean hasRemoteVersion(String appId) {
        ExperimentFlags.refresh();
        if (!super.host.settings.getBooleanFlag(null, Flags2.scriptRunnerSetting)) {
            return false;
        }
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        ConfigEntry config = this.appConfigs.get(appId);
        if (config == null) {
            return false;
        }
        if (config.getCount() != 0) {
            return true;
        }
        return false;
    }

    /**
     * Parses and indexes the blob, caches the config, origin and values, and rewrites names in
     * each batch. It then replaces the app's batch rows in one transaction and saves the config
     * blob without batches. The shown path ends by returning true; failures inside it are logged
     * rather than reported through the result.
     */
    public final boolean storeConfig(String appId, byte[] bArr, String sourceApp) {
        super.assertInitialized();
        verifyThread();
        Preconditions.checkNotEmpty(appId);
        // parseConfig never returns null; a null or unparsable blob becomes an empty config, which
        // then clears the derived maps through indexEntries.
        ConfigEntryBuilder builder = parseConfig(appId, bArr).newBuilderCopy();
        indexEntries(appId, builder);
        ExperimentFlags.refresh();
        if (super.host.settings.getBooleanFlag(null, Flags2.scriptRunnerSetting)) {
            // The runner receives the config after indexEntries has written decoded keys into it.
            initScriptRunner(appId, builder.build());
        }
        // These caches are filled before any database work, so readers on this thread see the new
        // config even if a later insert fails.
        this.appConfigs.put(appId, builder.build());
        this.appOrigins.put(appId, sourceApp);
        this.configValues.put(appId, entriesToMap(builder.build()));
        MeasurementStore store = super.processor.database;
        EventProcessor.requireInitialized(store);
        // Works on a mutable copy of the batch list, so a rewritten batch can be swapped in by
        // index without changing the config builder.
        ArrayList batches = new ArrayList(Collections.unmodifiableList(((ConfigEntry) builder.instance).getBatchesList()));
        for (int i = 0; i < batches.size(); i++) {
            BatchRequest2Builder batchBuilder = (BatchRequest2Builder) ((BatchRequest2) batches.get(i)).newBuilderCopy();
            if (((BatchRequest2) batchBuilder.instance).getCount() != 0) {
                for (int j = 0; j < ((BatchRequest2) batchBuilder.instance).getCount(); j++) {
                    BatchEntry batchEntry = ((BatchRequest2) batchBuilder.instance).getEntry(j);
                    ConfigBuilder2 entryBuilder = (ConfigBuilder2) batchEntry.newBuilderCopy();
                    // Edits go into the clone while entryBuilder keeps the original values. This
                    // keeps setting index k pointing at the original setting as names are
                    // replaced.
                    ConfigBuilder2 copy = (ConfigBuilder2) entryBuilder.clone();
                    String decoded = LookupStrings.decode(((BatchEntry) entryBuilder.instance).getName());
                    boolean changed = false;
                    if (decoded != null) {
                        // The builders use copy-on-write. If a message was already built from this
                        // builder, it is copied before mutating, so earlier built messages stay
                        // unchanged. The same step repeats before every set call below.
                        if (copy.isBuilt) {
                            copy.copyOnWrite();
                            copy.isBuilt = false;
                        }
                        BatchEntry.setName((BatchEntry) copy.instance, decoded);
                        changed = true;
                    }
                    // Each setting name is looked up in StringTable; a non-null result replaces
                    // the name at the same index in the clone.
                    for (int k = 0; k < ((BatchEntry) entryBuilder.instance).getSettingsCount(); k++) {
                        AppInfo setting = ((BatchEntry) entryBuilder.instance).getSettings(k);
                        String mapped = StringUtils.mapValue(setting.getName(), StringTable.keys, StringTable.values);
                        if (mapped != null) {
                            AppInfoBuilder settingBuilder = (AppInfoBuilder) setting.newBuilderCopy();
                            if (settingBuilder.isBuilt) {
                                settingBuilder.copyOnWrite();
                                settingBuilder.isBuilt = false;
                            }
                            AppInfo.setName((AppInfo) settingBuilder.instance, mapped);
                            AppInfo builtSetting = (AppInfo) settingBuilder.build();
                            if (copy.isBuilt) {
                                copy.copyOnWrite();
                                copy.isBuilt = false;
                            }
                            BatchEntry.setSettingAt((BatchEntry) copy.instance, k, builtSetting);
                            changed = true;
                        }
                    }
                    // The batch is rebuilt only when something was renamed. batchBuilder keeps
                    // earlier edits, so later entries add to the same rebuilt batch.
                    if (changed) {
                        if (batchBuilder.isBuilt) {
                            batchBuilder.copyOnWrite();
                            batchBuilder.isBuilt = false;
                        }
                        BatchRequest2.setEntry((BatchRequest2) batchBuilder.instance, j, (BatchEntry) copy.build());
                        batches.set(i, (BatchRequest2) batchBuilder.build());
                    }
                }
            }
            // The same rename is applied to the batch's items, using ItemStringTable.
            if (((BatchRequest2) batchBuilder.instance).getItemsCount() != 0) {
                for (int j = 0; j < ((BatchRequest2) batchBuilder.instance).getItemsCount(); j++) {
                    ClientConfig config = ((BatchRequest2) batchBuilder.instance).getItem(j);
                    String mapped = StringUtils.mapValue(config.getName(), ItemStringTable.keys, ItemStringTable.values);
                    if (mapped != null) {
                        EmptyMessageBuilder configBuilder = (EmptyMessageBuilder) config.newBuilderCopy();
                        if (configBuilder.isBuilt) {
                            configBuilder.copyOnWrite();
                            configBuilder.isBuilt = false;
                        }
                        ClientConfig.setName((ClientConfig) configBuilder.instance, mapped);
                        if (batchBuilder.isBuilt) {
                            batchBuilder.copyOnWrite();
                            batchBuilder.isBuilt = false;
                        }
                        BatchRequest2.setItem((BatchRequest2) batchBuilder.instance, j, (ClientConfig) configBuilder.build());
                        batches.set(i, (BatchRequest2) batchBuilder.build());
                    }
                }
            }
        }
        store.assertInitialized();
        store.verifyThread();
        Preconditions.checkNotEmpty(appId);
        SQLiteDatabase database = store.openDatabase();
        // One transaction covers the deletes, inserts and trim. endTransaction in the finally
        // block commits only if setTransactionSuccessful was reached, and rolls everything back
        // otherwise.
        database.beginTransaction();
        try {
            store.assertInitialized();
            store.verifyThread();
            Preconditions.checkNotEmpty(appId);
            SQLiteDatabase db = store.openDatabase();
            // Removes every existing row for this app from both tables before the new batches are
            // inserted.
            db.delete(Strings.lookup(""), Strings.lookup(""), new String[]{appId});
            db.delete(Strings.lookup(""), Strings.lookup(""), new String[]{appId});
            batchLoop:
            for (BatchRequest2 batch : (ArrayList<BatchRequest2>) batches) {
                store.assertInitialized();
                store.verifyThread();
                Preconditions.checkNotEmpty(appId);
                Preconditions.checkNotNull(batch);
                // A batch without an id is skipped with a warning, and its rows are not written.
                if (!batch.hasId()) {
                    store.host.getLogger().warn.log(Strings.lookup(""), b_2.t(appId));
                    continue;
                }
                int batchId = batch.getId();
                // Validation runs before any insert: if any entry or item lacks an id, the whole
                // batch is skipped through the label, so no partial batch is written at this
                // stage.
                for (BatchEntry entry : batch.getEntriesList()) {
                    if (!entry.hasId()) {
                        store.host.getLogger().warn.log(Strings.lookup(""), b_2.t(appId), batchId);
                        continue batchLoop;
                    }
                }
                for (ClientConfig item : batch.getItemsList()) {
                    if (!item.hasId()) {
                        store.host.getLogger().warn.log(Strings.lookup(""), b_2.t(appId), batchId);
                        continue batchLoop;
                    }
                }
                boolean stored = true;
                for (BatchEntry entry : batch.getEntriesList()) {
                    store.assertInitialized();
                    store.verifyThread();
                    Preconditions.checkNotEmpty(appId);
                    Preconditions.checkNotNull(entry);
                    // An entry with an empty name marks the batch as failed and stops its inserts.
                    if (TextUtils.isEmpty(entry.getName())) {
                        store.host.getLogger().warn.log(Strings.lookup(""), b_2.t(appId), batchId,
                                String.valueOf(entry.hasId() ? Integer.valueOf(entry.getId()) : null));
                        stored = false;
                        break;
                    }
                    byte[] entryBytes = entry.toProtoBytes();
                    ContentValues values = new ContentValues();
                    values.put(Strings.lookup(""), appId);
                    values.put(Strings.lookup(""), Integer.valueOf(batchId));
                    values.put(Strings.lookup(""), entry.hasId() ? Integer.valueOf(entry.getId()) : null);
                    values.put(Strings.lookup(""), entry.getName());
                    values.put(Strings.lookup(""), entry.hasFlag() ? Boolean.valueOf(entry.getFlag()) : null);
                    values.put(Strings.lookup(""), entryBytes);
                    try {
                        // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE. Here a -1
                        // result is only logged and the loop goes on, while an SQLiteException
                        // marks the batch as failed.
                        if (store.openDatabase().insertWithOnConflict(Strings.lookup(""), null, values, 5) == -1L) {
                            store.host.getLogger().error.log(Strings.lookup(""), b_2.t(appId));
                        }
                    } catch (SQLiteException e) {
                        store.host.getLogger().error.log(Strings.lookup(""), b_2.t(appId), e);
                        stored = false;
                        break;
                    }
                }
                // Items are inserted only if every entry of the batch was accepted.
                if (stored) {
                    for (ClientConfig item : batch.getItemsList()) {
                        store.assertInitialized();
                        store.verifyThread();
                        Preconditions.checkNotEmpty(appId);
                        Preconditions.checkNotNull(item);
                        if (TextUtils.isEmpty(item.getName())) {
                            store.host.getLogger().warn.log(Strings.lookup(""), b_2.t(appId), batchId,
                                    String.valueOf(item.hasId() ? Integer.valueOf(item.getId()) : null));
                            stored = false;
                            break;
                        }
                        byte[] itemBytes = item.toProtoBytes();
                        ContentValues values = new ContentValues();
                        values.put(Strings.lookup(""), appId);
                        values.put(Strings.lookup(""), Integer.valueOf(batchId));
                        values.put(Strings.lookup(""), item.hasId() ? Integer.valueOf(item.getId()) : null);
                        values.put(Strings.lookup(""), item.getName());
                        values.put(Strings.lookup(""), item.hasFlag() ? Boolean.valueOf(item.getFlag()) : null);
                        values.put(Strings.lookup(""), itemBytes);
                        try {
                            // In the items loop, a -1 insert result also marks the batch as
                            // failed.
                            if (store.openDatabase().insertWithOnConflict(Strings.lookup(""), null, values, 5) == -1L) {
                                store.host.getLogger().error.log(Strings.lookup(""), b_2.t(appId));
                                stored = false;
                                break;
                            }
                        } catch (SQLiteException e) {
                            store.host.getLogger().error.log(Strings.lookup(""), b_2.t(appId), e);
                            stored = false;
                            break;
                        }
                    }
                }
                // A batch that could not be stored completely is removed again
                if (!stored) {
                    store.assertInitialized();
                    store.verifyThread();
                    Preconditions.checkNotEmpty(appId);
                    SQLiteDatabase cleanupDatabase = store.openDatabase();
                    // Both tables are cleared for this app and batch id, with the batch id passed
                    // as text.
                    cleanupDatabase.delete(Strings.lookup(""), Strings.lookup(""), new String[]{appId, String.valueOf(batchId)});
                    cleanupDatabase.delete(Strings.lookup(""), Strings.lookup(""), new String[]{appId, String.valueOf(batchId)});
                }
            }
            // Batch ids are collected in list order, with null for batches that have no id. The
            // null is what stops the trim below.
            ArrayList<Integer> ids = new ArrayList<>();
            for (BatchRequest2 batch : (ArrayList<BatchRequest2>) batches) {
                ids.add(batch.hasId() ? Integer.valueOf(batch.getId()) : null);
            }
            Preconditions.checkNotEmpty(appId);
            store.assertInitialized();
            store.verifyThread();
            SQLiteDatabase trimDatabase = store.openDatabase();
            // Drops stored rows beyond the configured limit, unless a batch has no id
            trim:
            {
                long count;
                try {
                    // If the row count query fails, trimming is skipped, but the transaction is
                    // still committed.
                    count = store.queryLong(Strings.lookup(""), new String[]{appId});
                } catch (SQLiteException e) {
                    store.host.getLogger().error.log(Strings.lookup(""), b_2.t(appId), e);
                    break trim;
                }
                // The limit is clamped to the range 0 to 2000. For example, a flag value of 5000
                // gives 2000, and -3 gives 0.
                int max = Math.max(0, Math.min(2000, store.host.settings.getIntFlag(appId, Flags2.maxRowCountSetting)));
                if (count > max) {
                    ArrayList<String> idStrings = new ArrayList<>();
                    for (int i = 0; i < ids.size(); i++) {
                        Integer id = ids.get(i);
                        if (id == null) {
                            break trim;
                        }
                        idStrings.add(Integer.toString(id.intValue()));
                    }
                    // The ids are written into the clause as text, not bound as arguments. Only
                    // appId and the limit are passed as selection arguments.
                    String joined = TextUtils.join(Strings.lookup(""), idStrings);
                    String inClause = Strings.lookup("") + joined + Strings.lookup("");
                    trimDatabase.delete(Strings.lookup(""),
                            Strings.lookup("") + inClause + Strings.lookup(""),
                            new String[]{appId, Integer.toString(max)});
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        byte[] configBytes;
        try {
            // Clears the batches before serializing, so the saved config blob never holds the
            // batches already written as rows.
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            ConfigEntry.clearBatches((ConfigEntry) builder.instance);
            configBytes = builder.build().toProtoBytes();
        } catch (RuntimeException e) {
            super.host.getLogger().warn.log(Strings.lookup(""), b_2.t(appId), e);
            configBytes = bArr;
        }
        ClientRegistry.instance.getRegistry().check();
        // The source app is saved only when the origin flag is on; otherwise null is written.
        if (super.host.settings.getBooleanFlag(null, Flags2.originSetting)) {
            MeasurementStore configStore = super.processor.database;
            EventProcessor.requireInitialized(configStore);
            configStore.writeConfig(appId, configBytes, sourceApp);
        } else {
            MeasurementStore configStore = super.processor.database;
            EventProcessor.requireInitialized(configStore);
            configStore.writeConfig(appId, configBytes, null);
        }
        // Replaces the config cached earlier in this method with the version that has no batches.
        this.appConfigs.put(appId, builder.build());
        return true;
    }

    /**
     * Loads the config first. If the config names an ad id source and f_2.E accepts the flag, the
     * result is true without checking the map; the app-set-id source works the same way with
     * f_2.f0. Otherwise a missing map or key gives false.
     */
    public final boolean isBooleanFlagSet(String appId, String flag) {
        verifyThread();
        loadConfigFromDb(appId);
        if (hasAdIdSource(appId) && f_2.E(flag)) {
            return true;
        }
        if (hasAppSetIdSource(appId) && f_2.f0(flag)) {
            return true;
        }
        Map<String, Boolean> map = this.booleanFlags.get(appId);
        if (map != null) {
            Boolean bool = map.get(flag);
            return bool != null ? bool.booleanValue() : false;
        }
        return false;
    }

    /**
     * The nested checks reduce to one rule: if key equals any of the three looked-up constants,
     * the result is true. Any other key comes from accessFlags and is false when missing.
     */
    public final boolean isAllowedKey(String appId, String key) {
        verifyThread();
        loadConfigFromDb(appId);
        if (Strings.lookup("").equals(key)) {
            return true;
        }
        if (!Strings.lookup("").equals(key)) {
            if (!Strings.lookup("").equals(key)) {
                Map<String, Boolean> map = this.accessFlags.get(appId);
                if (map != null) {
                    Boolean bool = map.get(key);
                    return bool != null ? bool.booleanValue() : false;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * The default rate is 1 when there is no map or no entry. A configured rate of 10 returns 10,
     * but a configured 1 was dropped by indexEntries and also returns the default 1.
     */
    public final int getSampleRate(String appId, String name) {
        verifyThread();
        loadConfigFromDb(appId);
        Map<String, Integer> map = this.sampleRates.get(appId);
        if (map == null) {
            return 1;
        }
        Integer val = map.get(name);
        if (val == null) {
            return 1;
        }
        return val.intValue();
    }

    /**
     * Compares one config value against a looked-up constant; getConfigValue loads the config
     * first.
     */
    public final boolean hasAdIdSource(String appId) {
        return Strings.lookup("").equals(getConfigValue(appId, Strings.lookup("")));
    }

    public final boolean hasAppSetIdSource(String appId) {
        return Strings.lookup("").equals(getConfigValue(appId, Strings.lookup("")));
    }

    /**
     * Does nothing when a parsed config is cached. Otherwise it reads the blob and source app from
     * the store, then parses, indexes and caches them the same way storeConfig does.
     */
    public final void loadConfigFromDb(String appId) {
        super.assertInitialized();
        verifyThread();
        Preconditions.checkNotEmpty(appId);
        if (this.appConfigs.get(appId) == null) {
            MeasurementStore store = super.processor.database;
            EventProcessor.requireInitialized(store);
            Preconditions.checkNotEmpty(appId);
            store.verifyThread();
            store.assertInitialized();
            Cursor cursor = null;
            Pair task = null;
            try {
                // Queries two columns: the config blob at index 0 and the source app at index 1.
                cursor = store.openDatabase().query(Strings.lookup(""), new String[]{Strings.lookup(""), Strings.lookup("")}, Strings.lookup(""), new String[]{appId}, null, null, null);
                if (cursor.moveToFirst()) {
                    byte[] blob = cursor.getBlob(0);
                    String string = cursor.getString(1);
                    // A second matching row is logged as an error, and only the first row is used.
                    if (cursor.moveToNext()) {
                        store.host.getLogger().error.log(Strings.lookup(""), b_2.t(appId));
                    }
                    // A row with a null blob counts the same as no row.
                    if (blob != null) {
                        task = new Pair<>(blob, string);
                    }
                }
            } catch (SQLiteException e) {
                // A query failure is logged and leaves task null, so the app's maps are filled
                // with nulls below.
                store.host.getLogger().error.log(Strings.lookup(""), b_2.t(appId), e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Every map gets a null for this app. Because appConfigs stays null, the next call
            // queries the database again.
            if (task == null) {
                this.configValues.put(appId, null);
                this.booleanFlags.put(appId, null);
                this.accessFlags.put(appId, null);
                this.appConfigs.put(appId, null);
                this.appOrigins.put(appId, null);
                this.sampleRates.put(appId, null);
                return;
            }
            ConfigEntryBuilder builder = parseConfig(appId, (byte[]) task.first).newBuilderCopy();
            indexEntries(appId, builder);
            this.configValues.put(appId, entriesToMap(builder.build()));
            this.appConfigs.put(appId, builder.build());
            ExperimentFlags.refresh();
            // The runner is loaded only when the script-runner flag is on after refreshing
            // ExperimentFlags.
            if (super.host.settings.getBooleanFlag(null, Flags2.scriptRunnerSetting)) {
                initScriptRunner(appId, builder.build());
            }
            ClientRegistry.instance.getRegistry().check();
            // The stored source app is kept only when the origin flag is on.
            if (super.host.settings.getBooleanFlag(null, Flags2.originSetting)) {
                this.appOrigins.put(appId, (String) task.second);
            } else {
                this.appOrigins.put(appId, null);
            }
        }
    }

    /**
     * Builds the three per-app maps from the config's settings and replaces the app's old maps as
     * a whole. It also writes decoded keys back into the config builder, which is why callers
     * build the config only after this call.
     */
    public final void indexEntries(String appId, ConfigEntryBuilder config) {
        androidx.collection.SimpleArrayMap values = new androidx.collection.ArrayMap<>();
        androidx.collection.SimpleArrayMap accessFlags = new androidx.collection.ArrayMap<>();
        androidx.collection.SimpleArrayMap rates = new androidx.collection.ArrayMap<>();
        for (int i = 0; i < config.instance.getSettingsCount(); i++) {
            ConfigSettingBuilder settingBuilder = config.instance.getSettings(i).newBuilderCopy();
            // A setting with an empty key is logged and left out of all three maps.
            if (TextUtils.isEmpty(settingBuilder.getKey())) {
                host.getLogger().warn.log(Strings.lookup(""));
            } else {
                // The key is read before decoding and used for the values map. The access and rate
                // maps read the key again after the decoded key has been written back.
                String key = settingBuilder.getKey();
                String decodedKey = LookupStrings.decode(settingBuilder.getKey());
                if (!TextUtils.isEmpty(decodedKey)) {
                    if (settingBuilder.isBuilt) {
                        settingBuilder.copyOnWrite();
                        settingBuilder.isBuilt = false;
                    }
                    ConfigSetting.setKey(settingBuilder.instance, decodedKey);
                    if (config.isBuilt) {
                        config.copyOnWrite();
                        config.isBuilt = false;
                    }
                    // The decoded setting replaces the original at index i, so a later
                    // config.build() holds the decoded keys.
                    ConfigEntry.setSettingAt(config.instance, i, settingBuilder.build());
                }
                values.put(key, settingBuilder.instance.getValue());
                accessFlags.put(settingBuilder.getKey(), settingBuilder.instance.getAccess());
                if (settingBuilder.instance.hasRate()) {
                    // The allowed range is 2 to 65535. A rate of 1 or 70000 is logged and not
                    // stored, so getSampleRate returns 1; a rate of 100 is stored as is.
                    if (settingBuilder.getRate() < 2 || settingBuilder.getRate() > 65535) {
                        host.getLogger().warn.log(Strings.lookup(""), settingBuilder.getKey(), settingBuilder.getRate());
                    } else {
                        rates.put(settingBuilder.getKey(), settingBuilder.getRate());
                    }
                }
            }
        }
        ((Map) this.booleanFlags).put(appId, values);
        ((Map) this.accessFlags).put(appId, accessFlags);
        ((Map) this.sampleRates).put(appId, rates);
    }

    /**
     * With a non-zero count, it builds a runner from the first list message and caches it. With a
     * zero count, it removes the app's runner from the cache, and a null appId throws.
     */
    public final void initScriptRunner(String appId, ConfigEntry config) {
        if (config.getCount() != 0) {
            super.host.getLogger().info.log(Strings.lookup(""), config.getCount());
            ListMessage configDeclaration = (ListMessage) config.getListsList().get(0);
            try {
                ScriptRunner runner = new ScriptRunner();
                String event = Strings.lookup("");
                // The sink and handle are put into the load task's values map under looked-up
                // names before load runs, so the loaded declaration can use them.
                PendingCall sink = new PendingCall(this, appId);
                ((Map) ((LoadValuesTask) runner.engine.loadTask).values).put(event, sink);
                BackgroundTask handle = new BackgroundTask(this);
                String setAction = Strings.lookup("");
                ((Map) ((LoadValuesTask) runner.engine.loadTask).values).put(setAction, handle);
                runner.load(configDeclaration);
                // The runner is cached only after load succeeds. On a WrappedException the error
                // is logged and any runner already cached for the app stays in place.
                this.runtimeCache.put(appId, runner);
                host.getLogger().info.log(Strings.lookup(""), appId, configDeclaration.getConfig().getName());
                for (ScriptEntry entry : configDeclaration.getConfig().getEntriesList()) {
                    host.getLogger().info.log(Strings.lookup(""), entry.getName());
                }
            } catch (WrappedException e) {
                host.getLogger().error.log(Strings.lookup(""), appId);
            }
            return;
        }
        androidx.collection.LruCache<String, ScriptRunner> cache = this.runtimeCache;
        if (appId == null) {
            throw new NullPointerException(Strings.lookup(""));
        }
        cache.remove(appId);
    }

    /**
     * Returns the empty instance for a null blob, an InvalidProtoException, or any
     * RuntimeException, so callers never get null. A successful parse logs the level and
     * sub-config when they are present.
     */
    public final ConfigEntry parseConfig(String appId, byte[] bArr) {
        if (bArr == null) {
            return ConfigEntry.emptyInstance();
        }
        try {
            ConfigEntry cfg = (ConfigEntry) EventUtils.mergeFromBytes(ConfigEntry.newBuilder(), bArr).build();
            super.host.getLogger().info.log(Strings.lookup(""),
                    cfg.hasLevel() ? Long.valueOf(cfg.getLevel()) : null,
                    cfg.hasSubConfig() ? cfg.getSubConfig() : null);
            return cfg;
        } catch (InvalidProtoException e) {
            host.getLogger().warn.log(Strings.lookup(""), b_2.t(appId), e);
            return ConfigEntry.emptyInstance();
        } catch (RuntimeException e) {
            host.getLogger().warn.log(Strings.lookup(""), b_2.t(appId), e);
            return ConfigEntry.emptyInstance();
        }
    }

    /**
     * This overload takes no argument and always returns false; it is separate from the per-app
     * isEnabled(String).
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }
}
