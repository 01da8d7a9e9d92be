/*
 * Plain holder for three final h_2 values.
 */
package app.ads;

import com.google.android.gms.internal.ads.h_2;

public final class TripleHolder {
  public final h_2 first;
  public final h_2 second;
  public final h_2 third;

  /**
   * Arguments come in the order first, third, second; the second argument is stored in third.
   */
  public TripleHolder(h_2 first, h_2 third, h_2 second) {
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
