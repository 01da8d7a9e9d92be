/*
 * Shared transformer that casts its input to NativeAdTracker, passes it to h1_2.a and returns the
 * result as an immutable one-element list.
 */
package app.ads;

import java.util.Collections;

public final class SingletonListMapper implements Transformer {
  public static final Transformer instance = new SingletonListMapper();

  @Override
  public final Object apply(Object input) {
    return Collections.singletonList(com.google.android.gms.internal.ads.h1_2.a((NativeAdTracker) input));
  }
}
