/*
 * One shared instance answers support checks by mapping a small range of positions onto q_2
 * constants.
 */
package app.ads;

import com.google.android.gms.internal.ads.q_2;

/** Checks whether a number maps to a known constant. */
public final class ProtoSupportChecker implements ProtoSupportCheck {
  public static final ProtoSupportCheck INSTANCE = new ProtoSupportChecker();

  @Override
  public final boolean isSupported(int position) {
    // Positions 0 to 3 map to q_2.g, o, p and q and are true if that constant is non-null; every
    // other position, negatives included, is false.
    return (position != 0
            ? position != 1
            ? position != 2 ? position != 3 ? null : q_2.q : q_2.p
            : q_2.o
            : q_2.g)
        != null;
  }
}
