/*
 * Builds SettingsData from settings JSON: a top-level mode and cache duration, a required object
 * holding an id and secret, a required options object, and a required object with two feature
 * flags. A missing required object or string makes its get call throw JSONException, while opt
 * fields fall back to the defaults written beside them. The id fills three Locale.US format
 * strings. The expiry is either read from the JSON or computed from the cache duration.
 */
package app.config;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.time.Clock;
import app.session.SessionSettings;
import app.settings.AppData;
import app.settings.FeatureFlags;
import app.settings.SettingsData;
import app.text.Strings;

public class JsonConfigParser implements ConfigParser {
    @Override
    public SettingsData parseConfig(Clock clock, JSONObject json)
            throws JSONException {
        int configMode = json.optInt(Strings.decode(""), 0);
        int cacheDurationSeconds = json.optInt(Strings.decode(""), 3600);
        JSONObject username = json.getJSONObject(Strings.decode(""));
        JSONObject options = json.getJSONObject(Strings.decode(""));

        String requestType = options.getString(Strings.decode(""));
        // When requestType equals the decoded constant, DEFAULT_NAME replaces the formatted name;
        // the description and transaction id are always formatted from the id.
        boolean v = Strings.decode("").equals(requestType);

        String id = username.getString(Strings.decode(""));
        String secret = username.getString(Strings.decode(""));
        String name = v ? DEFAULT_NAME : String.format(Locale.US, JsonConfigParser.FORMAT_SEVENTH, id);
        String transactionDescription = String.format(Locale.US, FORMAT_EIGHTH, id);
        String transactionId = String.format(Locale.US, FORMAT_NINTH, id);
        boolean virtualCurrency = options.optBoolean(Strings.decode(""), false);
        int price = options.optInt(Strings.decode(""), 0);
        int millis = options.optInt(Strings.decode(""), 0);

        AppData config =
                new AppData(
                        requestType,
                        name,
                        transactionDescription,
                        transactionId,
                        id,
                        secret,
                        virtualCurrency,
                        price,
                        millis);

        // Logging settings are fixed at 8, 4, 4 whatever the JSON holds.
        SessionSettings loggingSettings = new SessionSettings(8, 4, 4);

        JSONObject consoleUrl = json.getJSONObject(Strings.decode(""));
        boolean deleteMode = consoleUrl.optBoolean(Strings.decode(""), true);
        boolean direction = consoleUrl.optBoolean(Strings.decode(""), false);
        FeatureFlags cacheSettings = new FeatureFlags(deleteMode, direction);

        long cacheTime;
        if (json.has(Strings.decode(""))) {
            // An explicit expiry wins; optLong gives 0 if that value is not a number.
            cacheTime = json.optLong(Strings.decode(""));
        } else {
            // Use the cache duration to compute expiration time
            long cacheExpiryInSeconds = cacheDurationSeconds;
            // Example: a duration of 3600 seconds gives now plus 3,600,000 ms; the system clock is
            // used here, not the clock parameter.
            cacheTime = cacheExpiryInSeconds * 1000L + System.currentTimeMillis();
        }
        return new SettingsData(
                cacheTime,
                config,
                loggingSettings,
                cacheSettings,
                configMode,
                cacheDurationSeconds);
    }

    public static final String DEFAULT_NAME =
            Strings.decode("");
    public static final String FORMAT_SEVENTH =
            Strings.decode("");
    public static final String FORMAT_EIGHTH =
            Strings.decode("");
    public static final String FORMAT_NINTH =
            Strings.decode("");
}
