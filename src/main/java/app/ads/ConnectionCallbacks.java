/*
 * Opens a service connection on a looper taken from shared storage, and once connected sends one
 * request whose results arrive through a StreamCallbackHandler. A failure at any step ends the
 * shared future with CodedException(1). The started flag is checked and set under lock, so a
 * repeated onConnected does not send the request again.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import app.playservices.ConnectionResult;
import ads.signals.ServiceContainer;
import strings.BinaryDecoder;
import app.util.LogUtils;

public final class ConnectionCallbacks extends ConnectionBase
{
	public ConnectionCallbacks(Context context)
	{
		Looper looper = ServiceContainer.INSTANCE.storage.acquireLooper();
		// This object is passed as both callback arguments, so connection and failure events come
		// back to the methods below.
		client = new ServiceClient(context, looper, this, this);
	}
	
	@Override
	public final void onConnected(Bundle bundle)
	{
		synchronized(lock)
		{
			if(!started)
			{
				started = true;
				try
				{
					client.getService2().sendRequest(request, new StreamCallbackHandler(this));
				}
				catch (RemoteException | IllegalArgumentException unused)
				{
					final SettableFuture future = this.future;
					CodedException failure = new CodedException(1);
					SettableFuture.checkState(future.delegate.setException(failure));
				}
				catch(Throwable th)
				{
					// Unexpected errors are first reported to the SDK cache with a message, then
					// fail the future the same way as the expected ones.
					SdkState state = ServiceContainer.INSTANCE.cache;
					String message = BinaryDecoder.decode("");
					state.reportException(th, message);
					final SettableFuture future = this.future;
					CodedException failure = new CodedException(1);
					SettableFuture.checkState(future.delegate.setException(failure));
				}
			}
		}
	}
	
	@Override
	public final void onConnectionFailed(ConnectionResult connectionResult)
	{
		LogUtils.logDebug(BinaryDecoder.decode(""));
		final SettableFuture future = this.future;
		CodedException failure = new CodedException(1);
		SettableFuture.checkState(future.delegate.setException(failure));
	}
}
