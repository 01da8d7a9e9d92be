/*
 * Builds and checks a settings GET. buildQueryParams copies the request's query parameters,
 * createRequest pairs them with the fixed URL, and applyHeaders adds the request's headers.
 * handleResponse turns the response into a JSON object, or into null on failure. The order of
 * these calls is left to the caller.
 */
package app.remote;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.logging.AppLogger;
import app.settings.SettingsRequest;
import net.rentarex.HttpRequest;
import net.rentarex.TextScanner;

/** Fetches the settings with an HTTP GET from the settings URL. */
public class DefaultSettingsFetcher implements SettingsFetcher {
    public final String url;
    public final AppLogger logger;

    public DefaultSettingsFetcher(String url, AppLogger logger) {
        this.url = url;
        this.logger = logger;
    }

    public Map<String, String> buildQueryParams(SettingsRequest request) {
        // The parameters are copied into a new HashMap, so changes to the returned map leave the
        // request's map as it was.
        return new HashMap<>(request.queryParams);
    }

    public HttpRequest createRequest(Map<String, String> queryParams) {
        return new HttpRequest(url, queryParams);
    }

    public HttpRequest applyHeaders(HttpRequest request, SettingsRequest settingsRequest) {
        // The headers go into the request's own header map, and the same object is returned; a
        // header that is already present under the same name is replaced.
        request.headers.putAll(settingsRequest.headers);
        return request;
    }

    /** The settings JSON of a successful response (a 2xx code up to 203), else null. */
    public JSONObject handleResponse(TextScanner response) {
        // The status code is read from the scanner's position field.
        int code = response.position;
        logger.verbose("Settings response code: " + code);
        // Any code outside 200 to 203, including 204 and redirects, is logged with the URL and
        // gives null.
        if (code != 200 && code != 201 && code != 202 && code != 203) {
            logger.error("Settings request failed with code " + code + " from " + url);
            return null;
        }
        try {
            return new JSONObject(response.text);
        } catch (JSONException e) {
            logger.error("Settings response is no JSON: " + response.text, e);
            return null;
        }
    }
}
