/*
 * Wraps a ProviderDelegate built from a context, a session and a string, together with two static
 * MediaController factories that every holder shares.
 */
package app.ads;

import android.content.Context;
import app.ads2.ObjectFactory;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class ProviderHolder {
    /**
     * Created once when the class loads and passed to each delegate.
     */
    public static final ObjectFactory<MediaController> cacheFactory = new UpdateHelper(0);
    public final ProviderDelegate delegate;
    public static final ObjectFactory<MediaController> sessionFactory = new ChunkedLogger(2);

    public ProviderHolder(Context context, AdSession3 adSession3, String str) {
        this.delegate = new ProviderDelegate(context, adSession3, str, cacheFactory, sessionFactory);
    }
}
