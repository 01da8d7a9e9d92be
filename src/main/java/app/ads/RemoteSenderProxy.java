/*
 * Client-side binder proxy for five remote calls with codes 1 to 5. The two callbacks send their
 * arguments without reading a reply. The three getters each wait for a reply parcel, read one
 * value from it and recycle it.
 */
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

	@Override
	public final String getAdId()
	{
		Parcel reply = transactForReply(2, obtainParcel());
		String adId = reply.readString();
		reply.recycle();
		return adId;
	}

	@Override
	public final boolean isLimitAdTracking()
	{
		Parcel reply = transactForReply(3, obtainParcel());
		// The remote side sends the flag as an int, and any nonzero value counts as true.
		boolean limited = reply.readInt() != 0;
		reply.recycle();
		return limited;
	}

	@Override
	public final String getProviderName()
	{
		Parcel reply = transactForReply(4, obtainParcel());
		String name = reply.readString();
		reply.recycle();
		return name;
	}

	@Override
	public final void onAdError(AdRequestParcel request, int code)
	{
		Parcel data = obtainParcel();
		// Arguments must be written in the order the remote side reads them: the request first,
		// then the code.
		ParcelHelper.writeParcelable(data, request);
		data.writeInt(code);
		sendTransaction(5, data);
	}
}
