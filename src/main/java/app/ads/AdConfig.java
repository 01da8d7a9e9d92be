/*
 * Builds a fixed set of ad playback settings from an optional JSON string. Each field reads one
 * decoded key from the parsed object. It falls back to the value for its flag in
 * FeatureFlags.instance.store when the JSON is null or unparsable, or when the key is missing or
 * holds the wrong type. getIntValue and getFlagValue do this lookup for ints and booleans, and the
 * constructor calls them once per field. After construction all fields are final.
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.StringDecoder;

public final class AdConfig {
    /**
     * A null or unparsable clientData leaves config null, so every field below takes its stored
     * flag value.
     */
    public AdConfig(String clientData) {
        JSONObject config = null;
        if (clientData != null) {
            try {
                config = new JSONObject(clientData);
            } catch (JSONException e) {
            }
        }

        this.allowAutoplay = getFlagValue(config, StringDecoder.decode(""), Flags.flagSetting27);
        this.maxRetries = getIntValue(config, StringDecoder.decode(""), Flags.numberSetting7);
        this.timeoutMs = getIntValue(config, StringDecoder.decode(""), Flags.numberSetting15);
        this.backoffMs = getIntValue(config, StringDecoder.decode(""), Flags.numberSetting3);

        // The string value is looked up but not kept.
        Flag<String> textFlag = Flags.textSetting2;
        String textKey = StringDecoder.decode("");
        // The labeled block lets a successful getString skip the store lookup, so the store is
        // read only when the JSON has no usable string at that key.
        readText: {
            if (config != null) {
                try {
                    config.getString(textKey);
                    break readText;
                } catch (JSONException e) {
                }
            }
            String fallback = FeatureFlags.instance.store.get(textFlag);
        }

        this.bufferMs = getIntValue(config, StringDecoder.decode(""), Flags.numberSetting4);
        this.minBufferMs = getIntValue(config, StringDecoder.decode(""), Flags.numberSetting5);
        this.maxBufferMs = getIntValue(config, StringDecoder.decode(""), Flags.numberSetting6);
        this.targetBufferMs = getIntValue(config, StringDecoder.decode(""), Flags.numberSetting8);

        this.useCache = getFlagValue(config, StringDecoder.decode(""), Flags.flagSetting165);
        this.retryLimit = getIntValue(config, StringDecoder.decode(""), Flags.numberSetting9);

        this.preloadEnabled = getFlagValue(config, StringDecoder.decode(""), Flags.flagSetting12);
        this.debugEnabled = getFlagValue(config, StringDecoder.decode(""), Flags.flagSetting109);
    }

    /**
     * Returns the JSON int when getInt succeeds; any JSONException, such as a missing key or a
     * non-numeric value, falls through to the flag store.
     */
    public static final int getIntValue(JSONObject clientData, String key, Flag<Integer> flag) {
        if (clientData != null) {
            try {
                return clientData.getInt(key);
            } catch (JSONException e) {
            }
        }
        return FeatureFlags.instance.store.get(flag);
    }

    public static final boolean getFlagValue(JSONObject clientData, String key, Flag<Boolean> flag) {
        // Unlike getIntValue, the stored value is read first, so the store is queried even when
        // the JSON supplies the boolean.
        boolean value = FeatureFlags.instance.store.get(flag);
        if (clientData != null) {
            try {
                value = clientData.getBoolean(key);
            } catch (JSONException e) {
            }
        }
        return value;
    }

    public final boolean allowAutoplay;
    public final int maxRetries;
    public final int timeoutMs;
    public final int backoffMs;
    public final int bufferMs;
    public final int minBufferMs;
    public final int maxBufferMs;
    public final int targetBufferMs;
    public final boolean useCache;
    public final int retryLimit;
    public final boolean preloadEnabled;
    public final boolean debugEnabled;
}
