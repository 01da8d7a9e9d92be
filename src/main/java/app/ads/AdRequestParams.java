package app.ads;

import android.os.Bundle;
import android.util.JsonReader;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

import app.ads2.JsonUtils;
import app.util.Strings;

/**
 * The settings an ad response gives for all of its ads, read from the response's JSON: the tracking URLs to hit,
 * the header value, the layout mode, the config name of its stored events and the extras of its requests.
 */
public final class AdRequestParams {
    public final List<String> trackingUrls;
    public final String header;
    public final int layoutMode;
    public final String config;
    public final Bundle extras;

    public AdRequestParams(JsonReader reader) throws IOException, JSONException {
        List<String> trackingUrls = Collections.emptyList();
        String header = null;
        int layoutMode = 0;
        String config = null;
        Bundle extras = new Bundle();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name == null) name = "";
            if (name.equals(Strings.decode(""))) {
                trackingUrls = JsonUtils.readStringList(reader);
            } else if (name.equals(Strings.decode(""))) {
                header = reader.nextString();
            } else if (name.equals(Strings.decode(""))) {
                layoutMode = reader.nextInt();
            } else if (name.equals(Strings.decode(""))) {
                config = reader.nextString();
            } else if (name.equals(Strings.decode(""))) {
                extras = JsonUtils.toBundle(JsonUtils.readJsonObject(reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        this.trackingUrls = trackingUrls;
        this.header = header;
        this.layoutMode = layoutMode;
        this.config = config;
        this.extras = extras;
    }
}
