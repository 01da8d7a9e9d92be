package app.ads;

import ads.AdLoadCallback;

public final class AdCallbackWrapper<AdT> extends CallbackStub {
   public final AdLoadCallback<AdT> listener;
   public final AdT ad;

   public AdCallbackWrapper(AdLoadCallback<AdT> listener, AdT ad) {
      this.listener = listener;
      this.ad = ad;
   }

   @Override
   public final void onAdLoadedParcel(AdParcelable parcel) {
      if (this.listener != null) {
         this.listener.onAdLoaded(parcel.getPayload());
      }

   }

   @Override
   public final void onAdShown() {
      if (this.listener != null && this.ad != null) {
         this.listener.onAdReady(this.ad);
      }

   }
}
