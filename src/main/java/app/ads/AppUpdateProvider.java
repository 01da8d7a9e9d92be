/*
 * Builds a new DeviceInfoCollector on each get call from a context and an AdSession3 taken from
 * the two stored providers.
 */
package app.ads;

import android.content.Context;

public final class AppUpdateProvider implements Provider2<DeviceInfoCollector> {

    @Override
    public final DeviceInfoCollector get() {
        // The stored providers are cast to ContextModule and SessionModuleFactory, so get fails
        // with a ClassCastException if they are any other Provider2.
        Context context = ((ContextModule) contextProvider).provideContext();
        AdSession3 adSession = ((SessionModuleFactory) configProvider).provideSession();
        return new DeviceInfoCollector(context, adSession);
    }

	public AppUpdateProvider(Provider2<Context> contextProvider,
		Provider2<AdSession3> configProvider) {
		this.contextProvider = contextProvider;
		this.configProvider = configProvider;
	}

	public final Provider2<Context> contextProvider;
    public final Provider2<AdSession3> configProvider;
}
