/*
 * Builds a new Client on each get call from a Context and the options of an AdSession2, both read
 * from providers. The ConfigStore passed to the constructor is not kept. The providers are cast to
 * ContextModule and ConfigProvider, so any other provider type throws ClassCastException.
 */
package app.ads;

import android.content.Context;

public final class ClientFactory implements Provider2<Client> {
    public final Provider2<Context> contextProvider;
    public final Provider2<AdSession2> configProvider;

    public ClientFactory(ConfigStore configStore, Provider2<Context> contextProvider, Provider2<AdSession2> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Client get() {
        Context context = ((ContextModule) this.contextProvider).getContext();
        AdSession2 config = ((ConfigProvider) this.configProvider).getConfig();
        return new Client(context, config.options);
    }
}
