package app.settings;

import app.session.SessionSettings;

/** The crash-report settings: when they expire, the app's settings, the session limits and the feature switches. */
public class SettingsData {
    public final long expiresAtMillis;
    public final AppData appData;
    public final SessionSettings sessionData;
    public final FeatureFlags featureFlags;
    public final int settingsVersion;
    public final int cacheDuration;

    public SettingsData(long expiresAtMillis, AppData appData, SessionSettings sessionData, FeatureFlags featureFlags,
            int settingsVersion, int cacheDuration) {
        this.expiresAtMillis = expiresAtMillis;
        this.appData = appData;
        this.sessionData = sessionData;
        this.featureFlags = featureFlags;
        this.settingsVersion = settingsVersion;
        this.cacheDuration = cacheDuration;
    }
}
