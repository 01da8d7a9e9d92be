/*
 * Sends a request over HttpsURLConnection and returns its result as a TextScanner. The request URL
 * is the base URL with the parameter map appended by buildUrl. Each request uses a fixed method,
 * 10-second connect and read timeouts, and the entries of the public headers map. The whole
 * response body is read into a string. It is returned as a kind-0 TextScanner that holds the
 * response code in its position field and the body in its text field.
 */
package net.rentarex;

import app.util.StringBuilders;
import app.util.TextAppender2;

import app.logging.AppLogger;

import strings.Strings;


import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpRequest {
    /**
     * Resolved once when the class is initialized and used as the method of every request.
     */
    public static final String REQUEST_METHOD = Strings.get("");

    public final String baseUrl;
    public final Map<String, String> params;
    /**
     * Starts empty; callers must fill this public map before execute(), which copies each entry
     * into a request property.
     */
    public final Map<String, String> headers;

    public HttpRequest(String baseUrl, Map<String, String> params) {
        this.baseUrl = baseUrl;
        this.params = params;
        this.headers = new HashMap();
    }

    /**
     * The first entry is written as key, separator, value; each later entry is written with a
     * leading separator. A null value becomes an empty string, so {a: null} gives "a" followed by
     * the separator and nothing else. Entry order follows the map's iteration order.
     */
    public final String buildUrl(String path, Map<String, String> params) {
        StringBuilder result = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

        if (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            result.append(
                    entry.getKey() + Strings.get("") +
                            (entry.getValue() != null ? entry.getValue() : "")
            );

            while (iterator.hasNext()) {
                entry = iterator.next();

                result.append(
                        Strings.get("") + entry.getKey() + Strings.get("") +
                                (entry.getValue() != null ? entry.getValue() : "")
                );
            }
        }

        String resultValue = result.toString();
        // An empty params map leaves the builder empty, so the path is returned unchanged.
        if (resultValue.isEmpty()) {
            return path;
        }

        // If the path already contains this marker, the parameters are appended to it directly,
        // preceded by appendText output unless the path already ends with the second checked
        // string. Otherwise the final return builds path plus appendText output plus the
        // parameters.
        if (path.contains(Strings.get(""))) {
            if (!path.endsWith(Strings.get(""))) {
                resultValue = TextAppender2.appendText("", new StringBuilder(), resultValue);
            }
            return path + resultValue;
        }

        return TextAppender2.appendText("", StringBuilders.newStringBuilder(path), resultValue);
    }

    public TextScanner execute() throws IOException {
        InputStream inputStream = null;
        HttpsURLConnection urlConnection = null;
        int responseCode;
        String responseBody = null;

        try {
            String finalUrl = buildUrl(baseUrl, params);
            // Logs the complete URL, including every parameter value, at error level.
            AppLogger.instance.error(Strings.get("") + finalUrl);

            URL url = new URL(finalUrl);
            // The cast requires an HTTPS URL; an http URL yields a plain HttpURLConnection and a
            // ClassCastException.
            urlConnection = (HttpsURLConnection) url.openConnection();
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setRequestMethod(REQUEST_METHOD);

            for (Map.Entry<String, String> entry : headers.entrySet()) {
                urlConnection.addRequestProperty(
                        entry.getKey(),
                        entry.getValue()
                );
            }

            urlConnection.connect();
            // The status is read before the stream. For error statuses HttpURLConnection's
            // getInputStream throws an IOException, so those responses leave this method as
            // exceptions rather than as a returned TextScanner.
            responseCode = urlConnection.getResponseCode();
            inputStream = urlConnection.getInputStream();

            if (inputStream != null) {
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(inputStream, Strings.get(""))
                );

                // Reads in 8192-character chunks until read() returns -1, appending only the
                // characters actually read each time.
                char[] buffer = new char[8192];
                StringBuilder resultBuilder = new StringBuilder();

                while (true) {
                    int charsRead = reader.read(buffer);
                    if (charsRead == -1) {
                        break;
                    }
                    resultBuilder.append(buffer, 0, charsRead);
                }

                responseBody = resultBuilder.toString();
            }
        } finally {
            // Runs on both success and failure, so the stream is closed and the connection
            // released even when reading throws.
            if (inputStream != null) {
                inputStream.close();
            }

            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        // Kind 0 takes the plain-holder branch: position stores the HTTP status and text stores
        // the body, which is null if no stream was returned.
        return new TextScanner(responseCode, responseBody, 0);
    }
}
