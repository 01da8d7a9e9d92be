package app.callbacks;

import app.store.ProviderHolder;

/** A listener of remote config values read, kept by the parameter handler (ObserverHub); logs through the holder. */
public final class ConfigUpdateListenerAdapter {
    public final ProviderHolder holder;

    public ConfigUpdateListenerAdapter(ProviderHolder holder) {
        this.holder = holder;
    }
}
