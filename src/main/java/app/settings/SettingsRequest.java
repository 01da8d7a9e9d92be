package app.settings;

import java.util.Map;

/**
 * What a settings fetch sends: the query parameters and headers the settings server is asked with, and the
 * fetch id that tells whether the cached settings still belong to this build.
 */
public class SettingsRequest {
    public final String fetchId;
    public final Map<String, String> queryParams;
    public final Map<String, String> headers;

    public SettingsRequest(String fetchId, Map<String, String> queryParams, Map<String, String> headers) {
        this.fetchId = fetchId;
        this.queryParams = queryParams;
        this.headers = headers;
    }
}
