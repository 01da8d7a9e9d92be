package app.ads;

/**
 * Callback that reads its host's items when it receives a value.
 */
public final class EventForwarder implements ObjectCallback {

  public final ItemContainer host;

  /**
   * Reads the host's items; neither they nor the value are used further.
   */
  @Override
  public final void onValue(Object arg) {
    ParcelableItems items = host.items;
  }

  public EventForwarder(ItemContainer host, HostContext context) {
    this.host = host;
  }
}
