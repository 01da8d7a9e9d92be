/*
 * Supplies a future for a Bundle callback. It uses BundleConsumer.INSTANCE when a settings object
 * was given at construction and null when it was not.
 */
package app.ads;

import android.os.Bundle;

public final class BundleSignalProvider implements ListenerEntry<Callback5<Bundle>> {
    public final boolean hasConfig;

    public BundleSignalProvider(EmptyHolder settings) {
        this.hasConfig = settings != null;
    }

    @Override
    public final ExecutableFuture<Callback5<Bundle>> get() {
        return com.google.android.gms.internal.ads.h1_2.a(this.hasConfig ? BundleConsumer.INSTANCE : null);
    }
}
