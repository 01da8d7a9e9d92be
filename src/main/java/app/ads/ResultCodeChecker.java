/*
 * Returns true when code 0 or 1 maps to a non-null constant. Every other code maps to null and
 * returns false.
 */
package app.ads;

public final class ResultCodeChecker implements ProtoSupportCheck {
  public static final ProtoSupportCheck INSTANCE = new ResultCodeChecker();

  @Override
  public final boolean isSupported(int i) {
    com.google.android.gms.internal.ads.f2 defaultValue = com.google.android.gms.internal.ads.f2.g;
    return (i != 0 ? i != 1 ? null : com.google.android.gms.internal.ads.f2.o
        : com.google.android.gms.internal.ads.f2.g) != null;
  }
}
