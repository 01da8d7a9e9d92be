/*
 * Listener whose accept reads the target's enabled flag in mode 0 and its count in any other mode.
 */
package app.ads;

public final class IntFlagConsumer implements Listener2 {
  public final FlagTarget target;
  public final int mode;

  /**
   * Both branches store the same target; the mode only matters in accept.
   */
  public IntFlagConsumer(FlagTarget target, int mode) {
    this.mode = mode;
    switch (this.mode) {
      default:
        this.target = target;
        break;
      case 1:
        this.target = target;
        break;
    }
  }

  @Override
  public final void accept(Object obj) {
    switch (this.mode) {
      case 0: {
        boolean enabled = this.target.enabled;
        return;
      }
      default: {
        int count = this.target.count;
        return;
      }
    }
  }
}
