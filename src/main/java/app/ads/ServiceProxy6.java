/*
 * Binder proxy that passes the remote binder and an interface descriptor to BinderProxyBase.
 */
package app.ads;

import android.os.IBinder;

import app.ads.StringDecoder;

public final class ServiceProxy6 extends BinderProxyBase {

	public ServiceProxy6(IBinder binder) {
		super(binder, StringDecoder.decode(""));
	}

}
