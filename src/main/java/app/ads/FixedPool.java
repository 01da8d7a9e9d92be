/*
 * Subclass that only passes 4 to the UpdateHelper constructor.
 */
package app.ads;

public final class FixedPool extends UpdateHelper {
  public FixedPool() {
    super(4);
  }
}
