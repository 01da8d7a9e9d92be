package app.loading;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.ConfigParser;
import app.settings.SettingsData;
import app.time.Clock;

/** Turns a settings JSON into settings with the parser of its format, on the given clock. */
public class LoadValuesTask {
    public final Clock clock;
    public final ConfigParser parser;

    public LoadValuesTask(Clock clock, ConfigParser parser) {
        this.clock = clock;
        this.parser = parser;
    }

    public SettingsData parse(JSONObject json) throws JSONException {
        return parser.parseConfig(clock, json);
    }
}
