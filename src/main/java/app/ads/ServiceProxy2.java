package app.ads;

import android.os.IBinder;

import app.ads.StringDecoder;

public final class ServiceProxy2 extends BinderProxyBase {
    public ServiceProxy2(IBinder iBinder) {
        super(iBinder, StringDecoder.decode(""));
    }
}
