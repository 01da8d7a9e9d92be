/*
 * Adapts incoming ad calls to an RtbAdapter. Each load method wraps the service and listener in a
 * format-specific wrapper and builds a request. The request holds the unwrapped Context, the id,
 * the bid JSON flattened to a Bundle, this adapter's network extras, the test flag, location,
 * content and unit-mode fields, a string from the JSON or the parcel cookie, and the tracking id.
 * The request and wrapper then go to the adapter's matching load call. Any Throwable is logged and
 * rethrown as RemoteException, so callers see one failure type. collectSignals maps a format name
 * to a format constant before asking the adapter for signals.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.appcompat.widget.z_2;

import app.ads.mediation.AdFormatConfig;
import app.ads.mediation.BannerRequest;
import app.ads.mediation.InterstitialRequest;
import app.ads.mediation.NativeRequest;
import app.ads.mediation.RewardedRequest;
import app.ads.mediation.VideoControllerProvider;
import app.rtb.SignalRequest;
import app.ads.StringDecoder;
import app.util.LogUtils;
import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.mediation.rtb.RtbAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps an {@link RtbAdapter} and forwards ad loading and signal collection to it.
 */
public final class RtbBannerBridge extends RtbAdapterBase {

  /**
   * Every load and signal call is delegated to this adapter; its class name also keys the network
   * extras.
   */
  public final RtbAdapter adapter;
  /**
   * Starts empty and is copied into every request built after setTrackingId; requests built
   * earlier keep the old value.
   */
  public String trackingId = "";

  public RtbBannerBridge(RtbAdapter adapter) {
    this.adapter = adapter;
  }

  /**
   * Flattens a flat JSON object into a Bundle of strings; a null json gives an empty Bundle, and
   * malformed JSON is logged and becomes RemoteException.
   */
  public static Bundle jsonToBundle(String json) throws RemoteException {
    LogUtils.logWarning(StringDecoder.decode("").concat(String.valueOf(json)));
    try {
      Bundle extra = new Bundle();
      if (json != null) {
        JSONObject impl = new JSONObject(json);
        // This second Bundle replaces the first, so only keys from the parsed object are present.
        extra = new Bundle();
        for (Iterator<String> iterator = impl.keys(); iterator.hasNext(); ) {
          String key = iterator.next();
          // Android's JSONObject.getString coerces numbers and booleans to text, so {"a":1} stores
          // "1" under "a"; nested objects are stored as their JSON text.
          extra.putString(key, impl.getString(key));
        }
      }
      return extra;
    } catch (JSONException exception) {
      LogUtils.logErrorThrowable("", exception);
      throw new RemoteException();
    }
  }

  /**
   * True when the parcel marks a test device or the device check reports a match.
   */
  public static boolean isTestMode(AdRequestParcel parcel) {
    return parcel.testDevice || DeviceUtils.deviceHasPrefix();
  }

  /**
   * Starts from the parcel cookie and replaces it with one field of the JSON; if the JSON is null,
   * malformed or lacks that field, the cookie is returned.
   */
  public static String getStringFromJson(String json, AdRequestParcel parcel) {
    String defaultValue = parcel.cookie;
    try {
      JSONObject bidResponse = new JSONObject(json);
      defaultValue = bidResponse.getString(StringDecoder.decode(""));
    } catch (JSONException progress) {
      // Swallow.
    }
    return defaultValue;
  }

  /**
   * Custom targeting is keyed by the adapter's class name; a missing targeting bundle or entry
   * gives a fresh empty Bundle, never null.
   */
  public Bundle getNetworkExtras(AdRequestParcel parcel) {
    if (parcel.customTargeting != null) {
      final Bundle customExtras =
          parcel.customTargeting.getBundle(adapter.getClass().getName());
      if (customExtras != null) {
        return customExtras;
      }
    }
    return new Bundle();
  }

  @Override
  public void loadBannerAd(String uniqueId, String json, AdRequestParcel adRequestParcel,
      IObjectWrapper context, AdapterService bannerService, ServiceCallbacks listener,
      AdSize size)
      throws RemoteException {
    try {
      // The wrapper relays the adapter's banner callbacks to the service and listener.
      z_2 wrapper =
          new z_2(bannerService, listener);
      // jsonToBundle runs while the request is built, so bad bid JSON is thrown before the adapter
      // is called and is reported through the catch below.
      adapter.loadRtbBannerAd(new BannerRequest(
          (Context) ObjectWrapper.unwrap(context),
          uniqueId,
          jsonToBundle(json),
          getNetworkExtras(adRequestParcel), isTestMode(adRequestParcel),
          adRequestParcel.location,
          adRequestParcel.contentUrlFlags, adRequestParcel.adUnitMode,
          getStringFromJson(json, adRequestParcel),
          new ads.AdSize(size.width, size.height, size.adUnit), trackingId), wrapper);
    } catch (Throwable exception) {
      LogUtils.logErrorThrowable(StringDecoder.decode(""), exception);
      throw new RemoteException();
    }
  }

  @Override public void loadInterstitialAd(String uniqueId, String json,
      AdRequestParcel adRequestParcel, IObjectWrapper context,
      InterstitialListener fullscreenService, final ServiceCallbacks listener)
      throws RemoteException {
    try {
      // Unlike the banner wrapper, this wrapper also takes this bridge.
      InterstitialListenerWrapper wrapper =
          new InterstitialListenerWrapper(this, fullscreenService, listener);
      adapter.loadRtbInterstitialAd(new InterstitialRequest(
          (Context) ObjectWrapper.unwrap(context),
          uniqueId,
          jsonToBundle(json), getNetworkExtras(adRequestParcel),
          isTestMode(adRequestParcel),
          adRequestParcel.location,
          adRequestParcel.contentUrlFlags, adRequestParcel.adUnitMode,
          getStringFromJson(json, adRequestParcel), trackingId), wrapper);
    } catch (Throwable exception) {
      LogUtils.logErrorThrowable(StringDecoder.decode(""), exception);
      throw new RemoteException();
    }
  }

  /**
   * Same as loadNativeAd with no ad options.
   */
  @Override public void loadRtbNativeAdMapper(String unitId, String json,
      AdRequestParcel adRequestParcel, IObjectWrapper context, StateCallback mapperService,
      ServiceCallbacks listener) throws RemoteException {
    loadNativeAd(
        unitId, json, adRequestParcel, context, mapperService, listener, null);
  }

  @Override
  public void loadNativeAd(String unitId, String json, AdRequestParcel adRequestParcel,
      IObjectWrapper context, StateCallback nativeService, ServiceCallbacks listener,
      ParcelableAdOptions parcel) throws RemoteException {
    try {
      NativeListenerWrapper wrapper = new NativeListenerWrapper(nativeService, listener);
      // The ad options parcel, which may be null, is passed last in the native request after the
      // tracking id.
      adapter.loadRtbNativeAd(new NativeRequest(
          (Context) ObjectWrapper.unwrap(context),
          unitId,
          jsonToBundle(json),
          getNetworkExtras(adRequestParcel),
          isTestMode(adRequestParcel), adRequestParcel.location,
          adRequestParcel.contentUrlFlags, adRequestParcel.adUnitMode,
          getStringFromJson(json, adRequestParcel), trackingId, parcel), wrapper);
    } catch (Throwable exception) {
      LogUtils.logErrorThrowable(StringDecoder.decode(""), exception);
      throw new RemoteException();
    }
  }

  @Override public void loadRewardedAd(String uniqueId, String json,
      AdRequestParcel adRequestParcel, IObjectWrapper context,
      ResultCallback5 rewardedService, ServiceCallbacks listener) throws RemoteException {
    try {
      // Rewarded and rewarded-interstitial loads use the same wrapper and request type; only the
      // adapter method differs.
      RewardedListenerWrapper wrapper = new RewardedListenerWrapper(this, rewardedService, listener);
      adapter.loadRtbRewardedAd(new RewardedRequest(
          (Context) ObjectWrapper.unwrap(context),
          uniqueId,
          jsonToBundle(json),
          getNetworkExtras(adRequestParcel),
          isTestMode(adRequestParcel), adRequestParcel.location,
          adRequestParcel.contentUrlFlags, adRequestParcel.adUnitMode,
          getStringFromJson(json, adRequestParcel),
          trackingId), wrapper);
    } catch (Throwable exception) {
      LogUtils.logErrorThrowable(StringDecoder.decode(""), exception);
      throw new RemoteException();
    }
  }

  @Override public void loadRtbRewardedInterstitialAd(String unitId, String json,
      AdRequestParcel adRequestParcel, IObjectWrapper context,
      ResultCallback5 rewardedService, ServiceCallbacks listener) throws RemoteException {
    try {
      RewardedListenerWrapper wrapper = new RewardedListenerWrapper(this, rewardedService, listener);
      // The adapter's rewarded-interstitial call gets a RewardedRequest built exactly as in
      // loadRewardedAd.
      adapter.loadRtbRewardedInterstitialAd(new RewardedRequest(
          (Context) ObjectWrapper.unwrap(context),
          unitId,
          jsonToBundle(json),
          getNetworkExtras(adRequestParcel),
          isTestMode(adRequestParcel), adRequestParcel.location,
          adRequestParcel.contentUrlFlags, adRequestParcel.adUnitMode,
          getStringFromJson(json, adRequestParcel),
          trackingId), wrapper);
    } catch (Throwable exception) {
      LogUtils.logErrorThrowable(StringDecoder.decode(""), exception);
      throw new RemoteException();
    }
  }

  @Override
  public void loadInterscrollerAd(String uniqueId, String json, AdRequestParcel adRequestParcel,
      IObjectWrapper context, AdapterService service, ServiceCallbacks listener,
      AdSize size)
      throws RemoteException {
    try {
      // Interscroller uses the banner request type with its own listener wrapper.
      InterscrollerListenerWrapper wrapper =
          new InterscrollerListenerWrapper(service, listener);
      adapter.loadRtbInterscrollerAd(new BannerRequest(
          (Context) ObjectWrapper.unwrap(context),
          uniqueId,
          jsonToBundle(json),
          getNetworkExtras(adRequestParcel), isTestMode(adRequestParcel),
          adRequestParcel.location,
          adRequestParcel.contentUrlFlags, adRequestParcel.adUnitMode,
          getStringFromJson(json, adRequestParcel),
          new ads.AdSize(
              size.width, size.height, size.adUnit), trackingId), wrapper);
    } catch (Throwable exception) {
      LogUtils.logErrorThrowable(StringDecoder.decode(""), exception);
      throw new RemoteException();
    }
  }

  /**
   * Always false; the wrapper is ignored.
   */
  @Override public boolean handleObjectWrapper(IObjectWrapper context) {
    return false;
  }

  @Override
  public void collectSignals(final IObjectWrapper context, String adFormat, final Bundle requestData, Bundle adConfiguration, final AdSize adSize, final RemoteInterface4 listener)
          throws RemoteException {
    try {
      // The wrapper relays the adapter's signal result to the remote listener.
      SignalsCollectionListenerListener wrapper = new SignalsCollectionListenerListener(listener);
      // Match the format name by its hash first, then by equality.
      int formatIndex;
      // Equal strings have equal hashes, so a hash case can only miss when equals fails, and that
      // gives -1 as well.
      switch (adFormat.hashCode()) {
        case -1396342996: {
          formatIndex = adFormat.equals(StringDecoder.decode("")) ? 0 : -1;
          break;
        }
        case -1052618729: {
          formatIndex = adFormat.equals(StringDecoder.decode("")) ? 4 : -1;
          break;
        }
        case -239580146: {
          formatIndex = adFormat.equals(StringDecoder.decode("")) ? 2 : -1;
          break;
        }
        case 604727084: {
          formatIndex = adFormat.equals(StringDecoder.decode("")) ? 1 : -1;
          break;
        }
        case 1911491517: {
          formatIndex = adFormat.equals(StringDecoder.decode("")) ? 3 : -1;
          break;
        }
        default: {
          formatIndex = -1;
          break;
        }
      }
      // The index from the name is turned into the adapter's format constant; -1 reaches the
      // default case.
      a_2 format;
      switch (formatIndex) {
        case 0: {
          format = a_2.f;
          break;
        }
        case 1: {
          format = a_2.g;
          break;
        }
        case 2: {
          format = a_2.o;
          break;
        }
        case 3: {
          format = a_2.p;
          break;
        }
        case 4: {
          format = a_2.q;
          break;
        }
        default: {
          // Thrown inside the try, so an unknown format reaches the caller as RemoteException
          // after logging.
          throw new IllegalArgumentException(StringDecoder.decode(""));
        }
      }
      // The adapter receives a list with exactly one format and its configuration.
      ArrayList<AdFormatConfig> signalConfigs = new ArrayList<>();
      signalConfigs.add(new AdFormatConfig(format, adConfiguration));
      adapter.collectSignals(new SignalRequest(
              (Context) ObjectWrapper.unwrap(context),
              signalConfigs, requestData, new ads.AdSize(
              adSize.width, adSize.height, adSize.adUnit)), wrapper);
    } catch (Throwable exception) {
      LogUtils.logErrorThrowable(StringDecoder.decode(""), exception);
      throw new RemoteException();
    }
  }

  /**
   * Always false, whatever the context.
   */
  @Override
  public boolean isInitialized(IObjectWrapper context) {
    return false;
  }

  /**
   * Asks the adapter for its SDK version, then always throws a NullPointerException.
   */
  @Override
  public VersionInfoParcel getSDKVersionInfo() {
    adapter.getSDKVersionInfo();
    throw null;
  }

  /**
   * Asks the adapter for its version, then always throws a NullPointerException.
   */
  @Override
  public VersionInfoParcel getVersionInfo() {
    adapter.getVersionInfo();
    throw null;
  }

  @Override
  public VideoControllerInterface getVideoController() {
    // Only adapters that provide a video controller yield one; otherwise, or if the call throws,
    // null is returned and the error is logged.
    if (adapter instanceof VideoControllerProvider) {
      try {
        VideoControllerProvider adapterVCProvider = (VideoControllerProvider) adapter;
        return adapterVCProvider.getVideoController();
      } catch (Throwable exception) {
        LogUtils.logErrorThrowable("", exception);
        return null;
      }
    }
    return null;
  }

  @Override
  public void setTrackingId(String id) {
    // Affects only requests built after this call.
    this.trackingId = id;
  }
}
