package app.ads;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.ads.mediation.admob.AdMobAdapter;

import app.ads.NativeAdMapperHolder;
import adapter.NativeListenerForwarder;
import formats.NativeAdFormat;
import mediation.NativeAdapterListener;
import text.Strings;
import util.Logs;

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
    com.google.android.gms.common.internal.a_2.c(Strings.get(""));
    Logs.logInfo(Strings.get(""));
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
      Logs.logCaughtWarning(Strings.get(""), e);
    }
  }
}
