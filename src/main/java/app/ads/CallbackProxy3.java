/*
 * Client-side binder proxy whose onFinished sends transaction code 1 in a freshly obtained parcel
 * with no added arguments.
 */
package app.ads;

import android.os.IBinder;

import strings.BinaryDecoder;

public final class CallbackProxy3 extends BinderProxyBase implements CallbackService
{
	public CallbackProxy3(IBinder binder)
	{
		super(binder, BinaryDecoder.decode(""));
	}
	
	@Override
	public final void onFinished()
	{
		sendTransaction(1, obtainParcel());
	}
}
