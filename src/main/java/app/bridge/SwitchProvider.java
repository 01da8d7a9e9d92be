/*
 * A single Provider2 whose constructor overload picks one of six behaviours, stored as kind, and
 * keeps its argument as an untyped source. get() can lower-case a TaskHolder string, wrap a
 * ContextHolder's delegate and collector in a new interceptor chain, return the shared ad
 * settings, return a ValueHolder's value, return a DispatchTask's web view, or return the shared
 * logger factory.
 */
package app.bridge;

import java.util.Locale;

import ads.signals.DelegatingSignalCollector;
import ads.signals.ServiceContainer;
import app.ads.AdWebView;
import app.ads.ChunkedLogger;
import app.ads.ContextHolder;
import app.ads.DispatchTask;
import app.ads.Factory;
import app.ads.Provider2;
import app.ads.UpdateHelper;
import app.ads.UrlInterceptorChain;
import app.ads.ValueHolder;
import app.time.LoggerFactory;
import app.util.Checks;

public final class SwitchProvider implements Provider2 {

    public final int kind;
    public final Object source;

    public SwitchProvider(TaskHolder source) {
        this.kind = 0;
        this.source = source;
    }

    public SwitchProvider(ContextHolder source) {
        this.kind = 1;
        this.source = source;
    }

    public SwitchProvider(UpdateHelper source) {
        this.kind = 2;
        this.source = source;
    }

    public SwitchProvider(ValueHolder source) {
        this.kind = 3;
        this.source = source;
    }

    public SwitchProvider(DispatchTask source) {
        this.kind = 4;
        this.source = source;
    }

    public SwitchProvider(ChunkedLogger source) {
        this.kind = 5;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                String lowerCase = ((String) ((TaskHolder) this.source).value).toLowerCase(Locale.ROOT);
                Checks.requireNonNull(lowerCase);
                return lowerCase;
            }
            case 1: {
                ContextHolder holder = (ContextHolder) this.source;
                // A new chain is made on each get(), so callers do not share one.
                return new UrlInterceptorChain(new DelegatingSignalCollector(holder.delegate, holder.collector));
            }
            case 2:
                // The UpdateHelper source plays no part; the shared container's settings are
                // returned.
                return ServiceContainer.INSTANCE.adSettings;
            case 3:
                return ((ValueHolder) this.source).value;
            case 4: {
                AdWebView adView = (AdWebView) ((DispatchTask) this.source).adView;
                // Returns null when the task holds no ad view instead of failing.
                if (adView != null) {
                    return adView.getWebView();
                }
                return null;
            }
        }

        // Reached only for kind 5, since the other kinds return inside the switch.
        return LoggerFactory.instance;
    }

}
