/*
 * Provider that returns the ConfigSnapshot currently held by a MultiHolder, passing it through
 * Checks.requireNonNull first. get and getConfig return the same value; get is untyped.
 */
package app.ads;

import app.util.Checks;

public final class SupplierWrapper implements Provider2 {
    public final MultiHolder owner;

    public SupplierWrapper(MultiHolder multiHolder) {
        this.owner = multiHolder;
    }

    @Override
    public final Object get() {
        // Throws ClassCastException if the holder's value is not a ConfigSnapshot.
        ConfigSnapshot configSnapshot = (ConfigSnapshot) this.owner.value;
        Checks.requireNonNull(configSnapshot);
        return configSnapshot;
    }

    public final ConfigSnapshot getConfig() {
        ConfigSnapshot configSnapshot = (ConfigSnapshot) this.owner.value;
        Checks.requireNonNull(configSnapshot);
        return configSnapshot;
    }
}
