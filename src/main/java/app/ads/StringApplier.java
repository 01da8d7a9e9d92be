/*
 * A Listener2 holding one string; accepting a component hands that string to its onUrlLoaded.
 */
package app.ads;

public final class StringApplier implements Listener2 {

  public final String value;

  public StringApplier(String value, int kind) {
    if (kind != 1) {
      this.value = value;
      return;
    }
    this.value = value;
  }

  /**
   * A component that is not an AdEventListener3 makes this cast throw ClassCastException.
   */
  @Override
  public void accept(Object component) {
    ((AdEventListener3) component).onUrlLoaded(value);
  }
}
