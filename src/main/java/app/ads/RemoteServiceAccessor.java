/*
 * Binder interface that returns an IntentCallback for a wrapped object, an AdListener and an int.
 */
package app.ads;

import android.os.IInterface;

import dynamic.IObjectWrapper;

public interface RemoteServiceAccessor extends IInterface {
  IntentCallback getRemoteService(IObjectWrapper wrappedObject, AdListener adListener, int i);
}
