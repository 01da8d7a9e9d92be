/*
 * Provider whose get() result depends on the constructor used: the ContextHolder one returns
 * ServiceContainer's shared instance, and the DispatchAdapter one returns a new CacheLoader(4) on
 * each call; the argument is not stored.
 */
package app.ads;

import ads.signals.ServiceContainer;

public final class ServiceProvider implements Provider2 {
    // Chosen by the constructor used; selects what get() supplies.
    public final int variant;

    public ServiceProvider(ContextHolder moduleHolder) {
        this.variant = 0;
    }

    public ServiceProvider(DispatchAdapter moduleHolder) {
        this.variant = 1;
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 0:
                return ServiceContainer.INSTANCE.sharedInstance;
            default:
                return new CacheLoader(4);
        }
    }
}
