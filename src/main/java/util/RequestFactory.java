/*
 * Builds an OkHttp GET request for the URL; Request.Builder rejects an invalid URL with
 * IllegalArgumentException.
 */
package util;

import okhttp3.Request;

public class RequestFactory {
    public static Request build(String url) {
        return new Request.Builder().url(url).build();
    }
}
