/*
 * Read-only view of an AdConfig2's debug, autoplay and enabled flags. isOverridden returns false
 * here, and each method can be overridden because none is final.
 */
package app.ads;

public class StateFlags2 {
  public final AdConfig2 flags;

  public StateFlags2(AdConfig2 flags) {
    this.flags = flags;
  }

  public boolean isOverridden() {
    return false;
  }

  public boolean isDebugSet() {
    return flags.debug;
  }

  public boolean isAutoplaySet() {
    return flags.autoplay;
  }

  public boolean isEnabled() {
    return flags.enabled;
  }


}
