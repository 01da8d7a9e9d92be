package ads.appopen;

import text.Strings;

/**
 * The update server: its base URL and the basic-auth user and password, read from the app's preferences
 * (a run or test sets them), and the preference store the downloaded map file is written into.
 */
public class ConnectionPolicy {
    public static final String KEY_BASE_URL = "update_base_url";
    public static final String KEY_USERNAME = "update_username";
    public static final String KEY_PASSWORD = "update_password";
    /** The version file's path under the base URL: one of the code's hidden strings. */
    public static final String VERSION_PATH = Strings.get("");

    public final SessionData prefs;
    public String baseUrl;
    public String username;
    public String password;

    public ConnectionPolicy(SessionData prefs) {
        this.prefs = prefs;
        this.baseUrl = prefs.getStringWithDefault(KEY_BASE_URL, "");
        this.username = prefs.getStringWithDefault(KEY_USERNAME, "");
        this.password = prefs.getStringWithDefault(KEY_PASSWORD, "");
    }
}
