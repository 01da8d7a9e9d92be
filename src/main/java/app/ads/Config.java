package app.ads;

import android.content.Context;

/** Makes the SDK's script engine holder once and hands it out ({@code ServiceContainer.config}). */
public final class Config {
    public final Object lock = new Object();
    public ProviderHolder provider;

    /** The engine holder for the app, made at the first call with the app's context and the SDK version. */
    public final ProviderHolder getProvider(Context context, AdSession3 versionInfo) {
        synchronized (this.lock) {
            if (this.provider == null) {
                Context appContext = context.getApplicationContext();
                this.provider = new ProviderHolder(appContext == null ? context : appContext, versionInfo,
                        FeatureFlags.instance.store.get(Flags.adWebViewUrl));
            }
            return this.provider;
        }
    }
}
