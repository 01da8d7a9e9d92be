/*
 * Runs the network half of ConfigManager.loadSettings as a task continuation. It fetches settings
 * through the manager's fetcher, parses them with the manager's parser, writes the JSON to the
 * file ConfigCacheReader reads, and records the client's fetch id so later loads accept that
 * cache. It then publishes the parsed SettingsData and AppData through the manager's two atomic
 * references. An IOException during the fetch leaves all of this unchanged; either way an
 * already-completed task is returned.
 */
package app.config;

import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.ConnectionManager;
import app.logging.AppLogger;
import app.remote.DefaultSettingsFetcher;
import app.remote.SettingsFetcher;
import app.settings.AppData;
import app.settings.SettingsData;
import app.settings.SettingsRequest;
import app.storage.FileStore;
import app.text.Strings;

import net.rentarex.HttpRequest;

import app.tasks.ResultContinuation;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;
import app.tasks.Tasks;

public class ConfigSaveContinuation implements ResultContinuation<Void, Void> {
    public final ConfigManager manager;

    public ConfigSaveContinuation(ConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public Task<Void> then(Void unused) throws JSONException {
        ConfigManager configManager = manager;
        SettingsFetcher storage = configManager.storage;
        SettingsRequest clientInfo = configManager.clientInfo;
        // The cast means the manager must hold a DefaultSettingsFetcher, or a ClassCastException
        // is thrown here.
        DefaultSettingsFetcher fetcher = (DefaultSettingsFetcher) storage;
        FileWriter fileWriter = null;
        JSONObject settings;
        try {
            Map map = fetcher.buildQueryParams(clientInfo);
            HttpRequest request = fetcher.createRequest(map);
            fetcher.applyHeaders(request, clientInfo);
            fetcher.logger.debug(Strings.decode("") + fetcher.url);
            fetcher.logger.verbose(Strings.decode("") + map);
            settings = fetcher.handleResponse(request.execute());
        } catch (IOException e) {
            AppLogger logger = fetcher.logger;
            String message = Strings.decode("");
            if (logger.isLoggable(6)) {
                Log.e(logger.tag, message, e);
            }
            settings = null;
        }

        if (settings != null) {
            SettingsData settingsData = manager.parser.parse(settings);
            ConfigCacheReader configFileReader = manager.cacheReader;
            long expiresAt = settingsData.expiresAtMillis;
            AppLogger.instance.verbose(Strings.decode(""));
            try {
                // Store config settings in a json file
                settings.put(Strings.decode(""), expiresAt);
                File cacheFile = new File(new FileStore(configFileReader.context).getDirectory(),
                        ConfigCacheReader.CACHE_FILE_NAME);
                fileWriter = new FileWriter(cacheFile);
                fileWriter.write(settings.toString());
                fileWriter.flush();
            } catch (Exception e) {
                AppLogger logger = AppLogger.instance;
                String message = Strings.decode("");
                if (logger.isLoggable(6)) {
                    Log.e(logger.tag, message, e);
                }
            } finally {
                ConnectionManager.closeOrLog(fileWriter, Strings.decode(""));
            }

            manager.logConfig(settings, Strings.decode(""));
            ConfigManager configManager2 = manager;
            String str = configManager2.clientInfo.fetchId;
            SharedPreferences h = ConnectionManager.getSharedPrefs(configManager2.context);
            SharedPreferences.Editor lastFetchIdEditor = h.edit();
            lastFetchIdEditor.putString(ConfigManager.PREFS_KEY_FETCH_ID, str);
            // apply() saves asynchronously; the next loadSettings compares against this id to
            // decide whether the file just written may be used.
            lastFetchIdEditor.apply();
            manager.settingsRef.set(settingsData);
            // Completes the source that waiting callers already hold, then replaces it with a new,
            // already completed one. Code that reads listenersRef afterwards therefore gets this
            // AppData even if the old source held an earlier one.
            manager.listenersRef.get().trySetResult(settingsData.appData);
            TaskCompletionSource<AppData> taskCompletionSource = new TaskCompletionSource<>();
            taskCompletionSource.trySetResult(settingsData.appData);
            manager.listenersRef.set(taskCompletionSource);
        }
        return Tasks.forResult(null);
    }
}
