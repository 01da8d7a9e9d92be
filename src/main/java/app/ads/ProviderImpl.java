/*
 * Provider that returns the ModuleSet's instance field, read again on each get call.
 */
package app.ads;

public final class ProviderImpl implements Provider2 {
    public final ModuleSet source;

    public ProviderImpl(ModuleSet source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return source.instance;
    }
}
