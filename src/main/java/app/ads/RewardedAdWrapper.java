/*
 * Wraps a rewarded ad loader for the calling side and answers queries about the ad it holds.
 * loadRewardedAd and loadAd both go through loadAdInternal with request types 3 and 2, which
 * starts a load only when no ad is held and the context check passes. showAd, getAdMetadata,
 * isLoaded, getVideoController, getResponseInfo and getMediationAdapterClassName read the ad field
 * and fall back to an error, an empty Bundle or null while it is null. Listener setters store into
 * holders on AdCallbacks, and most methods first check they run on the main thread.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import javax.annotation.concurrent.GuardedBy;
import app.ads2.ClientUtil;
import core.ServiceRegistry;
import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import app.util.LogUtils;
import errors.AdErrors;
import text.Strings;

public final class RewardedAdWrapper extends RewardedAd {
   public final String adUnitId;
   public final AdCallbacks callbacks;
   public final Context context;
   public final RewardedAdLoader loader;
   public final AdMetadataHolder metadata;
   @GuardedBy("this")
   public AdLoaderController ad;
   @GuardedBy("this")
   public boolean immersiveMode;

   public RewardedAdWrapper(String adUnitId, RewardedAdLoader loader, Context context, AdCallbacks callbacks, AdMetadataHolder metadata) {
      this.adUnitId = adUnitId;
      this.loader = loader;
      this.callbacks = callbacks;
      this.metadata = metadata;
      this.context = context;
      Flag<Boolean> key = Flags.flagSetting68;
      // The default for immersiveMode comes from a feature flag; setImmersiveMode replaces it and
      // showWithActivity reads it.
      this.immersiveMode = FeatureFlags.instance.store.get(key).booleanValue();
   }

   @Override
   public final synchronized void loadRewardedAd(AdRequestParcel request, ResultListener2 listener) {
      this.loadAdInternal(request, listener, 3);
   }

   @Override
   public final synchronized void loadAd(AdRequestParcel request, ResultListener2 listener) {
      this.loadAdInternal(request, listener, 2);
   }

   public final synchronized void loadAdInternal(AdRequestParcel request, ResultListener2 listener, int requestType) {
      Preconditions.checkMainThread(Strings.get(""));
      // The listener is stored before any check, so it is replaced even when this request is
      // rejected or ignored.
      this.callbacks.resultListener.set(listener);
      ClientUtil clientUtil = ServiceRegistry.instance.clientUtil;
      // A restricted context without extraInfo reports error code 4 and starts no load.
      if (ClientUtil.isRestricted(this.context) && request.extraInfo == null) {
         LogUtils.logError(Strings.get(""));
         this.callbacks.onError(AdErrors.create(4, null, null));
      } else if (this.ad != null) {
         // An ad is already loaded.
         ;
      } else {
         FixedPool pool = new FixedPool();
         // The request type is written into the loader's shared state right before load, so each
         // call overwrites the previous value.
         this.loader.state.callbacks.requestType = requestType;
         this.loader.load(request, this.adUnitId, pool, new MultiTypeHolder<>(this));
      }
   }

   @Override
   public final synchronized void showAd(IObjectWrapper wrapper, boolean immersive) {
      Preconditions.checkMainThread(Strings.get(""));
      // Showing with no ad reports error code 9 through onShowError instead of throwing.
      if (this.ad == null) {
         LogUtils.logWarning(Strings.get(""));
         this.callbacks.onShowError(AdErrors.create(9, null, null));
      } else {
         Activity activity = (Activity)ObjectWrapper.unwrap(wrapper);
         this.ad.startAd(immersive, activity);
      }
   }

   @Override
   public final synchronized void updateMetadata(AdMetadata adMetadata) {
      Preconditions.checkMainThread(Strings.get(""));
      AdMetadataHolder holder = this.metadata;
      // Both values go into the AdMetadataHolder passed in at construction.
      holder.primary = adMetadata.primaryValue;
      holder.secondary = adMetadata.secondaryValue;
   }

   @Override
   public final void setAdListener(AdListener listener) {
      // A null listener clears the holder; any other is wrapped in a RequestTask together with
      // this wrapper.
      if (listener == null) {
         this.callbacks.adListener.set(null);
      } else {
         AdCallbacks callbacks = this.callbacks;
         RequestTask task = new RequestTask(this, listener);
         callbacks.adListener.set(task);
      }
   }

   @Override
   public final synchronized void setImmersiveMode(boolean immersiveMode) {
      Preconditions.checkMainThread(Strings.get(""));
      this.immersiveMode = immersiveMode;
   }

   @Override
   public final Bundle getAdMetadata() {
      Preconditions.checkMainThread(Strings.get(""));
      // This method is not synchronized, so ad is read once into a local and the null check and
      // the use apply to the same reference.
      AdLoaderController ad = this.ad;
      Bundle bundle;
      if (ad != null) {
         BundleEventPublisher publisher = ad.signalHandler;
         synchronized (publisher) {
            // Copies extras under the publisher's lock, so the caller gets its own Bundle rather
            // than the publisher's.
            bundle = new Bundle(publisher.extras);
         }
      } else {
         bundle = new Bundle();
      }
      return bundle;
   }

   @Override
   public final void setAdMetadataListener(AdMetadataListener listener) {
      Preconditions.checkMainThread(Strings.get(""));
      this.callbacks.metadataListener.set(listener);
   }

   @Override
   public final synchronized String getMediationAdapterClassName() {
      ComponentHolder holder = this.ad;
      String name;
      if (holder == null) {
         name = null;
      } else {
         // The name is null both when no ad is held and when the ad has no responseInfo.
         ItemListStub info = holder.responseInfo;
         if (info == null) {
            name = null;
         } else {
            name = info.token;
         }
      }
      return name;
   }

   @Override
   public final boolean isLoaded() {
      Preconditions.checkMainThread(Strings.get(""));
      AdLoaderController ad = this.ad;
      // A held ad counts as loaded only until it is marked consumed.
      return ad != null && !ad.consumed;
   }

   @Override
   public final ResponseInfo2 getVideoController() {
      Preconditions.checkMainThread(Strings.get(""));
      AdLoaderController ad = this.ad;
      return ad != null ? ad.videoController : null;
   }

   @Override
   public final ItemService getResponseInfo() {
      Flag<Boolean> key = Flags.flagSetting276;
      // With the flag off this returns null even when an ad is held.
      if (!FeatureFlags.instance.store.get(key).booleanValue()) {
         return null;
      } else {
         ComponentHolder holder = this.ad;
         return holder == null ? null : holder.responseInfo;
      }
   }

   @Override
   public final synchronized void showWithActivity(IObjectWrapper wrapper) {
      this.showAd(wrapper, this.immersiveMode);
   }

   @Override
   public final void setFullScreenContentCallback(PlayerService callback) {
      Preconditions.checkMainThread(Strings.get(""));
      this.callbacks.fullScreenCallback.set(callback);
   }

   @Override
   public final void setOnPaidEventListener(ResultListener listener) {
      Preconditions.checkMainThread(Strings.get(""));
      this.callbacks.paidEventListener.set(listener);
   }
}
