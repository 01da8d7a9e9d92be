/*
 * Parses one JSON configuration object into final fields, reading its keys in a fixed sequence. A
 * required array becomes the tags list, and several optional string lists are read through the
 * static JsonUtils.readStringList. body keeps a nested object as JSON text, and title keeps an
 * optional string. Many other keys are read only with opt calls whose values are dropped, so they
 * affect nothing here.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads2.JsonUtils;
import ads.signals.ServiceContainer;
import app.ads.StringDecoder;

@ParametersAreNonnullByDefault
public final class ConfigParser {
    public final String title;
    public final List<String> tags;
    public final List<String> nonWebViewUrls;
    public final List<String> clickUrls;
    public final List<String> impressionUrls;
    public final List<String> downloadUrls;
    public final List<String> trackingUrls;
    public final List<String> keys;
    public final List<String> extras;
    public final List<String> resources;
    public final List<String> errors;
    public final String body;

    public ConfigParser(JSONObject json) throws JSONException {
        // Values read here and in the other bare opt calls below are discarded; only assigned
        // fields keep anything.
        json.optString(StringDecoder.decode(""));
        // getJSONArray makes this key required: if it is missing or is not an array, the
        // constructor throws JSONException and no parser is built.
        JSONArray tagsJson = json.getJSONArray(StringDecoder.decode(""));
        List<String> tags = new ArrayList<>(tagsJson.length());

        for (int i = 0; i < tagsJson.length(); ++i) {
            tags.add(tagsJson.getString(i));
        }

        // Wrapped unmodifiable, so callers cannot change the parsed tags.
        this.tags = Collections.unmodifiableList(tags);
        json.optString(StringDecoder.decode(""), (String) null);
        ServiceContainer serviceContainer = ServiceContainer.INSTANCE;
        JsonUtils parser = serviceContainer.secondaryQueue;
        // Each URL list comes from its own top-level key through the static readStringList and is
        // stored as returned.
        this.nonWebViewUrls = JsonUtils.readStringList(json, StringDecoder.decode(""));

        parser = serviceContainer.secondaryQueue;
        this.clickUrls = JsonUtils.readStringList(json, StringDecoder.decode(""));

        parser = serviceContainer.secondaryQueue;
        this.impressionUrls = JsonUtils.readStringList(json, StringDecoder.decode(""));

        parser = serviceContainer.secondaryQueue;
        this.downloadUrls = JsonUtils.readStringList(json, StringDecoder.decode(""));

        parser = serviceContainer.secondaryQueue;
        this.trackingUrls = JsonUtils.readStringList(json, StringDecoder.decode(""));

        parser = serviceContainer.secondaryQueue;
        this.resources = JsonUtils.readStringList(json, StringDecoder.decode(""));

        parser = serviceContainer.secondaryQueue;
        this.errors = JsonUtils.readStringList(json, StringDecoder.decode(""));

        json.optString(StringDecoder.decode(""));
        json.optString(StringDecoder.decode(""));
        JSONObject responseExtras = json.optJSONObject(StringDecoder.decode(""));

        List<String> extrasList;
        // Without the nested object, extras stays null rather than becoming an empty list, so
        // readers must check for null.
        if (responseExtras != null) {
            parser = serviceContainer.secondaryQueue;
            extrasList = JsonUtils.readStringList(responseExtras, StringDecoder.decode(""));
        } else {
            extrasList = null;
        }

        this.extras = extrasList;
        if (responseExtras != null) {
            responseExtras.toString();
        }

        // body holds the nested object serialized as JSON text, or null when the key is absent or
        // does not hold an object.
        JSONObject bodyObject = json.optJSONObject(StringDecoder.decode(""));
        String bodyText;
        if (bodyObject != null) {
            bodyText = bodyObject.toString();
        } else {
            bodyText = null;
        }

        this.body = bodyText;
        if (bodyObject != null) {
            bodyObject.optString(StringDecoder.decode(""));
        }

        json.optString(StringDecoder.decode(""), (String) null);
        json.optString(StringDecoder.decode(""), (String) null);
        JSONObject extraObject = json.optJSONObject(StringDecoder.decode(""));
        if (extraObject != null) {
            extraObject.toString();
        }

        parser = serviceContainer.secondaryQueue;
        // keys is read from the top-level object, not from either nested object.
        this.keys = JsonUtils.readStringList(json, StringDecoder.decode(""));

        extraObject = json.optJSONObject(StringDecoder.decode(""));
        if (extraObject != null) {
            extraObject.toString();
        }

        // title is null when the key is absent, because null is passed as the fallback.
        this.title = json.optString(StringDecoder.decode(""), (String) null);
        // The long read with a -1 fallback is dropped, like the other bare opt reads.
        json.optLong(StringDecoder.decode(""), -1L);
    }
}
