package app.ads;

import android.os.IInterface;

/** The binder interface AdvertiserProxy speaks: the wrapped advertiser object and whether it is enabled. */
public interface AdvertiserApi extends IInterface {
    dynamic.IObjectWrapper getWrappedObject();

    boolean isEnabled();
}
