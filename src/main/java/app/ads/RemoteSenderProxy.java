package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import strings.BinaryDecoder;

public final class RemoteSenderProxy extends BinderProxyBase implements AdInfoService
{
	public RemoteSenderProxy(IBinder binder)
	{
		super(binder, BinaryDecoder.decode(""));
	}
	
	@Override
	public final void onAdLoaded(AdRequestParcel request)
	{
		Parcel data = obtainParcel();
		ParcelHelper.writeParcelable(data, request);
		sendTransaction(1, data);
	}
}
