/*
 * Holds a Provider2 that supplies an AnalyticsEventLogger. The static initializer decodes a series
 * of strings once at class load, and the constructor only stores the provider.
 */
package app.store;

import java.util.Collections;
import java.util.HashMap;

import app.measurement.AnalyticsEventLogger;
import app.ads.Provider2;
import text.Strings;

public class ProviderHolder {
    static {
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
    }

    public final Provider2<AnalyticsEventLogger> provider;

    public ProviderHolder(Provider2<AnalyticsEventLogger> provider) {
        this.provider = provider;
        Collections.synchronizedMap(new HashMap());
    }
}
