/*
 * Recovers a failed future by unwrapping the ExecutionException it failed with and returning the
 * future built from its cause.
 */
package app.ads;

import java.util.concurrent.ExecutionException;

public final class ExceptionMapper implements Recoverer {

  public static final Recoverer INSTANCE = new ExceptionMapper();

  @Override
  public final ExecutableFuture apply(Object throwable) {
    // Any argument that is not an ExecutionException throws ClassCastException here.
    return com.google.android.gms.internal.ads.h1_2.d(((ExecutionException) throwable).getCause());
  }
}
