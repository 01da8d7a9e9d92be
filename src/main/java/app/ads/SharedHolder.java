/*
 * Holds one process-wide SharedValue, created when the class loads.
 */
package app.ads;

public final class SharedHolder {
  public static final SharedValue instance = new SharedValue();
}
