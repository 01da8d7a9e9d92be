/*
 * Keeps the active SettingsData in an atomic reference and replaces it with data from the disk
 * cache or from a network fetch; the constructor seeds it with built-in defaults. loadSettings
 * uses a fresh cache only when the fetch id stored in shared preferences matches the request's.
 * Otherwise it serves expired cached data and schedules ConfigSaveContinuation, which fetches,
 * writes the cache, records the fetch id and updates both references. listenersRef holds a
 * completion source that is completed with each new AppData, so waiting callers receive it.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import app.time.Clock;
import app.ads2.RemoteConfigParser;
import app.common.ConnectionManager;
import app.common.Scheduler;
import app.loading.LoadValuesTask;
import app.logging.AppLogger;
import app.remote.SettingsFetcher;
import app.session.SessionSettings;
import app.settings.AppData;
import app.settings.FeatureFlags;
import app.settings.SettingsData;
import app.settings.SettingsRequest;
import app.text.Strings;
import app.util.StringBuilders;

import app.tasks.Task;
import app.tasks.TaskCompletionSource;
import app.tasks.Tasks;

/**
 * Holds the current settings and loads them from the on-disk cache.
 */
public class ConfigManager implements SettingsProvider {
    public static final String PREFS_KEY_FETCH_ID =
            Strings.decode("");
    public static final String CACHE_KEY = Strings.decode("");
    /**
     * Read by getCurrentConfig and replaced by loadSettings and ConfigSaveContinuation; being
     * atomic, readers on other threads always see a whole SettingsData.
     */
    public final AtomicReference<SettingsData> settingsRef = new AtomicReference<>();
    /**
     * Starts as an uncompleted source; after a successful fetch ConfigSaveContinuation swaps in a
     * new source that is already completed.
     */
    public final AtomicReference<TaskCompletionSource<AppData>> listenersRef = new AtomicReference<>(new TaskCompletionSource<>());
    public final Context context;
    public final SettingsRequest clientInfo;
    public final Scheduler scheduler;
    public final Clock clock;
    public final ConfigCacheReader cacheReader;
    public final LoadValuesTask parser;
    public final SettingsFetcher storage;

    public ConfigManager(
            Context context,
            SettingsRequest clientInfo,
            Clock clock,
            LoadValuesTask parser,
            ConfigCacheReader configFileReader,
            SettingsFetcher storage,
            Scheduler scheduler) {
        this.context = context;
        this.clientInfo = clientInfo;
        this.clock = clock;
        this.parser = parser;
        this.cacheReader = configFileReader;
        this.storage = storage;
        this.scheduler = scheduler;

        // Seeding defaults here gives getCurrentConfig a value before any load finishes.
        SettingsData configSettings = initialConfig(clock);
        settingsRef.set(configSettings);
    }

    /**
     * Loads the settings cached on disk, or returns null when they are missing, invalid or expired.
     */
    public final SettingsData fetchConfig(QueuedEvent fetchType) {
        SettingsData result = null;
        try {
            if (QueuedEvent.SKIP_CACHE.equals(fetchType)) {
                return null;
            }
            JSONObject cachedSettings = cacheReader.readCachedJson();
            if (cachedSettings == null) {
                AppLogger.instance.debug(Strings.decode(""));
                return null;
            }

            // Parse the json config
            SettingsData loadedSettings = parser.parse(cachedSettings);
            if (loadedSettings == null) {
                AppLogger logger = AppLogger.instance;
                String message = Strings.decode("");
                if (logger.isLoggable(6)) {
                    Log.e(logger.tag, message, null);
                }
                return null;
            }

            logConfig(cachedSettings,
                    Strings.decode(""));

            // Expired settings are only used when the fetch type ignores expiration
            boolean cacheExpired = loadedSettings.expiresAtMillis < System.currentTimeMillis();
            if (!QueuedEvent.IGNORE_EXPIRATION.equals(fetchType)
                    && cacheExpired) {
                AppLogger.instance.verbose(Strings.decode(""));
                return null;
            }

            result = loadedSettings;
            AppLogger.instance.verbose(Strings.decode(""));
            return loadedSettings;
        } catch (Exception e) {
            AppLogger logger = AppLogger.instance;
            String message = Strings.decode("");
            if (logger.isLoggable(6)) {
                Log.e(logger.tag, message, e);
            }
        }
        return result;
    }

    @Override
    public SettingsData getCurrentConfig() {
        return settingsRef.get();
    }


    private SettingsData initialConfig(Clock clock) {
        AppData abtConfig = null;

        // The object is empty, so every opt lookup on it falls back to its default; logLevel
        // becomes 8.
        JSONObject abt = new JSONObject();
        int logLevel = abt.optInt(
                Strings.decode(""),
                8);
        SessionSettings loggingSettings = new SessionSettings(logLevel,  4, 4);
        FeatureFlags cacheSettings = RemoteConfigParser.parseCacheFlags(abt);
        // The final SettingsData arguments, 0 and 3600, match JsonConfigParser's defaults for a
        // missing mode and a missing cache duration.
        long cacheTime = 3600L;
        cacheTime = RemoteConfigParser.computeExpiry(clock, cacheTime, abt);

        // provide defaults
        return new SettingsData(
                cacheTime,
                abtConfig,
                loggingSettings,
                cacheSettings,
                0,
                3600);
    }

    /**
     * Loads the cached settings while they are fresh and belong to this build's fetch id; else takes the
     * expired ones for now, fetches the settings on the executor and saves them (ConfigSaveContinuation).
     */
    public Task<Void> loadSettings(QueuedEvent cacheBehavior, Executor executor) {
        SharedPreferences prefs = ConnectionManager.getSharedPrefs(context);
        // A missing stored id reads as an empty string; only an exact match lets a fresh cache
        // satisfy the load without a fetch.
        if (clientInfo.fetchId.equals(prefs.getString(PREFS_KEY_FETCH_ID, ""))) {
            SettingsData cached = fetchConfig(cacheBehavior);
            if (cached != null) {
                settingsRef.set(cached);
                listenersRef.get().trySetResult(cached.appData);
                return Tasks.forResult(null);
            }
        }
        // Reached on an id mismatch or a cache miss: the file is read again, and expired data, if
        // it parses, is served until the fetch finishes.
        SettingsData expired = fetchConfig(QueuedEvent.IGNORE_EXPIRATION);
        if (expired != null) {
            settingsRef.set(expired);
            listenersRef.get().trySetResult(expired.appData);
        }
        // The fetch-and-save step runs on the given executor after an already-completed task, so
        // this method returns without waiting for the network.
        return Tasks.forResult((Void) null).onSuccessTask(executor, new ConfigSaveContinuation(this));
    }

    public final void logConfig(JSONObject obj, String type) {
        AppLogger.instance.debug(
                StringBuilders.newStringBuilder(type).append(obj.toString()).toString());
    }
}
