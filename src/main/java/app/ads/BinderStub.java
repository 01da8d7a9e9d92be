/*
 * Handles incoming binder transactions, accepting only code 1. It reads a callback binder, uses
 * the local RemoteCallback if the binder has one and otherwise wraps it in a ServiceProxy11, then
 * passes it to AdServiceImpl.dispatchEvent.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.strings.Strings;

public abstract class BinderStub extends BinderBase2 implements AdServiceInterface {
	public BinderStub() {
		super(Strings.decode(""));
	}

	@Override
	public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
		if (code == 1) {
			IBinder binder = data.readStrongBinder();
			RemoteCallback callback;
			if (binder == null) {
				callback = null;
			} else {
				IInterface local = binder.queryLocalInterface(Strings.decode(""));
				callback = local instanceof RemoteCallback ? (RemoteCallback) local : new ServiceProxy11(binder);
			}
			((AdServiceImpl) this).dispatchEvent(callback);
			reply.writeNoException();
			return true;
		}
		// Any other code reports the transaction as unhandled.
		return false;
	}
}
