/*
 * Turns an event's parameter map into a string. Device details are added to that same map first,
 * so resolve sees them; post ignores the event.
 */
package app.ads;

import java.util.Map;

public final class ResolverWrapper implements EventBus {
    public final KeyResolver resolver;
    public final DeviceInfoCollector filter;

    @Override
    public final String serialize(EventRecord event) {
        KeyResolver resolver = this.resolver;
        Map<String, String> params = event.getParams();
        this.filter.fillDeviceInfo(params);
        return resolver.resolve(params);
    }

    @Override
    public final void post(EventRecord event) {
    }

    public ResolverWrapper(KeyResolver resolver, DeviceInfoCollector filter) {
        this.resolver = resolver;
        this.filter = filter;
    }
}
