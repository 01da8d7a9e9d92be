/*
 * Turns settings JSON into SettingsData with a Clock, throwing JSONException on malformed input.
 */
package app.config;

import org.json.JSONException;
import org.json.JSONObject;

import app.time.Clock;
import app.settings.SettingsData;

public interface ConfigParser {
    SettingsData parseConfig(Clock clock, JSONObject json)
            throws JSONException;
}
