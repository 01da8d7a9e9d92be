package app.ads;

public final class ProviderSupplier implements InstanceProvider {

    public final AppDataSource source;

    @Override
    public final Object get() {

        return source.value;
    }

    public ProviderSupplier(AppDataSource source) {
        this.source = source;
    }
}
