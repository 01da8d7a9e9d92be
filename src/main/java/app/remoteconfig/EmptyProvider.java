package app.remoteconfig;

import app.inject.Provider;

public final class EmptyProvider implements Provider {
    public static final EmptyProvider instance = new EmptyProvider();

    @Override
    public final Object get() {
        String defaultNamespace = FirebaseRemoteConfigRegistry.defaultNamespace;
        return null;
    }
}
