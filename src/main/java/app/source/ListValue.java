package app.source;

import okhttp3.Request;

public final class ListValue {
    /** A GET request builder for the url, to add headers to. */
    public static Request.Builder of(String url) {
        return new Request.Builder().url(url);
    }
}
