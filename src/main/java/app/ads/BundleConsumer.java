package app.ads;

import android.os.Bundle;

public final class BundleConsumer implements ValueConsumer
{
    public static final ValueConsumer INSTANCE;
    
    static {
        INSTANCE = new BundleConsumer();
    }
    
    @Override
    public final void accept(final Object o) {
        final Bundle bundle = (Bundle)o;
    }
}
