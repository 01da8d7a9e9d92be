/*
 * Returns the holder's current value cast to ServiceConfig on each call, with no null check, so a
 * null value is returned as null.
 */
package app.ads;

public final class ServiceConfigProvider implements ValueProvider {
    public final ComponentHolder holder;

    @Override
    public final Object provide() {
        return (ServiceConfig) holder.value;
    }

    public ServiceConfigProvider(ComponentHolder holder) {
        this.holder = holder;
    }
}
