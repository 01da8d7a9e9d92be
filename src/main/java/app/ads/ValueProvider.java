package app.ads;

import app.util.Checks;

/**
 * Provider that returns the holder's first slot as a PlacementConfig and checks it is non-null on
 * each call. A value of another type throws ClassCastException.
 */
public final class ValueProvider implements Provider2 {
   public final TaggedHolder holder;

   @Override
   public final Object get() {
      PlacementConfig config = (PlacementConfig)this.holder.first;
      Checks.requireNonNull(config);
      return config;
   }

   public ValueProvider(TaggedHolder holder) {
      this.holder = holder;
   }
}
