/*
 * A shared callback that casts each accepted object to Bundle and does nothing more; an object of
 * any other type throws ClassCastException.
 */
package app.ads;

import android.os.Bundle;

public final class BundleConsumer implements Callback5
{
    public static final Callback5 INSTANCE;
    
    static {
        INSTANCE = new BundleConsumer();
    }
    
    @Override
    public final void accept(final Object o) {
        final Bundle bundle = (Bundle)o;
    }
}
