/*
 * Loads an AdLoaderController for a session and bundle by building a fresh loader component on
 * each call. It writes the session and bundle into the shared dataSource, copies it into the
 * builder and adds the module set. It then starts the built instance with a new request and
 * returns the resulting future.
 */
package app.ads;

import android.os.Bundle;

public final class ScopedLoader extends BundleLoader<AdLoaderController> {
    public final AppConfig appConfig;
    public final AppDataSource dataSource;
    public final ModuleSet moduleSet;

    @Override
    public final ExecutableFuture<AdLoaderController> load(final AdSession2 session, final Bundle bundle) {
        final LoaderComponentBuilder builder = this.appConfig.newLoaderBuilder();
        final AppDataSource dataSource = this.dataSource;
        // The shared source is changed before being copied, so the last session and extras remain
        // on it between calls.
        dataSource.session = session;
        dataSource.extras = bundle;
        builder.dataSource = new AppDataSource(dataSource);
        builder.moduleSet = this.moduleSet;
        final AdInstance<AdLoaderController> instance = builder.build().adInstance();
        return instance.start(instance.newRequest());
    }

    public ScopedLoader(final AppConfig appConfig, final AppDataSource dataSource, final ModuleSet moduleSet) {
        this.appConfig = appConfig;
        this.dataSource = dataSource;
        this.moduleSet = moduleSet;
    }
}
