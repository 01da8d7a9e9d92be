/*
 * Client-side binder proxy for an ad service. Each factory method packs its arguments into a
 * Parcel from obtainData, sends them to the remote service with a fixed transaction code and reads
 * one strong binder from the reply. A null binder is returned as null. Otherwise
 * queryLocalInterface is asked for a matching local object, which is used as it is if it has the
 * expected type. Any other binder is wrapped in the matching proxy class. The reply is recycled
 * after the binder has been read and before returning, so nothing may read from it afterwards.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.ads.StringDecoder;
import dynamic.IObjectWrapper;

public final class ServiceProxy3 extends BinderProxyBase implements AdService2 {
  public ServiceProxy3(IBinder binder) {
    super(binder, StringDecoder.decode(""));
  }

  @Override
  public final AdManager createAdOverlay(IObjectWrapper listener, int i) {
    Parcel data = obtainData();
    // Arguments go in a fixed order, here listener and then the fixed integer 211512000, and the
    // remote side reads them in that same order; adding, removing or reordering a write breaks the
    // call. The int parameter is not written.
    ParcelHelper.writeInterface(data, listener);
    data.writeInt(211512000);
    // Code 9 selects the overlay call on the remote side.
    Parcel reply = transactForReply(9, data);
    IBinder readStrongBinder = reply.readStrongBinder();
    AdManager result;
    if (readStrongBinder == null) {
      result = null;
    } else {
      IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringDecoder.decode(""));
      if (queryLocalInterface instanceof AdManager) {
        result = (AdManager) queryLocalInterface;
      } else {
        // The binder belongs to another process or uses a different descriptor, so calls have to
        // go through a proxy.
        result = new AdManagerProxy(readStrongBinder);
      }
    }
    reply.recycle();
    return result;
  }

  @Override
  public final AdHandle createInterstitialAd(IObjectWrapper listener, AdSize adSize, String str, AdListener adListener, int i) {
    Parcel data = obtainData();
    // Order: listener, AdSize parcelable, string, ad listener, then 211512000, sent under code 1.
    ParcelHelper.writeInterface(data, listener);
    ParcelHelper.writeParcelable(data, adSize);
    data.writeString(str);
    ParcelHelper.writeInterface(data, adListener);
    data.writeInt(211512000);
    Parcel reply = transactForReply(1, data);
    IBinder readStrongBinder = reply.readStrongBinder();
    AdHandle result;
    if (readStrongBinder == null) {
      result = null;
    } else {
      IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringDecoder.decode(""));
      if (queryLocalInterface instanceof AdHandle) {
        result = (AdHandle) queryLocalInterface;
      } else {
        result = new AdHandleProxy(readStrongBinder);
      }
    }
    reply.recycle();
    return result;
  }

  @Override
  public final AdHandle createBannerAd(IObjectWrapper listener, AdSize adSize, String str, AdListener adListener, int i) {
    Parcel data = obtainData();
    // Same argument order as createInterstitialAd; only the transaction code differs, 2 instead of
    // 1.
    ParcelHelper.writeInterface(data, listener);
    ParcelHelper.writeParcelable(data, adSize);
    data.writeString(str);
    ParcelHelper.writeInterface(data, adListener);
    data.writeInt(211512000);
    Parcel reply = transactForReply(2, data);
    IBinder readStrongBinder = reply.readStrongBinder();
    AdHandle result;
    if (readStrongBinder == null) {
      result = null;
    } else {
      IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringDecoder.decode(""));
      if (queryLocalInterface instanceof AdHandle) {
        result = (AdHandle) queryLocalInterface;
      } else {
        result = new AdHandleProxy(readStrongBinder);
      }
    }
    reply.recycle();
    return result;
  }

  @Override
  public final IntentCallback createNativeAd(IObjectWrapper listener, AdListener adListener, int i) {
    Parcel data = obtainData();
    // Two interfaces and then the fixed integer, sent under code 15; the result is wrapped in an
    // IntentCallbackProxy when not local.
    ParcelHelper.writeInterface(data, listener);
    ParcelHelper.writeInterface(data, adListener);
    data.writeInt(211512000);
    Parcel reply = transactForReply(15, data);
    IBinder readStrongBinder = reply.readStrongBinder();
    int stubCode = ResultStub.FLAG_NONE;
    IntentCallback result;
    if (readStrongBinder == null) {
      result = null;
    } else {
      IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringDecoder.decode(""));
      if (queryLocalInterface instanceof IntentCallback) {
        result = (IntentCallback) queryLocalInterface;
      } else {
        result = new IntentCallbackProxy(readStrongBinder);
      }
    }
    reply.recycle();
    return result;
  }

  @Override
  public final NativeViewHolder createNativeAdView(IObjectWrapper listener, AdListener adListener, int i) {
    Parcel data = obtainData();
    // Same layout as createNativeAd, but sent under code 14; non-local results become
    // NativeViewHolderProxy.
    ParcelHelper.writeInterface(data, listener);
    ParcelHelper.writeInterface(data, adListener);
    data.writeInt(211512000);
    Parcel reply = transactForReply(14, data);
    IBinder readStrongBinder = reply.readStrongBinder();
    int stubCode = NativeViewHolderStub.stubCode;
    NativeViewHolder result;
    if (readStrongBinder == null) {
      result = null;
    } else {
      IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringDecoder.decode(""));
      if (queryLocalInterface instanceof NativeViewHolder) {
        result = (NativeViewHolder) queryLocalInterface;
      } else {
        result = new NativeViewHolderProxy(readStrongBinder);
      }
    }
    reply.recycle();
    return result;
  }

  @Override
  public final SearchAdHandle createNativeSearchAd(IObjectWrapper listener, String str, AdListener adListener, int i) {
    Parcel data = obtainData();
    // Order: listener, string, ad listener, fixed integer, sent under code 3; non-local results
    // are wrapped in a ServiceProxy10.
    ParcelHelper.writeInterface(data, listener);
    data.writeString(str);
    ParcelHelper.writeInterface(data, adListener);
    data.writeInt(211512000);
    Parcel reply = transactForReply(3, data);
    IBinder readStrongBinder = reply.readStrongBinder();
    SearchAdHandle result;
    if (readStrongBinder == null) {
      result = null;
    } else {
      IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringDecoder.decode(""));
      if (queryLocalInterface instanceof SearchAdHandle) {
        result = (SearchAdHandle) queryLocalInterface;
      } else {
        result = new ServiceProxy10(readStrongBinder);
      }
    }
    reply.recycle();
    return result;
  }

  @Override
  public final LifecycleCallbacks getVersionInfo(IObjectWrapper listener) {
    Parcel data = obtainData();
    // Only the listener is written here, and no fixed integer follows it; sent under code 8.
    ParcelHelper.writeInterface(data, listener);
    Parcel reply = transactForReply(8, data);
    IBinder readStrongBinder = reply.readStrongBinder();
    int stubCode = NoFlagsBinder.NO_FLAGS;
    LifecycleCallbacks result;
    if (readStrongBinder == null) {
      result = null;
    } else {
      IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringDecoder.decode(""));
      if (queryLocalInterface instanceof LifecycleCallbacks) {
        result = (LifecycleCallbacks) queryLocalInterface;
      } else {
        result = new ListenerProxy3(readStrongBinder);
      }
    }
    reply.recycle();
    return result;
  }

  @Override
  public final AdHandle createRewardedAd(IObjectWrapper listener, AdSize adSize, String str, AdListener adListener, int i) {
    Parcel data = obtainData();
    // Same argument layout as the banner and interstitial calls, sent under code 13.
    ParcelHelper.writeInterface(data, listener);
    ParcelHelper.writeParcelable(data, adSize);
    data.writeString(str);
    ParcelHelper.writeInterface(data, adListener);
    data.writeInt(211512000);
    Parcel reply = transactForReply(13, data);
    IBinder readStrongBinder = reply.readStrongBinder();
    AdHandle result;
    if (readStrongBinder == null) {
      result = null;
    } else {
      IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringDecoder.decode(""));
      if (queryLocalInterface instanceof AdHandle) {
        result = (AdHandle) queryLocalInterface;
      } else {
        result = new AdHandleProxy(readStrongBinder);
      }
    }
    reply.recycle();
    return result;
  }

  @Override
  public final AdHandle createSearchAd(IObjectWrapper listener, AdSize adSize, String str, int i) {
    Parcel data = obtainData();
    // Unlike the other AdSize calls, no ad listener is written: listener, AdSize, string, fixed
    // integer, sent under code 10.
    ParcelHelper.writeInterface(data, listener);
    ParcelHelper.writeParcelable(data, adSize);
    data.writeString(str);
    data.writeInt(211512000);
    Parcel reply = transactForReply(10, data);
    IBinder readStrongBinder = reply.readStrongBinder();
    AdHandle result;
    if (readStrongBinder == null) {
      result = null;
    } else {
      IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringDecoder.decode(""));
      if (queryLocalInterface instanceof AdHandle) {
        result = (AdHandle) queryLocalInterface;
      } else {
        result = new AdHandleProxy(readStrongBinder);
      }
    }
    reply.recycle();
    return result;
  }

  @Override
  public final AdLoaderHandle createAppOpenAd(IObjectWrapper listener, String str, AdListener adListener, int i) {
    Parcel data = obtainData();
    // Order: listener, string, ad listener, fixed integer, sent under code 12; non-local results
    // are wrapped in a ServiceProxy.
    ParcelHelper.writeInterface(data, listener);
    data.writeString(str);
    ParcelHelper.writeInterface(data, adListener);
    data.writeInt(211512000);
    Parcel reply = transactForReply(12, data);
    IBinder readStrongBinder = reply.readStrongBinder();
    int stubCode = AdLoaderHandleStub.stubCode;
    AdLoaderHandle result;
    if (readStrongBinder == null) {
      result = null;
    } else {
      IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringDecoder.decode(""));
      if (queryLocalInterface instanceof AdLoaderHandle) {
        result = (AdLoaderHandle) queryLocalInterface;
      } else {
        result = new ServiceProxy(readStrongBinder);
      }
    }
    reply.recycle();
    return result;
  }
}
