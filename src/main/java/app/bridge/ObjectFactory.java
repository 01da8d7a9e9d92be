/*
 * Provider whose get() picks its result by bridgeType: 0 builds a new ExpiringCache, 1 a new empty
 * HashMap, and 2 returns i_2.x after a non-null check. Any other value builds a new
 * AdListenerHub2.
 */
package app.bridge;

import java.util.HashMap;

import app.ads.AdListenerHub2;
import app.ads.Factory;
import app.ads.Provider2;
import app.util.Checks;

public final class ObjectFactory implements Provider2 {

    /**
     * Fixed at construction; FactoryHolder uses 0.
     */
    public final int bridgeType;

    // Явный конструктор с параметром bridgeType
    public ObjectFactory(int bridgeType) {
        this.bridgeType = bridgeType;
    }

    @Override
    public final Object get() {
        if (bridgeType == 0) {
            return new ExpiringCache();
        }
        if (bridgeType == 1) {
            return new HashMap();
        }
        if (bridgeType == 2) {
            com.google.android.gms.internal.ads.i_2 instance = com.google.android.gms.internal.ads.i_2.x;
            Checks.requireNonNull(instance);
            return instance;
        }
        return new AdListenerHub2();
    }
}
