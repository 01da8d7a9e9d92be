/*
 * A shared transformer that wraps an AdIdClient.AdIdInfo in a JsonCallback with a null second
 * argument. A null input throws NullPointerException from requireNonNull, and any other type
 * throws ClassCastException.
 */
package app.ads;

import java.util.Objects;

import adid.AdIdClient;

public final class NonNullWrapper implements Transformer
{
    public static final Transformer INSTANCE;
    
    static {
        INSTANCE = new NonNullWrapper();
    }
    
    @Override
    public final Object apply(final Object o) {
        final AdIdClient.AdIdInfo adIdInfo = (AdIdClient.AdIdInfo)o;
        return new JsonCallback(Objects.requireNonNull(adIdInfo), null);
    }
}
