/*
 * Builds a configuration from a JSON object. A required array becomes an unmodifiable list of
 * ConfigParser entries, and an optional nested object supplies five string lists. When the nested
 * object is absent, all five lists are null rather than empty, so readers must check for null. The
 * whole root JSON is logged, indented, only when verbose logging is enabled.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtils;

import app.ads2.JsonUtils;

import ads.signals.ServiceContainer;

import app.ads.StringDecoder;

public final class RemoteConfig {
    public final List<String> whitelist;
    public final List<String> blacklist;
    public final List<String> triggers;
    public final List<String> excludes;

    public final List<ConfigParser> entries;
    public final List<String> extras;

    public RemoteConfig(JSONObject json) throws JSONException {
        // toString(2) pretty-prints the whole object, so it runs only when the verbose line will
        // actually be written.
        if (LogUtils.isLoggable(2)) {
            String jsonString = String.valueOf(json.toString(2));
            LogUtils.logVerbose(StringDecoder.decode("").concat(jsonString));
        }
        // getJSONArray throws JSONException when the key is missing or is not an array, and that
        // fails the whole constructor.
        JSONArray configurations = json.getJSONArray(StringDecoder.decode(""));
        List<ConfigParser> configParsers = new ArrayList<>(configurations.length());
        int defaultConfigIndex = -1;
        for (int i = 0; i < configurations.length(); i++) {
            ConfigParser parser;
            try {
                parser = new ConfigParser(configurations.getJSONObject(i));
            } catch (JSONException exception) {
                // An entry that ConfigParser cannot parse is skipped while the rest still load, so
                // entries can be shorter than the array.
                continue;
            }
            StringDecoder.decode("").equalsIgnoreCase(parser.title);
            configParsers.add(parser);
            // Only the first entry carrying the matching tag is remembered. i is its position in
            // the JSON array, which differs from its position in the list once earlier entries
            // have been skipped.
            if (defaultConfigIndex < 0) {
                for (String tag : parser.tags) {
                    if (tag.equals(StringDecoder.decode(""))) {
                        defaultConfigIndex = i;
                        break;
                    }
                }
            }
        }
        configurations.length();
        // The unmodifiable wrapper stops callers from changing the parsed entries.
        this.entries = Collections.unmodifiableList(configParsers);

        json.optString(StringDecoder.decode(""));
        json.optInt(StringDecoder.decode(""), -1);
        json.optLong(StringDecoder.decode(""), -1);
        JSONObject latency = json.optJSONObject(StringDecoder.decode(""));
        if (latency != null) {
            latency.optLong(StringDecoder.decode(""), -1);

            JsonUtils stringParser = ServiceContainer.INSTANCE.secondaryQueue;
            // Each list is read by name from the nested object through JsonUtils.
            this.whitelist = JsonUtils.readStringList(latency, StringDecoder.decode(""));
            this.blacklist = JsonUtils.readStringList(latency, StringDecoder.decode(""));
            this.triggers = JsonUtils.readStringList(latency, StringDecoder.decode(""));
            this.excludes = JsonUtils.readStringList(latency, StringDecoder.decode(""));
            this.extras = JsonUtils.readStringList(latency, StringDecoder.decode(""));

            latency.optBoolean(StringDecoder.decode(""), false);
            latency.optLong(StringDecoder.decode(""), -1);
            Placement.parse(latency.optJSONArray(StringDecoder.decode("")));
        
            latency.optBoolean(StringDecoder.decode(""), false);
            latency.optBoolean(StringDecoder.decode(""), false);
            latency.optBoolean(StringDecoder.decode(""), false);
            latency.optBoolean(StringDecoder.decode(""), false);
        } else {
            this.whitelist = null;
            this.blacklist = null;
            this.triggers = null;
            this.excludes = null;
            this.extras = null;
        }
    }
}
