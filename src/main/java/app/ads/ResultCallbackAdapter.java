/*
 * Maps each key to three events and logs one through the target as that key's work progresses: the
 * first on an attempt, the second on success and the third on failure. Keys missing from the map
 * log nothing, and skipped callbacks log nothing for any key.
 */
package app.ads;

import java.util.Map;

public final class ResultCallbackAdapter implements Item {
   public final Map<com.google.android.gms.internal.ads.h0_2, TripleHolder> entries;
   public final WebViewOptions target;

   @Override
   public final void onAttempt(com.google.android.gms.internal.ads.h0_2 key, String value) {
      // Checking containsKey first means an absent key never reaches get, which would return null
      // here.
      if(this.entries.containsKey(key)) {
         this.target.logEvent(this.entries.get(key).first);
      }

   }

   @Override
   public final void onSuccess(com.google.android.gms.internal.ads.h0_2 key, String value) {
      if(this.entries.containsKey(key)) {
         this.target.logEvent(this.entries.get(key).second);
      }

   }

   @Override
   public final void onFailure(com.google.android.gms.internal.ads.h0_2 key, String value, Throwable error) {
      if(this.entries.containsKey(key)) {
         this.target.logEvent(this.entries.get(key).third);
      }

   }

   public ResultCallbackAdapter(WebViewOptions target, Map<com.google.android.gms.internal.ads.h0_2, TripleHolder> entries) {
      this.entries = entries;
      this.target = target;
   }

   @Override
   public final void onSkipped(com.google.android.gms.internal.ads.h0_2 key, String value) {
   }
}
