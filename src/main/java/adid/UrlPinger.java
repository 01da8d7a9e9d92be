/*
 * Background thread that sends one HTTP GET to the report URL with the given map appended as query
 * parameters. The URL comes from the system property REPORT_URL_SETTING, with a decoded default
 * when the property is not set. AdIdClient.sendUsageReport builds it with its parameter map and
 * starts it once. A non-2xx status and request failures are logged, and no IOException or
 * RuntimeException leaves run.
 */
package adid;

import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import text.Strings;

/**
 * Sends the usage report to the server.
 */
public final class UrlPinger extends Thread {

    /** The setting (a system property) that names the report URL; the URL in the code is hidden. */
    public static final String REPORT_URL_SETTING = "adid.report_url";

    /** Query parameters */
    public final Map params;

    /**
     * The map is stored as given and read later on the pinger's own thread.
     */
    public UrlPinger(Map params) {
        this.params = params;
    }

    /**
     * Requests the report URL with the query parameters appended.
     */
    @Override
    public final void run() {
        Map<String, String> queryParams = params;
        Uri.Builder uriBuilder = Uri.parse(System.getProperty(REPORT_URL_SETTING, Strings.decode(""))).buildUpon();
        for (String key : queryParams.keySet()) {
            // appendQueryParameter encodes each key and value.
            uriBuilder.appendQueryParameter(key, queryParams.get(key));
        }
        String uriStr = uriBuilder.build().toString();

        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uriStr).openConnection();
            try {
                // getResponseCode sends the request and waits for the status.
                int statusCode = connection.getResponseCode();
                // Only a status from 200 to 299 counts as success; any other status is logged with
                // the full URL.
                if (statusCode < 200 || statusCode >= 300) {
                    Log.w(Strings.decode(""),
                            new StringBuilder(65 + String.valueOf(uriStr).length()).append(Strings.decode("")).append(statusCode).append(Strings.decode("")).append(uriStr).toString());
                }
            } finally {
                // Runs whether or not a status was read, so the connection is always released.
                connection.disconnect();
            }

        } catch (IndexOutOfBoundsException e) {
            // Index errors get their own log message.
            Log.w(Strings.decode(""),
                    new StringBuilder(32 + String.valueOf(uriStr).length() + String.valueOf(e.getMessage()).length()).append(Strings.decode("")).append(uriStr).append(Strings.decode("")).append(e.getMessage()).toString(), e);

        } catch (IOException | RuntimeException e) {
            // Other I/O and runtime failures are logged with the URL and the message, so they do
            // not escape the thread.
            Log.w(Strings.decode(""),
                    new StringBuilder(27 + String.valueOf(uriStr).length() + String.valueOf(e.getMessage()).length()).append(Strings.decode("")).append(uriStr).append(Strings.decode("")).append(e.getMessage()).toString(), e);
        }
    }
}
