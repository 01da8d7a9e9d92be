/*
 * Turns a binder into a ConfigProxy: a null binder gives null, a local ConfigProxy is returned as
 * is, and any other binder is wrapped in a new ConfigProxy.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;

import remote.BaseServiceProxy;
import strings.BinaryDecoder;

public final class StubFactory extends BaseServiceProxy
{
	public StubFactory()
	{
		super(BinaryDecoder.decode(""));
	}
	
	@Override
	public final ConfigProxy asInterface(IBinder binder)
	{
		ConfigProxy configProxy;
		if(binder == null)
		{
			configProxy = null;
		}
		else
		{
			final IInterface queryLocalInterface = binder.queryLocalInterface(BinaryDecoder.decode(""));
			// queryLocalInterface returns an object only for a binder living in this process, and
			// then no proxy is needed.
			if(queryLocalInterface instanceof ConfigProxy)
			{
				configProxy = (ConfigProxy) queryLocalInterface;
			}
			else
			{
				configProxy = new ConfigProxy(binder);
			}
		}
		return configProxy;
	}
}
