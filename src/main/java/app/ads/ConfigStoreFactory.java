package app.ads;

/**
 * Provider that builds a new ConfigStore on each get call from four other providers; it keeps no
 * instance, so repeated calls give distinct stores.
 */
public final class ConfigStoreFactory implements Provider2<ConfigStore> {
    public final Provider2<AnalyticsTracker> keyProvider;
    public final Provider2<EventBus> clockProvider;
    public final Provider2<ConfigLookup> storageProvider;
    public final Provider2<RegexExtractor> sourceProvider;

    public ConfigStoreFactory(Provider2<RegexExtractor> sourceProvider, Provider2<ConfigLookup> storageProvider, Provider2<AnalyticsTracker> keyProvider, Provider2<EventBus> clockProvider) {
        this.sourceProvider = sourceProvider;
        this.storageProvider = storageProvider;
        this.keyProvider = keyProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final ConfigStore get() {
        // The providers are queried in the ConfigStore constructor's parameter order: source,
        // storage, key, clock.
        RegexExtractor regexExtractor = sourceProvider.get();
        return new ConfigStore(regexExtractor, storageProvider.get(), keyProvider.get(), clockProvider.get());
    }
}
