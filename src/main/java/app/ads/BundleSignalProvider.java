package app.ads;

import android.os.Bundle;

public final class BundleSignalProvider implements SignalSource<Callback5<Bundle>> {
    public final boolean hasConfig;

    public BundleSignalProvider(EmptyHolder settings) {
        this.hasConfig = settings != null;
    }

    @Override
    public final ExecutableFuture<Callback5<Bundle>> fetchSignals() {
        return com.google.android.gms.internal.ads.h1_2.a(this.hasConfig ? SignalDefaults.INSTANCE : null);
    }
}
