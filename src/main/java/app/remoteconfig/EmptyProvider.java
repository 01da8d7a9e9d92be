/*
 * Provider2 whose get returns null; createFetchHandler hands it to apps other than the default
 * one, so no analytics logger reaches them.
 */
package app.remoteconfig;

import app.ads.Provider2;

public final class EmptyProvider implements Provider2 {
    public static final EmptyProvider instance = new EmptyProvider();

    @Override
    public final Object get() {
        String defaultNamespace = FirebaseRemoteConfigRegistry.defaultNamespace;
        return null;
    }
}
