package app.ads;

import android.os.IBinder;

/** The remote side of an adapter creator ({@link AdapterFactory}) seen through its binder. */
public final class AdapterFactoryProxy extends BinderProxyBase implements AdListener {
    public AdapterFactoryProxy(IBinder binder) {
        super(binder, StringDecoder.decode(""));
    }
}
