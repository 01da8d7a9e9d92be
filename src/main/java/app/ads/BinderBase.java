/*
 * Receives a result callback over Binder. asInterface turns an IBinder into a ResultListener, and
 * dispatchTransaction unpacks incoming calls for onResult, which subclasses implement.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import app.ads.StringDecoder;

/** Base Binder for callbacks */
public abstract class BinderBase extends BinderBase2 implements ResultListener {
  /**
   * A null binder gives null. A binder living in this process that implements ResultListener is
   * returned as itself; any other binder is wrapped in a BinderClient proxy.
   */
  public static ResultListener asInterface(IBinder obj){
    if ((obj == null)) {
      return (null);
    }
    IInterface iin = obj.queryLocalInterface(StringDecoder.decode(""));
    if (((iin != null) && (iin instanceof ResultListener))) {
      return ((ResultListener) iin);
    }
    return (new BinderClient(obj));
  }
  public BinderBase() {
    super(StringDecoder.decode(""));
  }
  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    switch(code) {

      // Code 1 reads one ParcelHeader, passes it to onResult and writes an empty no-exception
      // reply. Other codes return false as unhandled.
      case 1:
        ParcelHeader _arg0;
        _arg0 = ParcelHelper.readParcelable(data, ParcelHeader.CREATOR);
        onResult(_arg0);
        reply.writeNoException();
        return true;

    }
    return false;
  }
}
