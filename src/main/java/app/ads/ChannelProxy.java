/*
 * Client-side binder proxy that hands a callback interface to the remote side.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import strings.BinaryDecoder;

public final class ChannelProxy extends BinderProxyBase implements CallbackListener
{
	public ChannelProxy(IBinder binder)
	{
		super(binder, BinaryDecoder.decode(""));
	}
	
	@Override
	public final void registerCallback(RemoteInterface callback)
	{
		Parcel data = obtainParcel();
		// The callback is written as a strong binder so the remote side can call back into it, and
		// it goes out as transaction 1.
		ParcelHelper.writeStrongInterface(data, callback);
		sendTransaction(1, data);
	}
}
