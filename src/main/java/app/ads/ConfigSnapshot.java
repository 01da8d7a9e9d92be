/*
 * Gathers the parts collected in a ComponentBuilder into final fields, casting each builder slot
 * to its expected type, and looks up services by name.
 */
package app.ads;

import androidx.collection.SimpleArrayMap;

public final class ConfigSnapshot {
    /**
     * Shared instance built from a fresh, unconfigured builder.
     */
    public static final ConfigSnapshot EMPTY = new ConfigSnapshot(new ComponentBuilder());
    public final SimpleArrayMap<String, AdServiceInterface> attributeMap;
    public final CallbackListener transport;
    public final Timer timer;
    public final Identity identity;
    public final SimpleArrayMap<String, Service> serviceMap;
    public final AdServiceCallback scheduler;
    public final Storage storage;

    /**
     * Each cast throws ClassCastException if a builder slot holds another type. The two maps are
     * copied, so later edits to the builder's maps do not reach this snapshot.
     */
    public ConfigSnapshot(ComponentBuilder componentBuilder) {
        this.identity = (Identity) componentBuilder.requestInfo;
        this.transport = (CallbackListener) componentBuilder.context;
        this.storage = (Storage) componentBuilder.clickListener;
        this.attributeMap = new SimpleArrayMap<>((SimpleArrayMap) componentBuilder.loadListener);
        this.serviceMap = new SimpleArrayMap<>((SimpleArrayMap) componentBuilder.signals);
        this.timer = (Timer) componentBuilder.appInfo;
        this.scheduler = (AdServiceCallback) componentBuilder.eventListener;
    }

    /**
     * Returns null when no service is registered under the name.
     */
    public final Service findService(String str) {
        return this.serviceMap.getOrDefault(str, null);
    }
}
