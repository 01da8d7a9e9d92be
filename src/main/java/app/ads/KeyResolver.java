package app.ads;

import android.net.Uri;

import java.util.Map;

/** Builds the URL of a reported event: the base URL with the event's parameters as its query. */
public final class KeyResolver {
    public final String baseUrl;

    public KeyResolver(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public final String resolve(Map<String, String> params) {
        Uri.Builder builder = Uri.parse(this.baseUrl).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }
}
