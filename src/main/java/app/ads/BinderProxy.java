/*
 * Marshals an ad request over a binder and returns the binder the remote side replies with.
 * sendRequest writes its arguments in a fixed order, runs transaction code 2 and reads one strong
 * binder from the reply.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import text.Strings;
import dynamic.IObjectWrapper;

public final class BinderProxy
  extends BinderProxyBase
{
  public BinderProxy(IBinder binder)
  {
    super(binder, Strings.decode(""));
  }
  
  public final IBinder sendRequest(IObjectWrapper wrapped, AdSize adSize, String key, AdListener listener, int code, int type)
  {
    Parcel data = obtainParcel();
    // The receiving side reads these fields in this exact order, so adding, removing or reordering
    // writes changes what it decodes.
    ParcelHelper.writeInterface(data, wrapped);
    ParcelHelper.writeParcelable(data, adSize);
    data.writeString(key);
    ParcelHelper.writeInterface(data, listener);
    data.writeInt(211512000);
    data.writeInt(type);
    Parcel reply = transactForResult(2, data);
    IBinder binder = reply.readStrongBinder();
    // The reply is recycled only after the binder has been read from it.
    reply.recycle();
    return binder;
  }
}
