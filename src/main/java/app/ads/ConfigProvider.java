/*
 * Supplies the AdSession2 held in an AppDataSource. get and getConfig read the config field at
 * call time and pass it through Checks.requireNonNull, so they are meant to run after that field
 * is filled.
 */
package app.ads;

import app.util.Checks;

public final class ConfigProvider implements Provider2 {
    public final AppDataSource module;

    public ConfigProvider(AppDataSource appDataSource) {
        this.module = appDataSource;
    }

    @Override
    public final Object get() {
        AdSession2 config = (AdSession2) this.module.config;
        Checks.requireNonNull(config);
        return config;
    }

    public final AdSession2 getConfig() {
        AdSession2 config = (AdSession2) this.module.config;
        Checks.requireNonNull(config);
        return config;
    }
}
