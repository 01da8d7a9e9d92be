package app.remote;

/** Fetches the crash-report settings from the settings server. */
public interface SettingsFetcher {
}
