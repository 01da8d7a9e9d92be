package app.ads;

public final class ProviderImpl implements Factory {
    public final ModuleSet source;

    public ProviderImpl(ModuleSet source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return source.instance;
    }
}
