/*
 * Each get call returns the AppDataSource's value field as it is at that moment.
 */
package app.ads;

public final class ProviderSupplier implements Provider2 {

    public final AppDataSource source;

    @Override
    public final Object get() {

        return source.value;
    }

    public ProviderSupplier(AppDataSource source) {
        this.source = source;
    }
}
