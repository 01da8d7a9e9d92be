/*
 * Reads four display options from an ad's JSON once, at construction, and serves them through the
 * StateFlags2 accessors. Each boolean is false when its path is absent. The overlay flag depends
 * only on whether one nested object exists.
 */
package app.ads;

import app.ads2.JsonUtils;
import org.json.JSONObject;
import app.ads.StringDecoder;

public final class JsonFlagsConfig extends StateFlags2 {
    public final JSONObject config;
    public final boolean autoClose;
    public final boolean skippable;
    public final boolean muted;
    public final boolean hasOverlay;

    public JsonFlagsConfig(AdConfig2 adConfig, JSONObject json) {
        super(adConfig);
        // config is the object found two keys deep, or whatever optNestedObject returns when that
        // path is missing.
        config = JsonUtils.optNestedObject(json, StringDecoder.decode(""), StringDecoder.decode(""));
        autoClose = JsonUtils.optNestedBoolean(false, json, StringDecoder.decode(""));
        skippable = JsonUtils.optNestedBoolean(false, json, StringDecoder.decode(""), StringDecoder.decode(""));
        muted = JsonUtils.optNestedBoolean(false, json, StringDecoder.decode(""));
        // This is only a presence check; the object's contents are ignored.
        hasOverlay = json.optJSONObject(StringDecoder.decode("")) != null;
    }

    @Override
    public final boolean isOverlay() {
        return hasOverlay;
    }

    @Override
    public final boolean isFFlagSet() {
        return autoClose;
    }

    @Override
    public final boolean isNFlagSet() {
        return muted;
    }

    @Override
    public final boolean isEFlagSet() {
        return skippable;
    }
}
