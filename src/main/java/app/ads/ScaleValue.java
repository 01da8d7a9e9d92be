/*
 * Holds one int, set once at construction and never changed.
 */
package app.ads;

public final class ScaleValue {
  public final int value;

  public ScaleValue(int value) {
    this.value = value;
  }
}
