/*
 * Turns a ParcelHeader result into an EventPayload made from its minor, name and timeMillis fields
 * and hands it to the sink; with a null sink it does nothing.
 */
package app.ads;

import ads.EventPayload;
import ads.EventSink;

public final class EventForwarder2
  extends BinderBase
{
  public final EventSink listener;
  
  public EventForwarder2(EventSink listener)
  {
    this.listener = listener;
  }
  
  @Override
  public final void onResult(ParcelHeader header)
  {
    if (this.listener != null) {
      this.listener.dispatch(new EventPayload(header.minor, header.name, header.timeMillis));
    }
  }
}
