/*
 * Provider that fetches an AppConfig from a wrapped provider and passes it through
 * Checks.requireNonNull before returning it.
 */
package app.ads;

import app.util.Checks;

public final class NonNullProvider implements Provider2
{
    public final Provider2<AppConfig> provider;
    
    @Override
    public final Object get() {
        final AppConfig config = this.provider.get();
        Checks.requireNonNull(config);
        return config;
    }
    
    public NonNullProvider(final ContextHolder contextHolder, final Provider2<AppConfig> provider) {
        this.provider = provider;
    }
}
