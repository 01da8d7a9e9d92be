/*
 * Client-side binder proxy. getResult sends transaction code 4 with no arguments added and reads
 * an IObjectWrapper interface from the reply.
 */
package app.ads;

import android.os.IBinder;

import app.account.service.ParcelReader;
import dynamic.IObjectWrapper;
import app.strings.Strings;

public final class RemoteAdProxy extends BinderProxyBase implements RemoteService {

	public RemoteAdProxy(IBinder binder) {
		super(binder, Strings.decode(""));
	}

	@Override
	public final IObjectWrapper getResult() {
		return ParcelReader.readInterface(transactAndReadReply(4, obtainData()));
	}
}
