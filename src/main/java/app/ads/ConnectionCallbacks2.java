/*
 * Connects to a service through a client that runs on a looper taken from the shared service
 * container. On the first connection it sends the stored request with a stream callback. Any
 * failure while sending completes the shared future with a CodedException of code 1.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import ads.signals.ServiceContainer;

public final class ConnectionCallbacks2 extends ConnectionBase
{
    public ConnectionCallbacks2(Context context) 
    {
        super();
        Looper looper = ServiceContainer.INSTANCE.storage.acquireLooper();
        // The client receives this object for both of its callback parameters.
        this.client = new ServiceClient(context, looper, this, this);
    }

    @Override
    public final void onConnected(Bundle bundle) 
	{
		synchronized(this.lock)
		{
			// The started flag is set under the lock, so repeated onConnected calls do nothing and
			// the request goes out at most once.
			if(!this.started)
			{
				this.started = true;
				try 
				{
					this.client.getService2().sendRequest(this.request, new StreamCallbackHandler(this));
				} 				
				catch (RemoteException | IllegalArgumentException ex) 
				{
					// Remote or argument failures fail the future with code 1 and are not
					// reported.
					SettableFuture.checkState(this.future.delegate.setException(new CodedException(1)));
					return;
				}
				catch(Throwable throwable) 
				{
					// Any other throwable is reported to the shared SDK state first, then fails
					// the future with the same code 1.
					final SdkState cache = ServiceContainer.INSTANCE.cache;
					final String message = r2.a_2.a("");
					cache.reportException(throwable, message);
					SettableFuture.checkState(this.future.delegate.setException(new CodedException(1)));
				}
			}
		}//lock
    }
}
