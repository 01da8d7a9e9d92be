/*
 * Provider whose behavior depends on which constructor built it. The OverlayConfig constructor
 * sets variant 0, which pairs the wrapped provider's listener with a shared executor. The
 * ProviderOptions constructor sets variant 1, which returns a JSONObject. Neither constructor
 * reads its first argument.
 */
package app.ads;

import ads.overlay.OverlayConfig;
import app.config.ProviderOptions;

import org.json.JSONException;
import org.json.JSONObject;

public final class LazyJsonProvider implements Provider2 {
    public final int variant;
    public final Provider2<SessionTimingListener> provider;

    public LazyJsonProvider(ProviderOptions options, Provider2 provider2) {
        this.variant = 1;
        this.provider = provider2;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                SessionTimingListener listener = this.provider.get();
                return new ListenerExecutorPair<>(listener, ExecutorHolder2.executor);
            default:
                // Variant 1 casts the wrapped provider to JsonFlagsConfigProvider. An existing
                // configMap is returned as is; otherwise the source text is parsed on every call
                // without being stored, and invalid JSON yields null instead of an exception.
                JsonFlagsConfig jsonFlagsConfig = (JsonFlagsConfig) ((JsonFlagsConfigProvider) (Object) this.provider).get();
                JSONObject jSONObject = jsonFlagsConfig.configMap;
                if (jSONObject == null) {
                    try {
                        return new JSONObject(jsonFlagsConfig.source.json);
                    } catch (JSONException unused) {
                        return null;
                    }
                } else {
                    return jSONObject;
                }
        }
    }

    public LazyJsonProvider(OverlayConfig overlayConfig, Provider2 provider2) {
        this.variant = 0;
        this.provider = provider2;
    }
}
