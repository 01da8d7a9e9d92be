/*
 * Typed configuration flag that resolves to an override, a cached value or a default. Before the
 * configuration is ready, a resolve call refreshes the cachedValue of every flag in
 * Flags2.registry from its supplier and then asks its own supplier directly; the static lock
 * guards those cached values across all flags.
 */
package app.measurement2;

import app.flags.Config;
import app.strings.Strings;
import app.proto.Flag;

public final class ConfigFlag<V> {
    /**
     * Shared by every ConfigFlag, so each refresh and each ready-state read of cachedValue is
     * serialised across flags.
     */
    public static final Object lock = new Object();

    public final Object instanceLock = new Object();

    public final V defaultValue;

    public final V secondaryDefault;

    public final ValueSupplier<V> supplier;

    /**
     * Written only by the registry refresh; volatile so readers outside the lock see the latest
     * value.
     */
    public volatile V cachedValue = null;

    public final String name;

    public ConfigFlag(String name, Object defaultValue, Object secondaryDefault, ValueSupplier supplier) {
        this.name = name;
        this.defaultValue = (V) defaultValue;
        this.secondaryDefault = (V) secondaryDefault;
        this.supplier = supplier;
    }

    public final V get(V override) {
        return resolve(override);
    }

    /**
     * Checks run in order: a non-null override wins, a missing Flag.context gives defaultValue,
     * and once Config is ready cachedValue or defaultValue is returned. Example: override null,
     * context set, ready, cachedValue null and defaultValue 10 gives 10.
     */
    public final V resolve(V override) {
        synchronized (this.instanceLock) {
        }
        if (override != null) {
            return override;
        }
        if (Flag.context == null) {
            return this.defaultValue;
        }
        synchronized (lock) {
            if (Config.isReady()) {
                return this.cachedValue == null ? this.defaultValue : this.cachedValue;
            }
        }
        try {
            // Refreshes the cached value of every flag
            for (ConfigFlag configFlag : Flags2.registry) {
                if (Config.isReady()) {
                    throw new IllegalStateException(Strings.getString(""));
                }
                Object value = null;
                try {
                    if (configFlag.supplier != null) {
                        value = configFlag.supplier.get();
                    }
                } catch (IllegalStateException ignored) {
                }
                synchronized (lock) {
                    configFlag.cachedValue = value;
                }
            }
        } catch (SecurityException ignored) {
        }
        // Config is not ready, so the value comes straight from this flag's supplier, falling back
        // to defaultValue if it throws either exception.
        if (this.supplier == null) {
            return this.defaultValue;
        }
        try {
            return this.supplier.get();
        } catch (SecurityException ignored) {
            return this.defaultValue;
        } catch (IllegalStateException ignored) {
            return this.defaultValue;
        }
    }
}
