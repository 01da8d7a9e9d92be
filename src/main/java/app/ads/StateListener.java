/*
 * On each result, ignores the outcome and the timeline and sends message 22 to the handler of the
 * owner's listener.
 */
package app.ads;

public final class StateListener implements ResultCallback2 {
   public final StateOwner owner;

   public StateListener(StateOwner owner) {
      this.owner = owner;
   }

   @Override
   public final void onResult(Outcome outcome, BaseTimeline timeline) {
      ((Holder) ((Ticker) this.owner.listener).handler).sendMessage(22);
   }
}
