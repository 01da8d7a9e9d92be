/*
 * Reads the settings cache file, named by CACHE_FILE_NAME inside the FileStore directory, and
 * parses its whole content as one JSONObject. A missing file gives null after a verbose log, and
 * any exception while opening, reading or parsing also gives null, so callers treat null as "no
 * usable cache". The stream is closed in the finally block on every path, even when it was never
 * opened.
 */
package app.config;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;

import org.json.JSONObject;

import app.common.ConnectionManager;
import app.logging.AppLogger;
import app.storage.FileStore;
import app.text.Strings;

public class ConfigCacheReader {
    public static final String CACHE_FILE_NAME =
            Strings.decode("");
    public final Context context;

    public ConfigCacheReader(Context context) {
        this.context = context;

    }

    /**
     * Reads config cache file into a JSONObject
     */
    public JSONObject readCachedJson() {
        AppLogger.instance.debug(Strings.decode(""));
        FileInputStream inputStream = null;
        try {
            File cacheFile = new File(new FileStore(context).getDirectory(), CACHE_FILE_NAME);
            if (!cacheFile.exists()) {
                AppLogger.instance.verbose(Strings.decode(""));
                return null;
            }

            inputStream = new FileInputStream(cacheFile);
            String content = ConnectionManager.streamToString(inputStream);
            return new JSONObject(content);
        } catch (Exception e) {
            AppLogger logger = AppLogger.instance;
            String message = Strings.decode("");
            // Priority 6 is Android's Log.ERROR level, so the stack trace is written only when the
            // logger allows errors.
            if (logger.isLoggable(6)) {
                Log.e(logger.tag, message, e);
            }
        } finally {
            ConnectionManager.closeOrLog(inputStream, Strings.decode(""));
        }
        return null;
    }
}
