/*
 * Adapts CallbackStub load events to an AdLoadCallback, delivering the ad captured at construction
 * on success and the parcel's ad response on failure. Success is passed on only when both the
 * listener and the ad are non-null, and failure only when the listener is non-null; otherwise the
 * event is dropped.
 */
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
   public final void onAdFailedToLoad(AdParcelable parcel) {
      if (this.listener != null) {
         this.listener.onAdFailedToLoad(parcel.getAdResponse());
      }

   }

   @Override
   public final void onAdLoaded() {
      if (this.listener != null && this.ad != null) {
         this.listener.onAdLoaded(this.ad);
      }

   }
}
