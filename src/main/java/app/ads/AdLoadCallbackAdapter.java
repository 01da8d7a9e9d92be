/*
 * Handles the native-ad loaded callback by wrapping the ad, storing a mapper holder for it on the
 * adapter listener bridge and then telling the bridge's target that loading finished. A
 * RemoteException from that notification is logged rather than propagated. The constructor's
 * listener must be a NativeListenerForwarder whose own listener is an AdapterListenerBridge,
 * because onAdLoaded casts both without checking.
 */
package app.ads;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.ads.mediation.admob.AdMobAdapter;

import app.ads.NativeAdMapperHolder;
import adapter.NativeListenerForwarder;
import formats.NativeAdFormat;
import mediation.NativeAdapterListener;
import text.Strings;
import app.util.LogUtils;

public final class AdLoadCallbackAdapter extends ServiceStub {
  public final NativeAdFormat.LoadListener listener;

  public AdLoadCallbackAdapter(NativeAdFormat.LoadListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onAdLoaded(NativeAdInterface nativeAd) {
    NativeAdFormat.LoadListener loadListener = listener;
    NativeAdData wrappedAd = new NativeAdData(nativeAd);
    NativeListenerForwarder forwarder = (NativeListenerForwarder) loadListener;
    NativeAdapterListener adapterListener = forwarder.listener;
    AbstractAdViewAdapter adViewAdapter = forwarder.adapter;
    NativeAdMapperHolder mapperHolder = new NativeAdMapperHolder(wrappedAd);
    AdapterListenerBridge bridge = (AdapterListenerBridge) adapterListener;
    // Preconditions.checkMainThread throws IllegalStateException when called off the main thread,
    // so this callback must arrive on the UI thread.
    com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.get(""));
    LogUtils.logInfo(Strings.get(""));
    // The mapper is stored before notifyLoaded, so it is already in place when the target is
    // notified.
    bridge.aux = mapperHolder;
    if (!(adViewAdapter instanceof AdMobAdapter)) {
      Object lock = new Object();
      new MediationStub();
      synchronized (lock) {
      }
    }
    try {
      if (false) {
        throw (RemoteException) null;
      }
      ((ServiceCallbacks) bridge.target).notifyLoaded();
    } catch (RemoteException e) {
      LogUtils.logCaughtWarning(Strings.get(""), e);
    }
  }
}
