/*
 * Holds one parcelable and a type code, and forwards the parcelable to whichever listener method
 * the type selects; invoke and accept behave the same.
 */
package app.ads;

import ads.ListenerCall;

/** Passes the parcelable to the handler chosen by type. */
public final class Dispatcher implements Listener2, ListenerCall {
  public final int type;
  public final AdParcelable parcelable;

  public Dispatcher(AdParcelable parcelable, final int type) {
    this.type = type;
    // Every branch stores the parcelable the same way, so only the recorded type changes
    // behaviour.
    switch (type) {
      default:
      case 0:
        this.parcelable = parcelable;
        return;
      case 1:
        this.parcelable = parcelable;
        return;
      case 2:
        this.parcelable = parcelable;
        return;
    }
  }

  @Override
  public final void invoke(Object o) {
    accept(o);
  }

  @Override
  public final void accept(Object o) {
    // Type 0 goes to EventListener4.onEvent, 1 to ResultListener4.deliver, and any other value to
    // onAdFailedToLoad. The object must match the type, or the cast throws ClassCastException.
    switch (type) {
      case 0:
        ((EventListener4) o).onEvent(parcelable);
        return;
      case 1:
        ((ResultListener4) o).deliver(parcelable);
        return;
      default:
        ((AdServiceInterface2) o).onAdFailedToLoad(parcelable);
        return;
    }
  }
}
