/*
 * Shared recovery function that casts its input to Throwable and returns h1_2.a(null) as its
 * result; a non-Throwable input throws ClassCastException.
 */
package app.ads;

public final class ErrorRecoveryFunction implements Recoverer {
  public static final Recoverer instance = new ErrorRecoveryFunction();

  @Override
  public final ExecutableFuture apply(Object input) {
    Throwable e = (Throwable) input;
    return com.google.android.gms.internal.ads.h1_2.a(null);
  }
}
