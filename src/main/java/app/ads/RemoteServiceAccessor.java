package app.ads;

import android.os.IInterface;

import ads.wrapper.WrappedObject;

public interface RemoteServiceAccessor extends IInterface {
  IntentCallback getRemoteService(WrappedObject wrappedObject, AdListener adListener, int i);
}
