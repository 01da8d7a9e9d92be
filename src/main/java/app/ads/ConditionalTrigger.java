/*
 * Fires a one-shot callback and a one-shot listener notification from ad events. In mode 1 the
 * callback waits for an active touch event; in any other mode it fires on ad load. The two
 * AtomicBooleans make each action happen at most once, however often or concurrently the events
 * arrive.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConditionalTrigger implements Task, TouchHandler {
  public final TriggerListenerRegistry target;
  public final AtomicBoolean firedOnce = new AtomicBoolean();
  public final AtomicBoolean firedOnComplete = new AtomicBoolean();
  public final AdConfig2 state;
  public final ListenerDispatcher callback;

  @Override
  public final synchronized void onAdLoaded() {
    if (state.mode != 1) {
      if (firedOnce.compareAndSet(false, true))
        callback.dispatchOnce(); 
      return;
    } 
  }
  
  public ConditionalTrigger(AdConfig2 state, ListenerDispatcher callback, TriggerListenerRegistry target) {
    this.state = state;
    this.callback = callback;
    this.target = target;
  }
  
  @Override
  public final void onEvent(TouchEvent event) {
    if (state.mode == 1 && event.active && firedOnce.compareAndSet(false, true))
      callback.dispatchOnce(); 
    // Independent of mode, the first active event notifies trigger listeners while holding the
    // registry's lock.
    if (event.active && firedOnComplete.compareAndSet(false, true)) {
      TriggerListenerRegistry listenerRegistry = target;
      synchronized (listenerRegistry) {
        listenerRegistry.notifyListeners(TriggerListener::onTriggered);
        return;
      } 
    } 
  }
}
