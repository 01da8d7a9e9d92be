package app.config;

import app.settings.SettingsData;

/** Gives the current crash-report settings. */
public interface SettingsProvider {
    SettingsData getCurrentConfig();
}
