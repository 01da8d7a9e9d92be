/*
 * Holds one shared ScaleValue constant built with the argument 1.
 */
package app.ads;

public final class Scales {
  public static final ScaleValue SCALE =
      new ScaleValue(1);
}
